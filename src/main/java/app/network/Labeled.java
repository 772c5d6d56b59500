package app.network;

/** A request body that names itself; the label is the multipart filename. */
public interface Labeled {
    String getLabel();
}
