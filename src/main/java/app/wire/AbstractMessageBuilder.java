package app.wire;

public abstract class AbstractMessageBuilder<MessageType extends MessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Cloneable, MessageOrBuilder {
    public abstract Message build();
}
