/*
 * A continuation object that keeps the state of SystemShareChannel's suspending share, so that the
 * share can be re-entered when the awaited work completes.
 */
package app.share;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of the suspending share of {@link SystemShareChannel}.
 */
@DebugMetadata(
    f = "SystemChannel.kt",
    l = {20},
    i = {},
    s = {},
    n = {},
    m = "share$suspendImpl",
    c = "com.lorlabex.yingpai.social.channels.SystemChannel")
public final class ShareSuspendContinuation extends ContinuationImpl {

  public final SystemShareChannel channel;
  public Object result;

  public int label;
  public Object data;

  public ShareSuspendContinuation(SystemShareChannel channel, Continuation<? super ShareSuspendContinuation> continuation) {
    super((Continuation) continuation);
    this.channel = channel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // This sets the top bit of label and then re-enters shareSuspendImpl with this continuation
    // and null host and request arguments. result keeps the value delivered on resumption.
    this.label |= (1 << 31);
    return SystemShareChannel.shareSuspendImpl(channel, null, null, this);
  }
}
