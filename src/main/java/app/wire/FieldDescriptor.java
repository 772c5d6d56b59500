/*
 * Describes a message field by number, lite wire type, repetition, packing and enum map;
 * descriptors can be compared for ordering.
 */
package app.wire;

import com.google.protobuf.Internal;
import com.google.protobuf.WireFormat;

public interface FieldDescriptor extends Comparable {
  int getNumber();

  WireFormat.FieldType getLiteType();

  boolean isRepeated();

  boolean isPacked();

  Internal.EnumLiteMap getEnumType();
}
