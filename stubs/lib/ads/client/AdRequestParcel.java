// Stand-in for the ads SDK's AdRequestParcel: here only its version travels.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only the version code, as one int, while the SDK's real ad request parcel carries many
 * more fields.
 */
public final class AdRequestParcel implements Parcelable {
    public final int versionCode;

    public AdRequestParcel(int versionCode) { this.versionCode = versionCode; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int flags) { parcel.writeInt(versionCode); }

    public static final Creator<AdRequestParcel> CREATOR = new Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel parcel) { return new AdRequestParcel(parcel.readInt()); }

        @Override
        public AdRequestParcel[] newArray(int size) { return new AdRequestParcel[size]; }
    };
}
