/*
 * A no-argument Kotlin function that, when invoked, launches a coroutine in the activity's scope
 * to run VipRecoveryTask. It returns Unit at once without waiting for that coroutine. The
 * coroutine uses an empty context and default start, so it is scheduled immediately and is
 * cancelled with the activity's scope.
 */
package app.action;

import com.lorlabex.yingpai.ui.activity.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VipPurchaseAction extends Lambda implements Function0 {

  public final VipActivity activity;

  @Override
  public Object invoke() {
    VipActivity vipActivity = this.activity;
    int unused = VipActivity.NO_FLAG;
    BuildersKt.launch(vipActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new VipRecoveryTask(vipActivity).run(cont));
    return Unit.INSTANCE;
  }

  public VipPurchaseAction(VipActivity vipActivity) {
    super(0);
    this.activity = vipActivity;
  }
}
