/*
 * Versioned parcelable holding an optional string and rebuilt by zzbx. Unlike zzax, it takes its
 * version from the constructor and writes it as field 1, so a stored version survives a round
 * trip.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzbw extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzbw> CREATOR = new zzbx();
    public final int d;
    public String e;

    /**
     * Defaults the version to 1 and leaves the string null.
     */
    public zzbw() {
        this.d = 1;
    }

    public zzbw(int version, String value) {
        this.d = version;
        this.e = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.extends_(parcel, 20293);
        SafeParcelWriter.implements_(parcel, 1, 4);
        parcel.writeInt(this.d);
        // With false, a null string is left out of the parcel rather than written, and zzbx then
        // rebuilds it as null.
        SafeParcelWriter.writeString(parcel, 2, this.e, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
