/*
 * Holds the home page configuration as a list of banners, which Gson reads from the key banner;
 * equals and hashCode depend only on that list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * 首页配置信息：Banner
 */
public final class HomePageConf {

    /**
     * Stays null when the JSON has no banner key, so callers of getBanners must handle null;
     * hashCode then returns 0.
     */
    @SerializedName("banner")
    private List<BannerData> banners = null;

    public final List<BannerData> getBanners() {
        return this.banners;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomePageConf)) {
            return false;
        }
        return Intrinsics.areEqual(this.banners, ((HomePageConf) obj).banners);
    }

    public int hashCode() {
        List<BannerData> list = this.banners;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    public String toString() {
        return "HomePageConf(banner=" + this.banners + ')';
    }
}
