package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class zbn
{
	public final Storage else_;
	/**
	 * Single shared instance, created on first use from the application context.
	 */
	public static zbn abstract_;


	public zbn(Context context)
	{
		this.else_ = Storage.else_(context);
		this.else_.abstract_();
		String storageInstance = this.else_.instanceof_("defaultGoogleSignInAccount");

		// Options are looked up only when a default account entry is stored.
		if (!TextUtils.isEmpty(storageInstance))
		{
			String temp = Storage.protected_("googleSignInOptions", storageInstance);
			if ((storageInstance = this.else_.instanceof_(temp)) != null)
			{
				try
				{
					// The parsed options are not kept.
					GoogleSignInOptions.g0(storageInstance);
				}
				// Stored options that cannot be parsed are ignored
				catch (JSONException e) {}
			}
		}
	}



	public static zbn else_(Context context)
	{
		synchronized (zbn.class)
		{
			// The application context is kept rather than the caller's context.
			Context applicationContext = context.getApplicationContext();
			synchronized (zbn.class)
			{
				if (abstract_ == null)
					abstract_ = new zbn(applicationContext);
				return abstract_;
			}
		}
	}


	/**
	 * Clears every stored entry under the storage lock; finally releases the lock even if the edit
	 * throws.
	 */
	public final synchronized void abstract_()
	{
		Storage storage = this.else_;
		ReentrantLock lock = storage.else_;
		lock.lock();
		try
		{
			storage.abstract_.edit().clear().apply();
		}
		finally
		{
			lock.unlock();
		}
	}
}
