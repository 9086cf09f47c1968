/*
 * View saved state that carries one int index after the parent state. The parcel constructor reads
 * fields in the same order writeToParcel writes them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class SavedIndexState extends SavedStateCompat {

    // Static stuff.

    public static final Parcelable.Creator<SavedIndexState> CREATOR = new ActivityResultCreator(23);

    // Constants.

    public final int index;

    // Life.

    public SavedIndexState(Parcel parcel) {
        super(parcel, 0);
        this.index = parcel.readInt();
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.index);
    }

    /**
     * Starts from the empty parent state, so only the index is carried.
     */
    public SavedIndexState(int index) {
        super(AbsSavedState.EMPTY_STATE);
        this.index = index;
    }
}
