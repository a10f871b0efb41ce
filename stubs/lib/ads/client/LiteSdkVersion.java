// Stand-in for the ads SDK's lite-SDK version parcel.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class LiteSdkVersion implements Parcelable {
    public final int version;

    public LiteSdkVersion(int version) { this.version = version; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int flags) { parcel.writeInt(version); }

    public static final Creator<LiteSdkVersion> CREATOR = new Creator<LiteSdkVersion>() {
        @Override
        public LiteSdkVersion createFromParcel(Parcel parcel) { return new LiteSdkVersion(parcel.readInt()); }

        @Override
        public LiteSdkVersion[] newArray(int size) { return new LiteSdkVersion[size]; }
    };
}
