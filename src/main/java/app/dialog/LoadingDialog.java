/*
 * Non-cancellable loading dialog that shows a progress bar and an optional message, built entirely
 * in the constructor.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ui.binding.ProgressBinding;

import app.util.collect.CommonUtils;

import com.lorlabex.yingpai.R;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LoadingDialog extends BaseDialog {
  public LoadingDialog(Context context, String msg) {
    super(context, R.style.Theme_Dialog);
    // Must be assigned before getBinding is first called below. This Lazy uses the default
    // synchronized mode and inflates dialog_loading on first access.
    this.binding = LazyKt.lazy(new Function0() {
      @Override
      public ProgressBinding invoke() {
        View view = getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
        int id = R.id.loading_text;
        TextView loadingText = (TextView) CommonUtils.findChildViewById(view, R.id.loading_text);
        if (loadingText != null) {
          id = R.id.progress_bar;
          ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) CommonUtils.findChildViewById(view, R.id.progress_bar);
          if (progressBar != null) {
            return new ProgressBinding((FrameLayout) view, loadingText, progressBar);
          }
        }
        // id names the view that was missing: loading_text if the label lookup failed, otherwise
        // progress_bar.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
      }
    });

    //设置不可取消
    setCancelable(false);
    //设置点击外侧不可取消
    setCanceledOnTouchOutside(false);

    // Forces inflation and sets the FrameLayout root as the dialog's content.
    this.setContentView(getBinding().container);

    // msg must not be null, since length() is called on it. An empty message clears and hides the
    // label, leaving only the progress bar visible.
    if (msg.length() > 0) {
      getBinding().label.setText(msg);
    } else {
      getBinding().label.setText("");
      TextView loadingText = getBinding().label;
      CommonUtils.hideView(loadingText);
    }
  }

  public final Lazy binding;

  public final ProgressBinding getBinding() {
    return (ProgressBinding)this.binding.getValue();
  }

}
