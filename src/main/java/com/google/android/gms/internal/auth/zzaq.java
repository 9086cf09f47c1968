package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe-parcelable value holding a fixed int d of 1 and a string e that the constructor passes
 * through Preconditions.continue_ before storing; zzar reads it back.
 */
public final class zzaq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
    public final int d = 1;
    public final String e;

    public zzaq(String str) {
        Preconditions.continue_(str);
        this.e = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int extends_ = SafeParcelWriter.extends_(parcel, 20293);
        // Field 1 gets a header that declares a 4-byte payload, matching the single int written
        // next.
        SafeParcelWriter.implements_(parcel, 1, 4);
        parcel.writeInt(this.d);
        SafeParcelWriter.break_(parcel, 2, this.e, false);
        // Closes the object opened by extends_, which needs that same returned offset.
        SafeParcelWriter.final_(parcel, extends_);
    }
}
