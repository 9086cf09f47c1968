package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;

/** Base class that wraps a remote binder. */
public class a implements IInterface 
{
    public final IBinder instanceof_;
    /**
     * Keeps the given binder and hands it back unchanged from asBinder.
     */
    public a(IBinder binder) 
	{
        this.instanceof_ = binder;
    }
	
    @Override
	public final IBinder asBinder() 
	{
        return instanceof_;
    }
}
