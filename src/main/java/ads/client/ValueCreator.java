/*
 * Parcelable creator that rebuilds a ValueParcel from a safe-parcel stream, keeping only the int
 * field with id 2 and skipping every other field.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int i = 0;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits of the field header hold the field id, and the cast to char extracts them.
      if (((char) readInt) != 2) {
        SafeParcelReader.skipUnknownField(parcel, readInt);
      } else {
        // If field 2 is absent the value stays 0, and if it repeats, the last occurrence wins.
        i = SafeParcelReader.readInt(parcel, readInt);
      }
    }
    // Verifies that reading stopped exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ValueParcel(i);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ValueParcel[i];
  }
}
