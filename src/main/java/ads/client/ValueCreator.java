package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelReader;

public final class ValueCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateHeader(parcel);
    int i = 0;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      if (((char) readInt) != 2) {
        ParcelReader.skipField(parcel, readInt);
      } else {
        i = ParcelReader.readInt(parcel, readInt);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new ValueParcel(i);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ValueParcel[i];
  }
}
