/*
 * Creator for zzaz that reads the object header, then loops over fields until its end offset,
 * taking the string from field 2 and the byte array from field 3. Field 1, the version, is read
 * and discarded, and unknown ids are skipped.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzba implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the header's low 16 bits.
            char fieldId = (char) header;
            if (fieldId == 1) {
                SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        // Fails if the fields ran past the header's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Missing fields stay null, and the zzaz constructor rejects null.
        return new zzaz(value, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaz[size];
    }
}
