/*
 * Saved state that carries a SparseArray of Parcelables through a Parcel after the parent's state.
 * writeToParcel writes the count, then the key array, then the value array, and the Parcel
 * constructor must read them back in that same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseState extends AbsSavedState2 {
    public static final Parcelable.Creator<ParcelableSparseState> CREATOR = new SavedStateCreator(1);
    public SparseArray parcelables;

    public ParcelableSparseState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int size = source.readInt();
        // The key array is sized from the written count, so readIntArray receives an array of the
        // matching length.
        int[] keys = new int[size];
        source.readIntArray(keys);
        Parcelable[] values = source.readParcelableArray(loader);
    
        parcelables = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            parcelables.append(keys[i], values[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A state built from a Parcelable has no array yet, so it is written with count 0 and
        // reads back as an empty SparseArray.
        int size = parcelables != null ? parcelables.size() : 0;
        dest.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; ++i) {
            keys[i] = parcelables.keyAt(i);
            values[i] = (Parcelable) parcelables.valueAt(i);
        }
        dest.writeIntArray(keys);
        dest.writeParcelableArray(values, flags);
    }

    public ParcelableSparseState(Parcelable source) {
        super(source);
    }
}
