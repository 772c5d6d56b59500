package entity;

import com.google.gson.annotations.SerializedName;

/**
 * Upgrade prompt of the app config (AccountHolder): the offered version, title, HTML content, the
 * URL to open, and the least time between two prompts in milliseconds.
 */
public final class UpgradeInfo {
    @SerializedName("version")
    private String version;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("url")
    private String url;

    @SerializedName("interval")
    private long interval;

    public final String getVersion() {
        return this.version;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getUrl() {
        return this.url;
    }

    public final long getInterval() {
        return this.interval;
    }
}
