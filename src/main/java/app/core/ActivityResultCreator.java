/*
 * One Parcelable.Creator serving several parcelable types, chosen by the kind given at
 * construction. createFromParcel rebuilds an object of that kind, and newArray makes an array of
 * the same type. Both methods use the same kind numbers, and an unknown kind throws
 * IllegalStateException in both.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The CREATOR of several parcelables merged into one class, picked by kind; written from their
 * callers: each kind reads the fields back in the order its parcelable's writeToParcel writes them.
 */
public final class ActivityResultCreator implements Parcelable.Creator {
    public final int kind;

    public ActivityResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new ActivityResult(parcel);
            case 1: {
                CheckedSavedState state = new CheckedSavedState(parcel);
                // CheckedSavedState's constructor reads its own fields first; the checked flag
                // follows as one byte, where any non-zero value means true.
                state.checked = parcel.readByte() != 0;
                return state;
            }
            case 8: {
                IntentSender sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intent intent = parcel.readParcelable(Intent.class.getClassLoader());
                // The two ints come after the intent in the parcel, and Java evaluates arguments
                // left to right, so the first int read becomes the third constructor argument.
                return new IntentSenderRequest(sender, intent, parcel.readInt(), parcel.readInt());
            }
            case 22:
                return new SavedStateCompat(parcel);
            case 23:
                return new SavedIndexState(parcel);
            case 25: {
                BinderParcelable receiver = new BinderParcelable();
                // A null binder leaves receiver.binder null.
                IBinder binder = parcel.readStrongBinder();
                // Only a binder of this process answers with its ResultReceiverInterface.
                receiver.binder = binder == null ? null : (ResultReceiverInterface) binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR);
                return receiver;
            }
            case 28: {
                LayoutSavedState state = new LayoutSavedState();
                state.anchorPosition = parcel.readInt();
                state.anchorOffset = parcel.readInt();
                state.fullSpanCount = parcel.readInt();
                // A count of zero or less means no array follows, so the field stays null rather
                // than empty; a count of 3 reads the next three ints.
                if (state.fullSpanCount > 0) {
                    state.fullSpanIndices = new int[state.fullSpanCount];
                    parcel.readIntArray(state.fullSpanIndices);
                }
                state.gapCount = parcel.readInt();
                if (state.gapCount > 0) {
                    state.gapIndices = new int[state.gapCount];
                    parcel.readIntArray(state.gapIndices);
                }
                // These booleans travel as ints and only 1 counts as true, so a stored 2 would
                // read as false.
                state.reversed = parcel.readInt() == 1;
                state.hasGaps = parcel.readInt() == 1;
                state.hasAnchor = parcel.readInt() == 1;
                // The span list is read last, with this class's loader so that its elements'
                // classes resolve.
                state.spanInfos = parcel.readArrayList(LayoutSavedState.class.getClassLoader());
                return state;
            }
            case 29:
                return new SwitchSavedState(parcel);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each kind's array type matches the object createFromParcel returns for the same kind.
        switch (this.kind) {
            case 0:
                return new ActivityResult[size];
            case 1:
                return new CheckedSavedState[size];
            case 8:
                return new IntentSenderRequest[size];
            case 22:
                return new SavedStateCompat[size];
            case 23:
                return new SavedIndexState[size];
            case 25:
                return new BinderParcelable[size];
            case 28:
                return new LayoutSavedState[size];
            case 29:
                return new SwitchSavedState[size];
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
