/*
 * Parcelable pairing a required string with a required byte array, with the version fixed at 1 and
 * rebuilt by zzba. writeToParcel emits the version, the string and the bytes as fields 1, 2 and 3
 * inside one object header.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaz extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaz> CREATOR = new zzba();
    public final int d = 1;
    public final String e;
    public final byte[] i;

    public zzaz(String value, byte[] bytes) {
        // Both arguments are null-checked, so the false null-flags below never leave a field out.
        Preconditions.checkNotNull(value);
        this.e = value;
        Preconditions.checkNotNull(bytes);
        this.i = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.extends_(parcel, 20293);
        // Field 1 is written as an explicit 4-byte size followed by the int itself.
        SafeParcelWriter.implements_(parcel, 1, 4);
        parcel.writeInt(this.d);
        SafeParcelWriter.writeString(parcel, 2, this.e, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.i, false);
        // Patches the total length into the header opened above, so it must come after every
        // field.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
