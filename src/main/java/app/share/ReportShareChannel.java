/*
 * A share channel with two targets that only open local screens. CONTRIBUTE is listed for every
 * content type and opens the contribute activity. REPORT is listed for author and template content
 * only, and opens the report activity. share returns its result directly without suspending. Any
 * target other than these two yields UNSUPPORTED and starts nothing.
 */
package app.share;

import android.content.Intent;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.share.GalleryHost;
import app.share.ShareContentType;
import app.share.ShareRequest;
import app.share.ShareResult;
import app.share.ShareTarget;

/**
 * Share channel whose targets open the report and contribute screens.
 */
public final class ReportShareChannel extends SocialChannel {

  public static final ShareTarget REPORT = new ShareTarget("report",
      R.mipmap.ic_share_report,
      R.string.report,
      ShareContentType.AUTHOR,
      ShareContentType.TEMPLATE
  );

  public static final ShareTarget CONTRIBUTE = new ShareTarget("contribute",
      R.mipmap.ic_share_contribute,
      R.string.contribute,
      ShareContentType.values()
  );

  public static final ReportShareChannel INSTANCE = new ReportShareChannel();

  @Override
  public List<ShareTarget> getTargets() {
    return CollectionsKt.listOf(REPORT, CONTRIBUTE);
  }

  @Override
  public Object share(GalleryHost host, ShareTarget target, ShareRequest request,
      Continuation<? super ShareResult> $completion) {
    ShareResult result = ShareResult.SUCCESS;
    Intent intent;
    if (Intrinsics.areEqual(target, CONTRIBUTE)) {
      intent = new Intent(host.getContext(), ContributeActivity.class);
    } else if (Intrinsics.areEqual(target, REPORT)) {
      intent = new Intent(host.getContext(), ReportActivity.class);
      intent.putExtra("extra.id", request.id);
      // This is true only for template requests; reporting an author request with id "7" sends
      // extra.id "7" and extra.boolean false.
      intent.putExtra("extra.boolean", request.contentType == ShareContentType.TEMPLATE);
    } else {
      return ShareResult.UNSUPPORTED;
    }
    // Only the two known targets reach this point, so the value returned here is always SUCCESS.
    host.startActivity(intent);
    return result;
  }
}
