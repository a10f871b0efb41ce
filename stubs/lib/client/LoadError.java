// Stand-in for the ads SDK's AdErrorParcel: a code and a message.
package client;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoadError implements Parcelable {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }
}
