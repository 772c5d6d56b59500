package app.wire;

import java.util.List;
import java.util.Map;

public final class FullExtensionSchema extends ExtensionSchema {
    @Override
    public final boolean hasExtensions(Message message) {
        return message instanceof ExtendableMessage;
    }

    @Override
    public final int extensionNumber(Map.Entry entry) {
        ExtensionDescriptor descriptor = ((ExtensionDescriptor) entry.getKey());
        return 202056002;
    }

    @Override
    public final Object findExtension(ExtensionRegistry registry, Message message, int i) {
        return (RegisteredExtension) registry.extensionsByNumber.get(new ExtensionKey(message, i));
    }

    @Override
    public final ExtensionFieldSet getExtensions(Object obj) {
        return ((ExtendableMessage) obj).extensions;
    }

    @Override
    public final ExtensionFieldSet getMutableExtensions(Object obj) {
        return ((ExtendableMessage) obj).mutableExtensions();
    }

    @Override
    public final void makeImmutable(Object obj) {
        ExtensionFieldSet extensions = ((ExtendableMessage) obj).extensions;
        extensions.makeImmutable();
    }

    @Override
    public final void serializeExtension(ProtoWriter writer, Map.Entry entry) {
        ExtensionDescriptor descriptor = ((ExtensionDescriptor) entry.getKey());
        EnumType doubleType = EnumType.DOUBLE;
        switch (descriptor.type.ordinal()) {
            case 0:
                SchemaWriter.writeDoubleList(202056002, (List) entry.getValue(), writer, false);
                return;
            case 1:
                SchemaWriter.writeFloatList(202056002, (List) entry.getValue(), writer, false);
                return;
            case 2:
                SchemaWriter.writeInt64List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 3:
                SchemaWriter.writeUInt64List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 4:
                SchemaWriter.writeInt32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 5:
                SchemaWriter.writeFixed64List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 6:
                SchemaWriter.writeFixed32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 7:
                SchemaWriter.writeBoolList(202056002, (List) entry.getValue(), writer, false);
                return;
            case 8:
                SchemaWriter.writeStringList(202056002, (List) entry.getValue(), writer);
                return;
            case 9:
                List<?> list = (List) entry.getValue();
                if (list == null || list.isEmpty()) {
                    return;
                }
                SchemaWriter.writeGroupList(202056002, (List) entry.getValue(), writer, SchemaRegistry.INSTANCE.schemaFor(list.get(0).getClass()));
                return;
            case 10:
                List<?> list2 = (List) entry.getValue();
                if (list2 == null || list2.isEmpty()) {
                    return;
                }
                SchemaWriter.writeMessageList(202056002, (List) entry.getValue(), writer, SchemaRegistry.INSTANCE.schemaFor(list2.get(0).getClass()));
                return;
            case 11:
                SchemaWriter.writeBytesList(202056002, (List) entry.getValue(), writer);
                return;
            case 12:
                SchemaWriter.writeUInt32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 13:
                SchemaWriter.writeInt32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 14:
                SchemaWriter.writeSFixed32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 15:
                SchemaWriter.writeSFixed64List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 16:
                SchemaWriter.writeSInt32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 17:
                SchemaWriter.writeSInt64List(202056002, (List) entry.getValue(), writer, false);
                return;
            default:
                return;
        }
    }
}
