/*
 * Value factory that returns a new SecureRandomSource on each get() for kind 0, and null for every
 * other kind.
 */
package app.core;

public final class ScopedProvider implements ValueFactory {
  public final int kind;
  public final Object value;

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new SecureRandomSource();
      default:
        return null;
    }
  }

  public ScopedProvider(Object object, int i) {
    this.kind = i;
    this.value = object;
  }
}
