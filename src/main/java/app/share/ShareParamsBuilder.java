/*
 * A function applied to a mutable parameter map, which writes the share data request into it: the
 * command, the content type, the target platform and, for templates and artworks, the item id. It
 * only puts entries, so keys that were already present stay unless they are overwritten.
 */
package app.share;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.share.ShareContentType;
import app.share.ShareRequest;
import app.share.ShareTarget;

/**
 * Fills the request parameters for fetching the share data.
 */
public final class ShareParamsBuilder extends Lambda<Unit> implements Function1<Map<String, String>, Unit> {

  public final ShareRequest request;
  public final ShareTarget target;

  public ShareParamsBuilder(ShareRequest request, ShareTarget target) {
    super(1);
    this.request = request;
    this.target = target;
  }

  @Override
  public Unit invoke(Map<String, String> $this$params) {
    Intrinsics.checkNotNullParameter($this$params, "$this$params");
    $this$params.put("cmd", "RaldeRa.getShareDataV2");
    ShareContentType type = request.contentType;
    Objects.requireNonNull(type);
    // For example, a TEMPLATE request with id "42" for a target with key k gives type
    // TEMPLATE.key, platform k and templateId "42". An AUTHOR request gets type app and no id
    // entry.
    String v = (type == ShareContentType.AUTHOR) ? "app" : type.key;
    $this$params.put("type", v);

    $this$params.put("platform", target.key);

    if (request.contentType == ShareContentType.TEMPLATE) {
      String id = request.id;
      $this$params.put("templateId", id);
    } else if (request.contentType == ShareContentType.ARTWORK) {
      String id = request.id;
      $this$params.put("transcationId", id);
    }
    return Unit.INSTANCE;
  }
}
