/*
 * Holds one share payload read from JSON through Gson: a key, a title, content, an image sign, a
 * URL and a shareType string that selects how the item is shared. Callers read title, content and
 * url through getters and branch on isImage, isVideo or isWebpage, each of which matches shareType
 * exactly. Equality and hashing cover all six fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ShareData {

    @SerializedName("key")
    private String key;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("imgSign")
    private String imgSign;

    @SerializedName("shareType")
    private String shareType;

    @SerializedName("url")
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
     * Exact, case-sensitive match. A null shareType gives false here and in isVideo and isWebpage,
     * so an absent or unknown type matches none of the three.
     */
    public final boolean isImage() {
        return Intrinsics.areEqual(this.shareType, "image");
    }

    public final boolean isVideo() {
        return Intrinsics.areEqual(this.shareType, "video");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareData)) {
            return false;
        }
        ShareData shareData = (ShareData) o;
        // Fields are compared null-safely, so two items that both lack a key still match at this
        // step.
        if (!Intrinsics.areEqual(this.key, shareData.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, shareData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, shareData.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgSign, shareData.imgSign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareType, shareData.shareType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, shareData.url)) {
            return false;
        }
        return true;
    }

    public final boolean isWebpage() {
        return Intrinsics.areEqual(this.shareType, "webpage");
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, key first and url last. Both key and url are
        // dereferenced directly, so hashing needs them to be non-null.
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
