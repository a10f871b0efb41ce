/*
 * Builder that starts from Instances.empty() and adds no setters of its own.
 */
package app.core;

public final class MessageBuilder
    extends BuilderBase
    implements MessageAccessor {
public MessageBuilder(Registry registry) {
        super(Instances.empty());
    }
}
