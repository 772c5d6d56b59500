/*
 * Message class holding a bit field plus int, float, string and bytes values, whose one default
 * instance is created and registered when the class loads.
 */
package app.wire;

public final class GeneratedMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final GeneratedMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ByteString bytesValue = ByteString.EMPTY;
    private float floatValue;
    private int intValue;
    private String stringValue = "";

    static {
        GeneratedMessage generatedMessage = new GeneratedMessage();
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessage.class, generatedMessage);
        DEFAULT_INSTANCE = generatedMessage;
    }

    /**
     * method is 1-based: 1 gives byte 1, 3 a RawMessageInfo over DEFAULT_INSTANCE, 4 a new
     * message, 5 a new MessageBuilder, 6 the default instance; 2 and any other value give null.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new GeneratedMessage();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static GeneratedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
