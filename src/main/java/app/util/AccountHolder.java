package app.util;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.promotion.Promotion;
import entity.UpgradeInfo;

/**
 * Holds the app's remote configuration (upgrade and promotion prompts, how often the guide and the
 * VIP screen show at start, the Google sign-in client id, payment methods to leave out). No command
 * of the API delivers it, so the defaults below apply.
 */
public final class AccountHolder {
    public static final AccountHolder INSTANCE = new AccountHolder();

    private final Config config = new Config();

    private AccountHolder() {
    }

    public final Config getConfig() {
        return this.config;
    }

    /** Payment methods that must not be offered; null leaves none out. */
    public final List<String> getLikeList() {
        return this.config.getLikeList();
    }

    public static final class Config {
        @SerializedName("upgrade")
        private UpgradeInfo upgrade;

        @SerializedName("promotion")
        private Promotion promotion;

        /** Launches that show the guide. */
        @SerializedName("guideLimit")
        private int guideLimit = 1;

        /** Times the VIP screen is offered at start and after the guide. */
        @SerializedName("vipLimit")
        private int vipLimit = 1;

        /** Guide skips that still lead to the VIP screen. */
        @SerializedName("showLimit")
        private int showLimit = 1;

        /** Whether the guide offers its direct way into the app. */
        @SerializedName("vip")
        private boolean vip;

        @SerializedName("clientId")
        private String clientId;

        @SerializedName("likeList")
        private List<String> likeList;

        public final UpgradeInfo getUpgrade() {
            return this.upgrade;
        }

        public final Promotion getPromotion() {
            return this.promotion;
        }

        public final int getGuideLimit() {
            return this.guideLimit;
        }

        public final int getVipLimit() {
            return this.vipLimit;
        }

        public final int getShowLimit() {
            return this.showLimit;
        }

        public final boolean isVip() {
            return this.vip;
        }

        public final String getClientId() {
            return this.clientId;
        }

        public final List<String> getLikeList() {
            return this.likeList;
        }
    }
}
