/*
 * Handles protobuf extensions for messages that are ExtendableMessage instances. It reports
 * whether a message carries extensions, finds a registered extension by message and field number,
 * returns or freezes the message's extension set, and serializes one extension entry.
 * serializeExtension picks a SchemaWriter list writer from the ordinal of the entry's descriptor
 * type and writes the entry's value as a list under the descriptor's number.
 */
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
        // The entry key is an ExtensionDescriptor, and its number is the field number used when
        // writing.
        ExtensionDescriptor descriptor = ((ExtensionDescriptor) entry.getKey());
        return descriptor.number;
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
        // Each ordinal from 0 to 17 maps to one list writer, and ordinals 4 and 13 both use
        // writeInt32List. Numeric writers always get false as their last argument, the string and
        // bytes writers take no flag, and any higher ordinal writes nothing.
        switch (descriptor.type.ordinal()) {
            case 0:
                SchemaWriter.writeDoubleList(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 1:
                SchemaWriter.writeFloatList(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 2:
                SchemaWriter.writeInt64List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 3:
                SchemaWriter.writeUInt64List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 4:
                SchemaWriter.writeInt32List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 5:
                SchemaWriter.writeFixed64List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 6:
                SchemaWriter.writeFixed32List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 7:
                SchemaWriter.writeBoolList(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 8:
                SchemaWriter.writeStringList(descriptor.number, (List) entry.getValue(), writer);
                return;
            case 9:
                // Group and message lists need a schema, which is taken from the first element's
                // class. So a null or empty list returns without writing anything, and every
                // element is written with that one schema.
                List<?> list = (List) entry.getValue();
                if (list == null || list.isEmpty()) {
                    return;
                }
                SchemaWriter.writeGroupList(descriptor.number, (List) entry.getValue(), writer, SchemaRegistry.INSTANCE.schemaFor(list.get(0).getClass()));
                return;
            case 10:
                // Works as the group case does: for example, a list of two messages uses the
                // schema for the first message's class, and both are written under
                // descriptor.number.
                List<?> list2 = (List) entry.getValue();
                if (list2 == null || list2.isEmpty()) {
                    return;
                }
                SchemaWriter.writeMessageList(descriptor.number, (List) entry.getValue(), writer, SchemaRegistry.INSTANCE.schemaFor(list2.get(0).getClass()));
                return;
            case 11:
                SchemaWriter.writeBytesList(descriptor.number, (List) entry.getValue(), writer);
                return;
            case 12:
                SchemaWriter.writeUInt32List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 13:
                SchemaWriter.writeInt32List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 14:
                SchemaWriter.writeSFixed32List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 15:
                SchemaWriter.writeSFixed64List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 16:
                SchemaWriter.writeSInt32List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            case 17:
                SchemaWriter.writeSInt64List(descriptor.number, (List) entry.getValue(), writer, false);
                return;
            default:
                return;
        }
    }
}
