/*
 * Parcelable creator that builds one of five saved-state types from a parcel, chosen by the int
 * given at construction. Types 0 to 3 map to fixed classes, and any other value falls through to
 * NestedSavedState. The two-argument createFromParcel passes the caller's class loader on, while
 * the one-argument form passes null. newArray uses the same type mapping, so arrays match the
 * objects created.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {

    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        AbsSavedState2 absSavedState2;
        // Type 0 reads one parcelable and accepts only an absent one, returning the shared
        // AbsSavedState2.EMPTY_STATE instead of a new object.
        switch (this.type) {
            case 0:
                Object readParcelable = parcel.readParcelable(loader);
                if (readParcelable == null) {
                    absSavedState2 = AbsSavedState2.EMPTY_STATE;
                } else {
                    // A non-null nested state is reported through Checks.fail. If that call
                    // returns, the result is null.
                    Checks.fail("superState must be null");
                    absSavedState2 = null;
                }
                return absSavedState2;
            case 1:
                return new ParcelableSparseState(parcel, loader);
            case 2:
                return new ParcelableState(parcel, loader);
            case 3:
                return new ExtendedSavedState(parcel, loader);
            // Every type outside 0 to 3, negatives included, is read as a NestedSavedState.
            default:
                return new NestedSavedState(parcel, loader);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new AbsSavedState2[i];
            case 1:
                return new ParcelableSparseState[i];
            case 2:
                return new ParcelableState[i];
            case 3:
                return new ExtendedSavedState[i];
            default:
                return new NestedSavedState[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        AbsSavedState2 absSavedState2;
        switch (this.type) {
            case 0:
                // With a null loader, readParcelable relies on the platform's default class
                // loading.
                Object readParcelable = parcel.readParcelable(null);
                if (readParcelable == null) {
                    absSavedState2 = AbsSavedState2.EMPTY_STATE;
                } else {
                    Checks.fail("superState must be null");
                    absSavedState2 = null;
                }
                return absSavedState2;
            case 1:
                return new ParcelableSparseState(parcel, null);
            case 2:
                return new ParcelableState(parcel, null);
            case 3:
                return new ExtendedSavedState(parcel, null);
            default:
                return new NestedSavedState(parcel, null);
        }
    }
}
