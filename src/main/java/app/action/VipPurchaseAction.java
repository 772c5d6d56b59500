package app.action;

import com.lorlabex.yingpai.ui.activity.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda run after the VIP purchase flow.
 */
public final class VipPurchaseAction extends Lambda implements Function0 {

  public final VipActivity activity;

  @Override
  public Object invoke() {
    VipActivity vipActivity = this.activity;
    int unused = VipActivity.NO_FLAG;
    b9.u_2.u(vipActivity, null, 0, new TemplateListViewModel(vipActivity, null), 3, null);
    return Unit.INSTANCE;
  }

  public VipPurchaseAction(VipActivity vipActivity) {
    super(0);
    this.activity = vipActivity;
  }
}
