package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a zzaq back from a safe-parcel by looping over field headers up to the object's end
 * offset: it skips field 1, keeps field 2 as the string and skips any other field.
 */
public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int catch_ = SafeParcelReader.catch_(parcel);
        String string = null;
        while (parcel.dataPosition() < catch_) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // Field 1 is passed over rather than stored, since zzaq always sets d to 1 itself.
            if (c != 1) {
                if (c != 2) {
                    SafeParcelReader.const_(parcel, readInt);
                } else {
                    string = SafeParcelReader.continue_(parcel, readInt);
                }
            } else {
                SafeParcelReader.final_(parcel, readInt);
            }
        }
        SafeParcelReader.public_(parcel, catch_);
        // If field 2 never appeared, the string stays null and goes to the constructor's
        // Preconditions.continue_ check.
        return new zzaq(string);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaq[i];
    }
}
