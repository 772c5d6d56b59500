/*
 * A no-argument Kotlin function whose invoke starts the VIP purchase on the held activity, tagged
 * with the source btnClick, and returns Unit.
 */
package app.action;

import com.lorlabex.yingpai.ui.activity.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipActivityClickAction extends Lambda implements Function0 {

  public final VipActivity activity;

  @Override
  public Object invoke() {
    VipActivity.startPurchase(this.activity, "btnClick");
    return Unit.INSTANCE;
  }

  public VipActivityClickAction(VipActivity vipActivity) {
    super(0);
    this.activity = vipActivity;
  }
}
