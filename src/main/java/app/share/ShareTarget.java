package app.share;

import java.util.Arrays;
import java.util.List;

import com.lorlabex.yingpai.R;

/**
 * One entry of the share sheet: the platform key, its icon and label, and the content types it takes.
 */
public final class ShareTarget {
    /** TikTok: GoogleChannel sends this target straight to the TikTok app. */
    public static final ShareTarget TIKTOK = new ShareTarget("tiktok",
            R.mipmap.ic_share_more,
            R.string.tiktok,
            ShareContentType.TEMPLATE,
            ShareContentType.ARTWORK
    );

    public final String key;
    public final int iconRes;
    public final int labelRes;
    public final List<ShareContentType> types;

    public ShareTarget(String key, int iconRes, int labelRes, ShareContentType... types) {
        this.key = key;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.types = Arrays.asList(types);
    }
}
