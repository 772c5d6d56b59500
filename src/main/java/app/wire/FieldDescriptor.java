package app.wire;

public interface FieldDescriptor extends Comparable {
  int getNumber();

  LiteType getLiteType();

  boolean isRepeated();

  boolean isPacked();

  EnumType getEnumType();
}
