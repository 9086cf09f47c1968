/*
 * Base for client-side proxies: keeps the remote IBinder that subclasses transact on and returns
 * it from asBinder, so the proxy serves as an IInterface.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * 远程服务代理基类，持有 IBinder
 */
public class RemoteServiceProxy implements IInterface {

    public final IBinder remote;

    public RemoteServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

}
