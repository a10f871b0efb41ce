/*
 * Provider of type 8 that, on each get(), copies the names set into a new list in the set's
 * iteration order and returns it as a StringListSignal wrapped by FutureUtil.immediate.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class StringSetProvider implements Provider {
  public final Set names;

  public StringSetProvider(Set names) {
    this.names = names;
  }

  @Override
  public final int type() {
    return 8;
  }

  @Override
  public final ResultFuture get() {
    ArrayList list = new ArrayList();
    Iterator iterator = names.iterator();
    while (iterator.hasNext()) {
      // Each element is cast to String, so a set holding any other type makes get() throw
      // ClassCastException.
      String name = (String) iterator.next();
      list.add(name);
    }
    return FutureUtil.immediate(new StringListSignal(list));
  }
}
