/*
 * Read-only List view that converts each stored Integer to an AdFormatType on access, substituting
 * AD_FORMAT_TYPE_UNSPECIFIED when fromNumber returns null. Size comes from the backing list, and
 * AbstractList makes writes throw UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

public final class UnmodifiableFormatTypeList extends AbstractList {
  public final List list;

  @Override
  public final Object get(int i) {
    AdFormatType formatType = AdFormatType.fromNumber((Integer) list.get(i));
    return formatType == null ? AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED : formatType;
  }

  public UnmodifiableFormatTypeList(List list) {
    this.list = list;
  }

  @Override
  public final int size() {
    return list.size();
  }
}
