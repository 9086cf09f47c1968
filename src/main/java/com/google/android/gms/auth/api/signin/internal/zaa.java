package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zaa implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.catch_(parcel);
		// Fields absent from the parcel keep these defaults, zero and null.
		Bundle bundle = null;
		int j = 0;
		int k = 0;
		// end marks where this object's data stops; fields are read until the position reaches it.
		while (parcel.dataPosition() < end)
		{
			int header = parcel.readInt();
			// The low 16 bits of the header select the field
			switch ((char) header)
			{
			// Unknown field ids are skipped rather than failing the read.
			default: 
				SafeParcelReader.const_(parcel, header);
				break;
			case 1: 
				j = SafeParcelReader.final_(parcel, header);
				break;
			case 2: 
				k = SafeParcelReader.final_(parcel, header);
				break;
			case 3: 
				bundle = SafeParcelReader.abstract_(parcel, header);
			}
		}
		SafeParcelReader.public_(parcel, end);
		return new GoogleSignInOptionsExtensionParcelable(j, k, bundle);
	}
	
	@Override
	public final Object[] newArray(int size)
	{
		return new GoogleSignInOptionsExtensionParcelable[size];
	}
}
