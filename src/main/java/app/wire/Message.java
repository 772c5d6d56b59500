/*
 * Serializable message contract: size, bytes, direct output, and builders for new or copied
 * instances.
 */
package app.wire;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

public interface Message extends MessageOrBuilder {
   void writeTo(CodedOutputStream output);

   ByteString toByteString();

   int getSerializedSize();

   AbstractMessageBuilder newBuilderForType();

   AbstractMessageBuilder toBuilder();
}
