/*
 * Parcelable pair of a string list and a typed Entry list. The parcel constructor reads names
 * first and entries second, the same order writeToParcel writes them, and the two must stay in
 * step or the read data is garbled.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableStringList implements Parcelable {
   public final ArrayList<String> names;
   public final ArrayList<Entry> entries;
   public static final Parcelable.Creator<ParcelableStringList> CREATOR = new ActivityResultCreator(3);

   public ParcelableStringList(Parcel parcel) {
      this.names = parcel.createStringArrayList();
      this.entries = parcel.createTypedArrayList(Entry.CREATOR);
   }

   @Override
   public final int describeContents() {
      // Zero says the contents hold no special objects such as file descriptors.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeStringList(this.names);
      parcel.writeTypedList(this.entries);
   }
}
