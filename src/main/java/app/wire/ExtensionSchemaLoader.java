/*
 * Holds two extension schemas: liteSchema is always a FullExtensionSchema, while fullSchema is
 * built by reflection and is null when any exception occurs while loading or constructing that
 * class.
 */
package app.wire;

public final class ExtensionSchemaLoader {
    public static final ExtensionSchema fullSchema;
    public static final ExtensionSchema liteSchema = new FullExtensionSchema();

    static {
        ExtensionSchema extensionSchema;
        try {
            Class<?> type = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            extensionSchema = (ExtensionSchema) type.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            extensionSchema = null;
        }
        fullSchema = extensionSchema;
    }
}
