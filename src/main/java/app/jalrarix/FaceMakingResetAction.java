package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

public final class FaceMakingResetAction extends yc.i_2 implements xc.a_2 {
   public final FaceMakingFragment fragment;

   public FaceMakingResetAction(FaceMakingFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      FaceMakingFragment fragment = this.fragment;
      // Progress is reset before the template is fetched again and the progress calculation
      // restarts.
      fragment.progress = 0;
      // totalSteps starts at Integer.MAX_VALUE, and the bar is cleared to match the reset.
      fragment.totalSteps = Integer.MAX_VALUE;
      fragment.getBinding().progressBar.setProgress(0);
      fragment.getViewModel().fetchTemplate();
      fragment.startCalculateProgress();
      return nc.i_2.a;
   }
}
