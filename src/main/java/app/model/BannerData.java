package app.model;

import c3.b_2;

/**
 * Banner资源数据
 */
public final class BannerData {

    /**
     * Fields start as empty strings, not null. hashCode calls hashCode on each field with no null
     * check, so all three must stay non-null.
     */
    @db.b_2("name")
    private String name = "";

    @db.b_2("imgSign")
    private String imgSign = "";

    @db.b_2("path")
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
        if (!b_2.a((Object) this.name, (Object) other.name)) {
            return false;
        }
        if (!b_2.a((Object) this.imgSign, (Object) other.imgSign)) {
            return false;
        }
        return b_2.a((Object) this.path, (Object) other.path);
    }

    public int hashCode() {
        int result = this.name.hashCode();
        return (((result * 31) + this.imgSign.hashCode()) * 31) + this.path.hashCode();
    }

    public String toString() {
        return "BannerData(name=" + this.name + ", imgSign=" + this.imgSign + ", path=" + this.path + ')';
    }
}
