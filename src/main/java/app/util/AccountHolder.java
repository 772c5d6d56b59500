package app.util;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import android.fast.http.api.Data;

import app.net.ApiFactory;
import app.network.ApiBuilder;
import app.network.ApiRequests;
import app.network.TypeToken;
import app.promotion.Promotion;
import app.remote.StartupInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import entity.UpgradeInfo;

/**
 * Holds the app's remote configuration (upgrade and promotion prompts, how often the guide and the
 * VIP screen show at start, the Google sign-in client id, payment methods to leave out). The launcher
 * loads it from the server (RaldeRa.getConfig) before it routes; until then, or when that fails, the
 * defaults below apply.
 */
public final class AccountHolder {
    public static final AccountHolder INSTANCE = new AccountHolder();

    private Config config = new Config();

    private AccountHolder() {
    }

    public final Config getConfig() {
        return this.config;
    }

    /** Loads the remote config, then hands the startup info on (also when the request fails). */
    public final void load(Function1<? super StartupInfo, ?> onLoaded) {
        Function1<ApiBuilder<Data<Config>>, Unit> block = api -> {
            api.params(params -> params.put("cmd", "RaldeRa.getConfig"));
            api.onSuccess(data -> {
                if (data.getRes() != null) {
                    config = data.getRes();
                }
                onLoaded.invoke(new StartupInfo());
            });
            api.onError(error -> onLoaded.invoke(new StartupInfo()));
            return Unit.INSTANCE;
        };
        ApiRequests.enqueue(ApiFactory.INSTANCE, new TypeToken<Data<Config>>() {}.type, block);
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
