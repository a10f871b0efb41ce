/*
 * Builds Content messages starting from Content.defaultInstance(). Each setter calls
 * ensureMutable() before writing one ByteData field into the instance, then returns this so calls
 * can be chained.
 */
package app.core;

public final class ContentBuilder
    extends BuilderBase
    implements MessageAccessor {
  public ContentBuilder() {
    super(Content.defaultInstance());
  }

  public final ContentBuilder setPrimaryData(ByteData data) {
    ensureMutable();
    Content.setPrimaryData((Content) this.instance, data);
    return this;
  }

  public final ContentBuilder setSecondaryData(ByteData data) {
    ensureMutable();
    Content.setSecondaryData((Content) this.instance, data);
    return this;
  }

  public final ContentBuilder setTertiaryData(ByteData data) {
    ensureMutable();
    Content.setTertiaryData((Content) this.instance, data);
    return this;
  }

  public final ContentBuilder setQuaternaryData(ByteData data) {
    ensureMutable();
    Content.setQuaternaryData((Content) this.instance, data);
    return this;
  }

  /**
   * Starts from the same default instance as the no-argument constructor, whatever marker is
   * passed.
   */
  public ContentBuilder(FutureUtil marker) {
    super(Content.defaultInstance());
  }
}
