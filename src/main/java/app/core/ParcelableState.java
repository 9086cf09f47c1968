/*
 * Saved view state that carries one extra Parcelable after the superclass state. writeToParcel
 * writes it after the superclass data, and the Parcel constructor reads it back in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends AbsSavedState2 {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new SavedStateCreator(2);
    public Parcelable parcelable;

    public ParcelableState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Without a supplied loader, StateHost's class loader reads the nested Parcelable.
        if (loader == null) {
            loader = StateHost.class.getClassLoader();
        }
        this.parcelable = source.readParcelable(loader);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(this.parcelable, 0);
    }

    public ParcelableState(Parcelable superState) {
        super(superState);
    }
}
