/*
 * Creator for zzbb that reads fields until the end offset from the object header. Field 2 becomes
 * the string and field 3 is rebuilt through PendingIntent.CREATOR. Field 1, the version, is
 * consumed and dropped, and other ids are skipped.
 */
package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzbc implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        // Throws if the read position went past the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A field that was absent stays null, and the zzbb constructor then throws.
        return new zzbb(value, pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbb[size];
    }
}
