/*
 * Parcelable holding one required string, with the version fixed at 1, and rebuilt by zzay;
 * writeToParcel emits the version as field 1 and the string as field 2.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzax extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzax> CREATOR = new zzay();
    public final int d = 1;
    public final String e;

    public zzax(String value) {
        // Null is rejected here, so the string field is always present when written.
        Preconditions.checkNotNull(value);
        this.e = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.extends_(parcel, 20293);
        // Field 1 gets an explicit 4-byte size before the raw int, matching the int read in zzay.
        SafeParcelWriter.implements_(parcel, 1, 4);
        parcel.writeInt(this.d);
        SafeParcelWriter.writeString(parcel, 2, this.e, false);
        // Back-fills the object length so the reader's validateObjectHeader finds the end.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
