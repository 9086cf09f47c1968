/*
 * Remote interface with two calls, one returning a string and one a boolean, each able to throw
 * RemoteException.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzf extends IInterface {
    String abstract_() throws RemoteException;

    boolean instanceof_() throws RemoteException;
}
