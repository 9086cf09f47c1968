/*
 * Stores a layout's saved state and writes it to a Parcel: the anchor position and offset, the
 * full-span and gap index arrays with their counts, three flags, and a span info list. Any reader
 * has to take these values in exactly the order writeToParcel writes them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class LayoutSavedState implements Parcelable {
    public int anchorPosition;
    public int anchorOffset;
    public int fullSpanCount;
    public int[] fullSpanIndices;
    public int gapCount;
    public int[] gapIndices;

    public static final Creator<LayoutSavedState> CREATOR = new ActivityResultCreator(28);

    @Override
    public final int describeContents() {return 0;}

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorPosition);
        dest.writeInt(anchorOffset);
        dest.writeInt(fullSpanCount);
        // An array is written only when its count is positive. With a count of 0, nothing follows
        // the count, so a reader must check the count before it reads an array.
        if (fullSpanCount > 0) dest.writeIntArray(fullSpanIndices);
        dest.writeInt(gapCount);
        if (gapCount > 0) dest.writeIntArray(gapIndices);
        // Each boolean is written as an int, 1 or 0, because this code writes no boolean type
        // directly.
        dest.writeInt(reversed ? 1 : 0);
        dest.writeInt(hasGaps ? 1 : 0);
        dest.writeInt(hasAnchor ? 1 : 0);
        dest.writeList(spanInfos);
    }

    public boolean reversed;
    public boolean hasGaps;
    public boolean hasAnchor;
    public ArrayList spanInfos;
}
