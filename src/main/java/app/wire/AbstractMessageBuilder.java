/*
 * Declares a cloneable, self-typed abstract builder base whose subclasses must implement build()
 * returning a Message.
 */
package app.wire;

public abstract class AbstractMessageBuilder<MessageType extends com.google.protobuf.MessageLite, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Cloneable, MessageOrBuilder {
    public abstract Message build();
}
