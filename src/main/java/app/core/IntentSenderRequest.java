/*
 * A Parcelable holder for an IntentSender, an optional fill-in Intent, and the flag values and
 * flag mask that go with them. writeToParcel writes these four values, and CREATOR rebuilds the
 * object from a Parcel.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
   /**
    * CREATOR has to read the values in the same order that writeToParcel writes them.
    */
   public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ActivityResultCreator(8);
   public final Intent intent;
   public final IntentSender intentSender;
   public final int flags;
   public final int flagsMask;

   public IntentSenderRequest(IntentSender intentSender, Intent intent, int flags, int flagsMask) {
      this.intentSender = intentSender;
      this.intent = intent;
      this.flags = flags;
      this.flagsMask = flagsMask;
   }

   @Override
   public final int describeContents() {
      // Returns 0 because this object declares no special contents, such as file descriptors, for
      // the parcel.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int parcelFlags) {
      // Write order is sender, intent, flags, then mask. A Parcel is read back in sequence, so
      // changing this order breaks any reader of the parcel.
      parcel.writeParcelable(this.intentSender, parcelFlags);
      parcel.writeParcelable(this.intent, parcelFlags);
      parcel.writeInt(this.flags);
      parcel.writeInt(this.flagsMask);
   }
}
