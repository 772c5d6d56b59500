package app.wire;

public interface Message extends MessageOrBuilder {
   void writeTo(CodedOutputStream output);

   ByteString toByteString();

   int getSerializedSize();

   AbstractMessageBuilder newBuilderForType();

   AbstractMessageBuilder toBuilder();
}
