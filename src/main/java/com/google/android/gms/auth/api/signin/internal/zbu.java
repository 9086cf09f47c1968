/*
 * Rebuilds a SignInConfiguration from a safe-parcel by reading the object's end offset, then
 * looping over tagged fields until the parcel position reaches it. Field 2 becomes the string and
 * field 5 the GoogleSignInOptions.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zbu implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int catch_ = SafeParcelReader.catch_(parcel);
        GoogleSignInOptions googleSignInOptions = null;
        String string = null;
        while (parcel.dataPosition() < catch_) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header; each switch case matches on that
            // value.
            switch ((char) readInt) {
                case 2:
                    string = SafeParcelReader.continue_(parcel, readInt);
                    break;
                case 5:
                    googleSignInOptions = (GoogleSignInOptions) SafeParcelReader.protected_(parcel, readInt, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    // Unknown fields are skipped rather than read, so the loop stays aligned on
                    // the next header.
                    SafeParcelReader.const_(parcel, readInt);
                    break;
            }
        }
        // Runs once the loop ends, using the end offset read at the start; a field that never
        // appeared stays null and is passed to the constructor as null.
        SafeParcelReader.public_(parcel, catch_);
        return new SignInConfiguration(string, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInConfiguration[i];
    }
}
