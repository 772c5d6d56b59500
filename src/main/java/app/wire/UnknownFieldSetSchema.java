/*
 * Connects UnknownFieldSet to the UnknownFieldSchema contract. It reads and replaces a
 * GeneratedMessageLite's unknownFields, creates mutable sets, records varints, merges two sets by
 * concatenation, and freezes sets. It sizes and writes sets either as plain fields, delegating to
 * UnknownFieldSet, or in message-set form. The message-set size is stored in the same memoizedSize
 * field.
 */
package app.wire;

import java.util.Arrays;
import java.util.Objects;

public final class UnknownFieldSetSchema extends UnknownFieldSchema {
   @Override
   public final int getSerializedSizeAsMessageSet(Object message) {
      UnknownFieldSet fields = (UnknownFieldSet)message;
      int size = fields.memoizedSize;
      if (size == -1) {
         size = 0;

         // Every value must be a ByteString here. Type id 5 with 10 payload bytes gives a 4-byte
         // header, plus 1 tag, 1 length and 10 bytes, for 16.
         for(int index = 0; index < fields.count; ++index) {
            int tag = fields.tags[index];
            ByteString bytes = (ByteString)fields.values[index];
            // 8, 16 and 24 are the wire-type-0 tags of fields 1, 2 and 3, each one byte, the same
            // length as the real tags 11, 12, 16 and 26.
            int itemTagSize = CodedOutputStream.computeUInt32Size(8);
            int length = bytes.size();
            int typeIdTagSize = CodedOutputStream.computeUInt32Size(16);
            int header = CodedOutputStream.computeUInt32Size(tag >>> 3) + typeIdTagSize + (itemTagSize + itemTagSize);
            int messageTagSize = CodedOutputStream.computeUInt32Size(24);
            size += CodedOutputStream.computeUInt32Size(length) + length + messageTagSize + header;
         }

         fields.memoizedSize = size;
      }

      return size;
   }

   @Override
   public final Object merge(Object message, Object other) {
      UnknownFieldSet empty = UnknownFieldSet.EMPTY;
      UnknownFieldSet additions = (UnknownFieldSet)other;
      // An addition with zero entries equals EMPTY, so the base object itself is returned, not a
      // copy.
      if (additions.equals(empty)) {
         return message;
      } else {
         UnknownFieldSet base = (UnknownFieldSet)message;
         // Base entries keep their slots and additions follow, so 2 + 3 entries give 5, with
         // additions in slots 2 to 4. The result is a new mutable set, and neither input is
         // changed.
         int total = base.count + additions.count;
         int[] tags = Arrays.copyOf(base.tags, total);
         System.arraycopy(additions.tags, 0, tags, base.count, additions.count);
         Object[] values = Arrays.copyOf(base.values, total);
         System.arraycopy(additions.values, 0, values, base.count, additions.count);
         return new UnknownFieldSet(total, tags, values, true);
      }
   }

   /**
    * Freezes the message's current set in place, so later addField calls on it throw
    * UnsupportedOperationException.
    */
   @Override
   public final void makeImmutable(Object message) {
      ((GeneratedMessageLite)message).unknownFields.mutable = false;
   }

   // Each entry is written as a message-set item group.
   @Override
   public final void writeAsMessageSetTo(Object message, ProtoWriter writer) {
      UnknownFieldSet fields = (UnknownFieldSet)message;

      for(int index = 0; index < fields.count; ++index) {
         // The field number of each stored tag is used as the message-set type id.
         int typeId = fields.tags[index] >>> 3;
         Object value = fields.values[index];
         Objects.requireNonNull(writer);
         ArrayCodedOutputStream stream;
         // Raw bytes go out through writeBytes on field 3. Any other value must be a Message,
         // written by hand as tag 26 (field 3, length-delimited), its size, then its body.
         if (value instanceof ByteString) {
            CodedOutputStream output = writer.output;
            ByteString bytes = (ByteString)value;
            // writer.output must be an ArrayCodedOutputStream, or this cast throws
            // ClassCastException.
            stream = (ArrayCodedOutputStream)output;
            // 11 opens a field-1 group (1 << 3 | 3) and 12 later closes it (1 << 3 | 4), with the
            // type id written in field 2 between them.
            stream.writeUInt32NoTag(11);
            stream.writeUInt32(2, typeId);
            stream.writeBytes(3, bytes);
         } else {
            CodedOutputStream output = writer.output;
            Message item = (Message)value;
            stream = (ArrayCodedOutputStream)output;
            stream.writeUInt32NoTag(11);
            stream.writeUInt32(2, typeId);
            stream.writeUInt32NoTag(26);
            stream.writeUInt32NoTag(item.getSerializedSize());
            item.writeTo(output);
         }

         stream.writeUInt32NoTag(12);
      }
   }

   @Override
   public final int getSerializedSize(Object fields) {
      return ((UnknownFieldSet)fields).getSerializedSize();
   }

   @Override
   public final Object getFromMessage(Object message) {
      // Returns the message's own set, so changes made through it affect the message.
      return ((GeneratedMessageLite)message).unknownFields;
   }

   @Override
   public final Object newBuilder() {
      return UnknownFieldSet.newMutableInstance();
   }

   @Override
   public final void addVarint(Object fields, int fieldNumber, long value) {
      // Shifting leaves the low three bits zero, which is the varint wire type, so field 3 becomes
      // tag 24.
      Long boxed = value;
      ((UnknownFieldSet)fields).addField(fieldNumber << 3, boxed);
   }

   @Override
   public final void setToMessage(Object message, Object fields) {
      UnknownFieldSet unknownFields = (UnknownFieldSet)fields;
      ((GeneratedMessageLite)message).unknownFields = unknownFields;
   }

   @Override
   public final void writeTo(Object fields, ProtoWriter writer) {
      ((UnknownFieldSet)fields).writeTo(writer);
   }
}
