package app.promotion;

import com.google.gson.annotations.SerializedName;

/**
 * Promotion popup of the app config (AccountHolder): image (sign or URL, with its size), the link
 * it opens, and the least time between two showings in milliseconds.
 */
public final class Promotion {
    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("link")
    private String link;

    @SerializedName("interval")
    private long interval;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getLink() {
        return this.link;
    }

    public final long getInterval() {
        return this.interval;
    }
}
