package app.share;

/**
 * A share of one thing: its content type and id (template id, work id, author id; may be null).
 */
public final class ShareRequest {
    public final ShareContentType contentType;
    public final String id;

    public ShareRequest(ShareContentType contentType, String id) {
        this.contentType = contentType;
        this.id = id;
    }
}
