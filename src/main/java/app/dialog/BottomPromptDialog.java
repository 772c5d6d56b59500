/*
 * Shows a bottom sheet with a title, a content text and up to two buttons. Companion.show resolves
 * defaults from a bit mask, writes every value into static fields, creates the fragment, sets
 * whether it can be cancelled and shows it through the given FragmentManager. When the view is
 * built, onViewCreated reads those statics back into the lazily inflated PromptBinding and either
 * wires or hides the negative button. Because configuration passes through statics, any instance
 * displays the values from the most recent show call.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.action.ActionClickListener;
import app.action.ViewClickListener;

import app.ui.binding.PromptBinding;

import app.util.collect.CommonUtils;

import com.lorlabex.yingpai.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentManager;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BottomPromptDialog extends BottomSheetDialogFragment {

  /**
   * Single shared holder for the show entry point; its marker-taking constructor is called with
   * null.
   */
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}

    /**
     * 显示底部提示弹窗
     *
     * @param title           标题
     * @param content         内容
     * @param positiveText    确定按钮的文字
     * @param negativeText    取消按钮的文字
     * @param gravity         内容的对齐方式
     * @param hideNegative    是否隐藏cancel
     * @param cancelable      窗口是否可取消
     * @param defaultsMask    为1的位表示对应参数使用默认值
     * @return                显示的弹窗
     */
    public static BottomPromptDialog show(
        Companion companion,
        FragmentManager fragmentManager,
        String title,
        CharSequence content,
        String positiveText,
        Function0 positiveListener,
        String negativeText,
        Function0 negativeListener,
        int gravity,
        boolean hideNegative,
        boolean cancelable,
        int defaultsMask) {
      // Each set bit replaces the passed argument with its default. Bits 0x1 and 0x4 are not
      // tested, so fragmentManager and content are always used as given. Example: defaultsMask
      // 0x82 sets title to "" and gravity to TOP|START and keeps every other argument.
      if ((defaultsMask & 2) != 0) {
        title = "";
      }
      if ((defaultsMask & 8) != 0) {
        positiveText = "";
      }
      if ((defaultsMask & 0x10) != 0) {
        positiveListener = null;
      }
      if ((defaultsMask & 0x20) != 0) {
        negativeText = "";
      }
      if ((defaultsMask & 0x40) != 0) {
        negativeListener = null;
      }
      if ((defaultsMask & 0x80) != 0) {
        // This default differs from the field's initial Gravity.START: a call that defaults
        // gravity also pins the content to the top.
        gravity = Gravity.TOP | Gravity.START;
      }
      if ((defaultsMask & 0x100) != 0) {
        hideNegative = false;
      }
      if ((defaultsMask & 0x200) != 0) {
        cancelable = true;
      }
      // The statics must be written before the new instance is shown, because onViewCreated reads
      // them rather than fragment arguments.
      BottomPromptDialog.title = title;
      BottomPromptDialog.content = content;
      BottomPromptDialog.gravity = gravity;
      BottomPromptDialog.positiveText = positiveText;
      BottomPromptDialog.negativeText = negativeText;
      BottomPromptDialog.positiveListener = positiveListener;
      BottomPromptDialog.negativeListener = negativeListener;
      BottomPromptDialog.hideNegative = hideNegative;
      BottomPromptDialog dialog = new BottomPromptDialog();
      // A fresh instance relies on the fragment-level flag. getDialog() is normally null until
      // show creates the dialog, so the second call only matters if a dialog already exists.
      dialog.setCancelable(cancelable);
      Dialog shownDialog = dialog.getDialog();
      if (shownDialog != null) {
        shownDialog.setCancelable(cancelable);
      }
      // The class name serves as the fragment tag, so every instance shares one tag.
      dialog.show(fragmentManager, BottomPromptDialog.class.getName());
      return dialog;
    }
  }

  /**
   * Written by Companion.show and read back in onViewCreated; gravity applies to the content text
   * only.
   */
  public static String title = "";
  public static CharSequence content = "";
  public static int gravity = Gravity.START;
  public static String positiveText = "";
  public static String negativeText = "";
  public static Function0<Unit> positiveListener;
  public static Function0<Unit> negativeListener;
  public static boolean hideNegative;

  public final Lazy binding;

  public BottomPromptDialog() {
    this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
      @NotNull
      @Override
      public PromptBinding invoke() {
        // id tracks the view being checked, so a missing view is named in the thrown exception.
        // Content is checked first and the positive button last.
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_prompt, null, false);
        int id = R.id.dialog_content;
        TextView dialogContent = (TextView) CommonUtils.findChildViewById(view, R.id.dialog_content);
        if (dialogContent != null) {
          id = R.id.dialog_title;
          TextView dialogTitle = (TextView) CommonUtils.findChildViewById(view, R.id.dialog_title);
          if (dialogTitle != null) {
            id = R.id.negative_btn;
            AppCompatButton negativeBtn = (AppCompatButton) CommonUtils.findChildViewById(view, R.id.negative_btn);
            if (negativeBtn != null){
              id = R.id.positive_btn;
              AppCompatButton positiveBtn = (AppCompatButton) CommonUtils.findChildViewById(view, R.id.positive_btn);
              if (positiveBtn != null) {
                return new PromptBinding((ConstraintLayout) view, dialogContent, dialogTitle, negativeBtn, positiveBtn);
              }
            }
          }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
      }
    });
  }

  @NotNull
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    ConstraintLayout v = this.getBinding().root;
    return (View) v;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setStyle(0, R.style.Theme_Dialog);
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    this.getBinding().dialogTitle.setText((CharSequence)title);
    this.getBinding().dialogContent.setGravity(gravity);
    this.getBinding().dialogContent.setText(content);
    // Empty or null button text leaves the layout's own label in place.
    if (!TextUtils.isEmpty(positiveText)) {
      this.getBinding().positiveBtn.setText((CharSequence)positiveText);
    }

    if (!TextUtils.isEmpty(negativeText)) {
      this.getBinding().negativeBtn.setText((CharSequence)negativeText);
    }

    AppCompatButton positiveBtn = this.getBinding().positiveBtn;
    CommonUtils.setClickListener(positiveBtn, new ActionClickListener((Object)this, 6));

    // When hideNegative is set, the button is hidden and gets no listener, so the sheet offers a
    // single action.
    if (hideNegative) {
      AppCompatButton negativeBtn = this.getBinding().negativeBtn;
      CommonUtils.hideView(negativeBtn);
    } else {
      AppCompatButton negativeBtn = this.getBinding().negativeBtn;
      CommonUtils.setClickListener(negativeBtn, new ViewClickListener((Object)this, 5));
    }
  }

  public final PromptBinding getBinding() {
    return (PromptBinding)this.binding.getValue();
  }
}
