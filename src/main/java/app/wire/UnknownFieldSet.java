/*
 * Holds protobuf fields that have no declared slot, as two parallel arrays where the first count
 * slots are in use. Each tag keeps the wire type in its low three bits and the field number above
 * them. getSerializedSize and writeTo walk the entries in insertion order with matching cases per
 * wire type, and the size is cached. addField appends while the set is mutable, and equals and
 * hashCode look only at used slots.
 */
package app.wire;

import java.util.Arrays;

public final class UnknownFieldSet {
   /**
    * Shared zero-entry instance, created immutable, so addField on it throws
    * UnsupportedOperationException.
    */
   public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
   public boolean mutable;
   public int count;
   public int[] tags;
   public Object[] values;
   /**
    * -1 means no size has been computed yet; any other value is returned as is.
    */
   public int memoizedSize = -1;

   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int index = 0; index < this.count; ++index) {
            int tag = this.tags[index];
            // Example: tag 42, binary 101010, gives field 5 and wire type 2.
            int fieldNumber = tag >>> 3;
            switch(tag & 7) {
            case 0:
               long varint = (Long)this.values[index];
               // Shifting the field number by three rebuilds a tag with wire type 0, whose varint
               // length equals the real tag's length.
               int varintHeaderSize = CodedOutputStream.computeUInt32Size(fieldNumber << 3);
               // Example: field 1 holding 300 costs 1 tag byte plus 2 varint bytes, so 3.
               size += CodedOutputStream.computeUInt64Size(varint) + varintHeaderSize;
               break;
            case 1:
               ((Long)this.values[index]).longValue();
               // A fixed64 payload is always 8 bytes; only the tag length varies with the field
               // number.
               size += CodedOutputStream.computeUInt32Size(fieldNumber << 3) + 8;
               break;
            case 2:
               ByteString bytes = (ByteString)this.values[index];
               int bytesHeaderSize = CodedOutputStream.computeUInt32Size(fieldNumber << 3);
               int length = bytes.size();
               // Length prefix, payload and tag: 3 bytes on field 2 give 1 + 3 + 1 = 5.
               size += CodedOutputStream.computeUInt32Size(length) + length + bytesHeaderSize;
               break;
            case 3:
               int tagSize = CodedOutputStream.computeTagSize(fieldNumber);
               // A group is framed by a start tag and an end tag of equal length around the nested
               // set's own size.
               int groupTagsSize = tagSize + tagSize;
               size += ((UnknownFieldSet)this.values[index]).getSerializedSize() + groupTagsSize;
               break;
            case 5:
               ((Integer)this.values[index]).intValue();
               // A fixed32 payload is always 4 bytes.
               size += CodedOutputStream.computeUInt32Size(fieldNumber << 3) + 4;
               break;
            default:
               int errorCode = WireFormatErrors.code;
               // Wire types 4, 6 and 7 have no stored form, so sizing stops with
               // IllegalStateException.
               throw new IllegalStateException(new InvalidWireTypeException());
            }
         }

         // Cached so later calls return without walking the entries again.
         this.memoizedSize = size;
         return size;
      }
   }

   public final void writeTo(ProtoWriter writer) {
      if (this.count != 0) {
         for(int index = 0; index < this.count; ++index) {
            int tag = this.tags[index];
            Object value = this.values[index];
            int fieldNumber = tag >>> 3;
            switch(tag & 7) {
            case 0:
               // Each write emits the tag for the field and wire type, then the value, in the same
               // order that sizing counts them.
               writer.output.writeUInt64(fieldNumber, (Long)value);
               break;
            case 1:
               writer.output.writeFixed64(fieldNumber, (Long)value);
               break;
            case 2:
               ByteString bytes = (ByteString)value;
               writer.output.writeBytes(fieldNumber, bytes);
               break;
            case 3:
               // The nested set is written between a start-group tag (wire type 3) and an
               // end-group tag (wire type 4) for the same field.
               writer.output.writeTag(fieldNumber, 3);
               ((UnknownFieldSet)value).writeTo(writer);
               writer.output.writeTag(fieldNumber, 4);
               break;
            case 5:
               int fixed = (Integer)value;
               writer.output.writeFixed32(fieldNumber, fixed);
               break;
            default:
               int errorCode = WireFormatErrors.code;
               // An unknown wire type here throws RuntimeException wrapping
               // InvalidWireTypeException, not IllegalStateException as in sizing.
               throw new RuntimeException(new InvalidWireTypeException());
            }
         }

      }
   }

   /**
    * New sets start empty and mutable, with room for eight entries.
    */
   public UnknownFieldSet() {
      this(0, new int[8], new Object[8], true);
   }

   /**
    * Arrays are stored as given and not copied, and both must hold at least count slots, because
    * the loops index up to count.
    */
   public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
      this.count = count;
      this.tags = tags;
      this.values = values;
      this.mutable = mutable;
   }

   public static UnknownFieldSet newMutableInstance() {
      return new UnknownFieldSet();
   }

   public final void addField(int tag, Object value) {
      if (this.mutable) {
         int count = this.count;
         int[] tags = this.tags;
         // Only tags.length is checked, so values must be at least as long as tags.
         if (count == tags.length) {
            // Below 4 entries the arrays grow by 8, otherwise by half. A full array of 0 slots
            // becomes 8, 8 becomes 12, and 12 becomes 18.
            int newLength = count + (count < 4 ? 8 : count >> 1);
            this.tags = Arrays.copyOf(tags, newLength);
            this.values = Arrays.copyOf(this.values, newLength);
         }

         this.tags[count] = tag;
         this.values[count] = value;
         this.count = count + 1;
      } else {
         // Sets built immutable, or frozen by makeImmutable, refuse additions.
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof UnknownFieldSet)) {
         return false;
      } else {
         UnknownFieldSet that = (UnknownFieldSet)other;
         int count = this.count;
         // Count first, then tags, then values, and only over used slots, so spare capacity never
         // affects the result; every used value must be non-null.
         if (count == that.count) {
            int[] tags = this.tags;
            int[] otherTags = that.tags;

            for(int index = 0; index < count; ++index) {
               if (tags[index] != otherTags[index]) {
                  return false;
               }
            }

            Object[] values = this.values;
            Object[] otherValues = that.values;
            int valueCount = this.count;

            for(int index = 0; index < valueCount; ++index) {
               if (!values[index].equals(otherValues[index])) {
                  return false;
               }
            }

            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int count = this.count;
      // 527 is 17 * 31, so this is (17 * 31 + count) * 31. For count 1 this gives 528 * 31 =
      // 16368.
      int result = (count + 527) * 31;
      int[] tags = this.tags;
      // Tag and value hashes each start at 17 and fold in 31 times per used slot, so sets that are
      // equal here hash equally.
      int tagHash = 17;

      for(int index = 0; index < count; ++index) {
         tagHash = tagHash * 31 + tags[index];
      }

      int combined = (result + tagHash) * 31;
      Object[] values = this.values;
      int valueCount = this.count;
      int valueHash = 17;

      for(int index = 0; index < valueCount; ++index) {
         valueHash = valueHash * 31 + values[index].hashCode();
      }

      return combined + valueHash;
   }
}
