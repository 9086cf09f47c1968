/*
 * Creator for zzbw that keeps both fields: the version from field 1 and the string from field 2.
 * It skips other ids until the end offset from the object header, then passes both values to the
 * two-argument constructor.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzbx implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        // If field 1 is absent the version stays 0, not the 1 that the no-argument constructor
        // uses.
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast leaves the 16-bit field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws when reading ran beyond the header's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbw(version, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbw[size];
    }
}
