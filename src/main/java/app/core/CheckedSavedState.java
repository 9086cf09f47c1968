/*
 * Saved view state that adds one checked flag to the superclass state; writeToParcel appends the
 * flag and CREATOR comes from ActivityResultCreator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR;
    public boolean checked;
    
    public CheckedSavedState(final Parcel parcel) {
        super(parcel);
    }
    
    public CheckedSavedState(final Parcelable parcelable) {
        super(parcelable);
    }
    
    static {
        CREATOR = new ActivityResultCreator(1);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        // The flag is written after the parent's data as one byte, 1 for checked and 0 for
        // unchecked.
        parcel.writeByte((byte)(this.checked ? 1 : 0));
    }
}
