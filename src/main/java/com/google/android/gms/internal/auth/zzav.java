package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe-parcelable that pairs a string, passed through Preconditions.continue_, with an int. It is
 * written as three fields: a fixed d of 1 as field 1, the string e as field 2 and the int i as
 * field 3.
 */
public final class zzav extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    public final int i;
    public final String e;
    public final int d = 1;

    public zzav(String str, int i) {
        Preconditions.continue_(str);
        this.e = str;
        this.i = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // extends_ opens the object and returns the offset that final_ needs to close it.
        int extends_ = SafeParcelWriter.extends_(parcel, 20293);
        SafeParcelWriter.implements_(parcel, 1, 4);
        parcel.writeInt(this.d);
        SafeParcelWriter.break_(parcel, 2, this.e, false);
        // Each int field gets a header declaring a 4-byte payload before its value is written.
        SafeParcelWriter.implements_(parcel, 3, 4);
        // The field is named through this because the method's parameter i hides it, so a bare i
        // would write the flags instead.
        parcel.writeInt(this.i);
        SafeParcelWriter.final_(parcel, extends_);
    }
}
