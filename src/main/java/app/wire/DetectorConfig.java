/*
 * Defines a lite protobuf-style message with four optional Point sub-messages, each tracked by its
 * own bit in bitField0, plus a shared default instance registered at class load. The static
 * setters write a field on the given instance directly and then record its presence bit.
 * newBuilder starts a builder from the default instance.
 */
package app.wire;

import java.util.Objects;

public final class DetectorConfig extends GeneratedMessageLite implements MessageOrBuilder {
    private static final DetectorConfig DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for first, 2 for second, 4 for third and 8 for fourth, so setting the
     * first and third models leaves 1 | 4 = 5.
     */
    private int bitField0;
    private Point firstModel;
    private Point fourthModel;
    private Point secondModel;
    private Point thirdModel;

    @Override
    public final Object dynamicMethod(int methodIndex, Object obj, Object obj2) {
        // methodIndex 4 (i = 3) gives an empty DetectorConfig, 5 a builder, 6 the default, 1 the
        // byte 1 and 3 the schema info; anything else gives null.
        int i = methodIndex - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i == 4) {
                    return new DetectorConfigBuilder(null);
                }
                if (i != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new DetectorConfig();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }

    static {
        DetectorConfig message = new DetectorConfig();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(DetectorConfig.class, message);
    }

    public static DetectorConfigBuilder newBuilder() {
        return (DetectorConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DetectorConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFirstModel(DetectorConfig detectorConfig, Point point) {
        // requireNonNull throws before any write, so a null point leaves both the field and its
        // presence bit unchanged.
        Objects.requireNonNull(point);
        detectorConfig.firstModel = point;
        detectorConfig.bitField0 |= 1;
    }

    public static void setSecondModel(DetectorConfig detectorConfig, Point point) {
        Objects.requireNonNull(point);
        detectorConfig.secondModel = point;
        detectorConfig.bitField0 |= 2;
    }

    public static void setThirdModel(DetectorConfig detectorConfig, Point point) {
        Objects.requireNonNull(point);
        detectorConfig.thirdModel = point;
        detectorConfig.bitField0 |= 4;
    }

    public static void setFourthModel(DetectorConfig detectorConfig, Point point) {
        Objects.requireNonNull(point);
        detectorConfig.fourthModel = point;
        detectorConfig.bitField0 |= 8;
    }
}
