/*
 * Holds one banner's name, image sign and path as Gson reads them, with equals, hashCode and
 * toString based on all three values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Banner资源数据
 */
public final class BannerData {

    /**
     * Each field starts as an empty string, so a getter returns "" rather than null when the key
     * is absent from the JSON; the class has no setters.
     */
    @SerializedName("name")
    private String name = "";

    @SerializedName("imgSign")
    private String imgSign = "";

    @SerializedName("path")
    private String path = "";

    public final String getImgSign() {
        return this.imgSign;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerData)) {
            return false;
        }
        BannerData other = (BannerData) obj;
        if (!Intrinsics.areEqual((Object) this.name, (Object) other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.imgSign, (Object) other.imgSign)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.path, (Object) other.path);
    }

    public int hashCode() {
        int result = this.name.hashCode();
        // Calls hashCode on each field without null checks, combining them as (name*31 +
        // imgSign)*31 + path.
        return (((result * 31) + this.imgSign.hashCode()) * 31) + this.path.hashCode();
    }

    public String toString() {
        return "BannerData(name=" + this.name + ", imgSign=" + this.imgSign + ", path=" + this.path + ')';
    }
}
