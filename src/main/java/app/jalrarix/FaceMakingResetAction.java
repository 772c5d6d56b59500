/*
 * Resets the fragment's making progress. It zeroes progress, sets totalSteps to Integer.MAX_VALUE,
 * clears the progress bar, fetches the template again and restarts the progress calculation.
 */
package app.jalrarix;

import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

public final class FaceMakingResetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final FaceMakingFragment fragment;

   public FaceMakingResetAction(FaceMakingFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      FaceMakingFragment fragment = this.fragment;
      fragment.progress = 0;
      fragment.totalSteps = Integer.MAX_VALUE;
      fragment.getBinding().progressBar.setProgress(0);
      fragment.getTemplateViewModel().fetchTemplate();
      fragment.startCalculateProgress();
      return kotlin.Unit.INSTANCE;
   }
}
