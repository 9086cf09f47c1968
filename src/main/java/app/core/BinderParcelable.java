/*
 * Parcelable that writes itself into a Parcel as a strong binder, so a receiver gets a live
 * callback channel rather than copied data; subclasses override the empty onResult hook.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcelable implements Parcelable {
   public static final Creator<BinderParcelable> CREATOR = new ActivityResultCreator(25);
   public ResultReceiverInterface binder;

   public BinderParcelable() {
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public void onResult(int resultCode, Bundle resultData) {
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      synchronized (this) {
         // The binder is made once, under this object's lock, so repeated or concurrent writes all
         // send the same binder.
         if (this.binder == null) {
            this.binder = new InterfaceBinderStub(this);
         }
         dest.writeStrongBinder(this.binder.asBinder());
      }
   }
}
