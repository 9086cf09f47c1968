/*
 * AbsSavedState subclass whose Parcelable CREATOR is ActivityResultCreator(22). The no-argument
 * constructor uses EMPTY_STATE as the superstate. The two Parcel constructors behave the same, and
 * the int argument is ignored.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class SavedStateCompat extends AbsSavedState {
    public static final Parcelable.Creator<SavedStateCompat> CREATOR = new ActivityResultCreator(22);

    public SavedStateCompat() {
        super(AbsSavedState.EMPTY_STATE);
    }

    public SavedStateCompat(Parcel parcel) {
        super(parcel);
    }

    public SavedStateCompat(Parcel parcel, int i) {
        super(parcel);
    }

    public SavedStateCompat(Parcelable parcelable) {
        super(parcelable);
    }
}
