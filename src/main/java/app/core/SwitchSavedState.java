/*
 * Parcels a checked flag after the superclass state, as int 1 or 0. The Parcel constructor must
 * read fields in the same order they are written.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwitchSavedState extends SavedStateCompat {
    public static final Parcelable.Creator<SwitchSavedState> CREATOR = new ActivityResultCreator(29);
    public boolean checked;
    public SwitchSavedState(Parcel p) {
        super(p, 0);
        checked = p.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(checked ? 1 : 0);
    }

    public SwitchSavedState() {}
}
