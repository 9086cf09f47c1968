/*
 * Rebuilds a zzav from a safe-parcel stream. The object header gives the end offset, and each
 * field header is then read and dispatched by its id until that offset is reached. Field 2
 * supplies the string and field 3 the int, field 1 is read and dropped, and any other id is
 * skipped.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzaw implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id; the reader calls below use the rest
            // to find the field's size.
            char fieldId = (char) header;
            if (fieldId == 1) {
                SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                number = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading went past the declared end. Absent fields leave text null and number
        // 0.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzav(text, number);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzav[size];
    }
}
