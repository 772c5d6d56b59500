package app.model;

import json.JsonKey;
import util.Checks;

/**
 * Has no setters or value constructor; every field is bound to the JSON key shown above it.
 */
public final class ShareData {

    @JsonKey("key")
    private String key;

    @JsonKey("title")
    private String title;

    @JsonKey("content")
    private String content;

    @JsonKey("imgSign")
    private String imgSign;

    @JsonKey("shareType")
    private String shareType;

    @JsonKey("url")
    private String url;

    public final String getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * shareType must match exactly, so a null or unrecognised shareType makes isImage, isVideo and
     * isWebpage all false.
     */
    public final boolean isImage() {
        return Checks.areEqual(this.shareType, "image");
    }

    public final boolean isVideo() {
        return Checks.areEqual(this.shareType, "video");
    }

    /**
     * Compares all six fields, including key and imgSign, which have no getters.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareData)) {
            return false;
        }
        ShareData shareData = (ShareData) o;
        if (!Checks.areEqual(this.key, shareData.key)) {
            return false;
        }
        if (!Checks.areEqual(this.title, shareData.title)) {
            return false;
        }
        if (!Checks.areEqual(this.content, shareData.content)) {
            return false;
        }
        if (!Checks.areEqual(this.imgSign, shareData.imgSign)) {
            return false;
        }
        if (!Checks.areEqual(this.shareType, shareData.shareType)) {
            return false;
        }
        if (!Checks.areEqual(this.url, shareData.url)) {
            return false;
        }
        return true;
    }

    public final boolean isWebpage() {
        return Checks.areEqual(this.shareType, "webpage");
    }

    /**
     * Calls key.hashCode() and url.hashCode() directly, so both must be non-null; the other four
     * fields go through the helper.
     */
    @Override
    public int hashCode() {
        int hash = androidx.activity.result.d_2.b(this.content, androidx.activity.result.d_2.b(this.title, this.key.hashCode() * 31, 31), 31);
        return this.url.hashCode() + androidx.activity.result.d_2.b(this.shareType, androidx.activity.result.d_2.b(this.imgSign, hash, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.activity.result.d_2.c("ShareData(key='");
        builder.append(this.key);
        builder.append("', title='");
        builder.append(this.title);
        builder.append("', content='");
        builder.append(this.content);
        builder.append("', imgSign='");
        builder.append(this.imgSign);
        builder.append("', shareType='");
        builder.append(this.shareType);
        builder.append("', url='");
        return androidx.activity.b_2.d(builder, this.url, "')");
    }
}
