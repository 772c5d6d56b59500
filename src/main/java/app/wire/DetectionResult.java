/*
 * Defines a lite protobuf-style message holding a confidence, an index, a label, a scale and a
 * presence bit field. One shared default instance is created and registered when the class loads,
 * and dynamicMethod answers the runtime's numbered requests for that instance, for new instances,
 * for builders and for schema info.
 */
package app.wire;

public final class DetectionResult extends GeneratedMessageLite implements MessageOrBuilder {
    private static final DetectionResult DEFAULT_INSTANCE;
    private int bitField0;
    private float confidence;
    private int index;
    private String label = "";
    private float scale;

    @Override
    public final Object dynamicMethod(int methodIndex, Object obj, Object obj2) {
        int i = methodIndex - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i == 4) {
                    return new DetectionResultBuilder(1);
                }
                if (i != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new DetectionResult();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FaceDetectorOptionsHelper.VERIFIER, "", "", ""});
    }

    public final float getConfidence() {
        return this.confidence;
    }

    public final String getLabel() {
        return this.label;
    }

    static {
        DetectionResult message = new DetectionResult();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(DetectionResult.class, message);
    }

    public static DetectionResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
