/*
 * Wraps an activity result code and an optional Intent as a Parcelable. writeToParcel writes the
 * code, then a 0/1 presence flag, then the Intent only when it is present, and the Parcel
 * constructor reads them back in that same order.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

    public static final Creator<ActivityResult> CREATOR = new ActivityResultCreator(0);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Parcel in) {
        this.resultCode = in.readInt();
        // A flag of 0 means no Intent follows, so data stays null and nothing more is read.
        this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int resultCode = this.resultCode;
        // -1 prints as RESULT_OK and 0 as RESULT_CANCELED; any other code, such as 5, prints as
        // its number.
        return sb.append(resultCode != -1 ? (resultCode != 0 ? String.valueOf(resultCode) : "RESULT_CANCELED") : "RESULT_OK").append(", data=").append(this.data).append('}').toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int resultCode = this.resultCode;
        dest.writeInt(resultCode);
        Intent data = this.data;
        dest.writeInt(data == null ? 0 : 1);
        if(data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
