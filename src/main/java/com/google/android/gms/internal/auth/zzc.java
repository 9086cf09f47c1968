/*
 * Parcel helpers shared by the binder code. abstract_ checks that a parcel was read to the end,
 * else_ reads a nullable parcelable behind an int marker, and default_ writes an interface as a
 * strong binder. zzbf uses the first two to decode callbacks, and zzbk, zzbl, zzbq and zzbs use
 * default_ to send them.
 */
package com.google.android.gms.internal.auth;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.StringUtils;

public final class zzc {
    public static final int else_;

    static {
        else_ = 0;
        zzc.class.getClassLoader();
    }

    private zzc() {
    }

    public static void abstract_(Parcel parcel) {
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            // The exception message includes the count of unread bytes.
            throw new BadParcelableException(StringUtils.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
    }

    public static Parcelable else_(Parcel parcel, Parcelable.Creator creator) {
        // A leading zero marks a null parcelable.
        if (parcel.readInt() != 0) {
            return (Parcelable) creator.createFromParcel(parcel);
        }
        return null;
    }

    public static void default_(Parcel parcel, IInterface iInterface) {
        // A null interface is sent as a null binder.
        if (iInterface == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(iInterface.asBinder());
        }
    }
}
