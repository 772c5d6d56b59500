package app.share;

/**
 * What is shared. The key is the value sent to the server (see ShareParamsBuilder).
 */
public enum ShareContentType {
    AUTHOR("author"),
    TEMPLATE("template"),
    ARTWORK("artwork"),
    APP("app");

    public final String key;

    ShareContentType(String key) {
        this.key = key;
    }
}
