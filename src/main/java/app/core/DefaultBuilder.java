package app.core;

public final class DefaultBuilder extends MessageBuilder implements MessageView {
    public DefaultBuilder() {
        super(DefaultMessage.getDefaultInstance());
    }
}
