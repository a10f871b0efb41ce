/*
 * Value factory whose get() is chosen by kind: 0 returns
 * runtime.AppServices.instance.defaultValue, 1 wraps a token from a TokenProvider target in a
 * ValueWrapper, and any other kind returns a Holder target's value.
 */
package app.core;

public final class ProviderDispatch implements ValueFactory {
  public final int kind;
  public final Object target;

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return runtime.AppServices.instance.defaultValue;
      case 1:
        data.Token token = ((TokenProvider) (Factory) this.target).get();
        return new ValueWrapper(token);
      default:
        return ((Holder) this.target).value;
    }
  }

  public ProviderDispatch(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }
}
