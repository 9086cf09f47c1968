/*
 * Parcelable carrying a required string and a required PendingIntent, with the version fixed at 1
 * and rebuilt by zzbc. writeToParcel lays out the version, the string and the intent as fields 1,
 * 2 and 3 in one safe-parcel object.
 */
package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzbb extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzbb> CREATOR = new zzbc();
    public final int d = 1;
    public final String e;
    public final PendingIntent i;

    public zzbb(String value, PendingIntent pendingIntent) {
        // Null values are refused at construction, so every written object carries both fields.
        Preconditions.checkNotNull(value);
        this.e = value;
        Preconditions.checkNotNull(pendingIntent);
        this.i = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.extends_(parcel, 20293);
        SafeParcelWriter.implements_(parcel, 1, 4);
        parcel.writeInt(this.d);
        SafeParcelWriter.writeString(parcel, 2, this.e, false);
        // The incoming flags are passed on to the PendingIntent's own writer.
        SafeParcelWriter.writeParcelable(parcel, 3, this.i, flags, false);
        // Writes the final object length into the header, so it must follow the last field.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
