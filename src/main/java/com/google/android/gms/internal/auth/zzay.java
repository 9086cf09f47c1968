/*
 * Creator for zzax that walks the safe-parcel fields up to the end offset from the header. It
 * keeps field 2 as the string, discards the version in field 1 and skips unknown ids.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzay implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // The version code is read and dropped; the constructor sets it.
                SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if the cursor passed the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A stream without field 2 leaves value null, which the zzax constructor rejects.
        return new zzax(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzax[size];
    }
}
