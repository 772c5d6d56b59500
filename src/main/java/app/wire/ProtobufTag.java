/*
 * Represents a ProtobufAnnotation value that carries a field tag and an integer encoding mode,
 * with value-based equals and hashCode.
 */
package app.wire;

public final class ProtobufTag implements ProtobufAnnotation {
    public final int tag;
    public final SerializationMode intEncoding;

    public ProtobufTag(int i, SerializationMode serializationMode) {
        this.tag = i;
        this.intEncoding = serializationMode;
    }

    @Override
    public final Class annotationType() {
        return ProtobufAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufAnnotation)) {
            return false;
        }
        ProtobufTag protobufTag = (ProtobufTag) ((ProtobufAnnotation) obj);
        return this.tag == protobufTag.tag && this.intEncoding.equals(protobufTag.intEncoding);
    }

    @Override
    public final int hashCode() {
        // Mixes the tag and the encoding hash each with a fixed constant and adds the results, so
        // equal tags with equal modes hash alike.
        return (this.tag ^ 14552422) + (this.intEncoding.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        int i = this.tag;
        String encoding = String.valueOf(this.intEncoding);
        // Presizes for the fixed text and tag digits on top of the encoding's length;
        // StringBuilder grows if that is too short.
        StringBuilder sb = new StringBuilder(encoding.length() + 67);
        sb.append("@com.google.firebase.encoders.proto.Protobuf(tag=");
        sb.append(i);
        sb.append("intEncoding=");
        sb.append(encoding);
        sb.append(")");
        return sb.toString();
    }
}
