/*
 * Builds a SchemaFactory whose factory is a MessageInfoFactoryChain over
 * GeneratedMessageInfoFactory.INSTANCE followed by a factory obtained by reflection.
 */
package app.wire;

import java.lang.reflect.InvocationTargetException;

public final class CompositeMessageInfoFactory implements SchemaFactory {
    public static final MessageInfoFactory DEFAULT_FACTORY = new NullMessageInfoFactory();
    public final MessageInfoFactory factory;

    public CompositeMessageInfoFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        this(new MessageInfoFactory[]{GeneratedMessageInfoFactory.INSTANCE, getDescriptorMessageInfoFactory()});
    }

    private CompositeMessageInfoFactory(MessageInfoFactory[] messageInfoFactoryArr) {
        MessageInfoFactoryChain messageInfoFactoryChain = new MessageInfoFactoryChain(messageInfoFactoryArr);
        this.factory = messageInfoFactoryChain;
    }

    /**
     * Loads com.google.protobuf.DescriptorMessageInfoFactory by name and calls its static
     * no-argument getInstance; any exception, such as the class being absent, yields
     * DEFAULT_FACTORY instead, so the public constructor does not fail at this step.
     */
    private static MessageInfoFactory getDescriptorMessageInfoFactory() {
        try {
            Class<?> cls = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            MessageInfoFactory messageInfoFactory = (MessageInfoFactory) cls.getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
            return messageInfoFactory;
        } catch (Exception e) {
            return DEFAULT_FACTORY;
        }
    }
}
