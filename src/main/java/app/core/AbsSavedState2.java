/*
 * Base for parcelable saved state that wraps a parent state, using the shared EMPTY_STATE marker
 * in place of null. A wrapped EMPTY_STATE is written to the parcel as null, and a null read back
 * is turned into EMPTY_STATE again.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState2 implements Parcelable {

    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Parcelable.Creator<AbsSavedState2> CREATOR = new SavedStateCreator(0);

    public final Parcelable superState;

    public AbsSavedState2() {
        this.superState = null;
    }

    public AbsSavedState2(Parcelable superState) {
        if (superState == null) {
            ErrorThrower.requireArgument("superState must not be null");
            throw null;
        }
        // The empty marker is kept as null, so writeToParcel writes a null parcelable for it.
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    public AbsSavedState2(Parcel parcel, ClassLoader classLoader) {
        Parcelable superState = parcel.readParcelable(classLoader);
        // This reverses the wrapping constructor's mapping, so no superState read from a parcel is
        // ever null.
        this.superState = superState == null ? EMPTY_STATE : superState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }
}
