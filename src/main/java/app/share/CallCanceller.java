/*
 * A Kotlin one-argument function object that cancels the held call whenever it is invoked.
 */
package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import network.Cancellable;

/**
 * Cancels the call when invoked.
 */
public final class CallCanceller extends Lambda<Unit> implements Function1<Throwable, Unit> {

  public final Cancellable call;

  public CallCanceller(Cancellable call) {
    super(1);
    this.call = call;
  }

  @Override
  public Unit invoke(Throwable cause) {
    // The throwable passed in is ignored, so the call is cancelled even when the cause is null.
    call.cancel();
    return Unit.INSTANCE;
  }
}
