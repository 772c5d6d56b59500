/*
 * Shows a dialog whose window is pinned to the bottom of the screen, with three views that get
 * click listeners. One listener runs the take-photo callback and one runs the album callback, each
 * along with this dialog. The constructor inflates the layout through the lazy binding, sets it as
 * content and attaches the listeners. onCreate then stretches the window to full screen width,
 * wraps its height and sets bottom gravity.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.action.ActionClickListener;
import app.action.OptionClickListener;
import app.selvadex.DeviceInfo;
import app.ui.binding.InfoBinding;
import app.util.collect.CommonUtils;
import com.lorlabex.yingpai.R;
import kotlin.LazyKt;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressLint("NotifyDataSetChanged")
public final class PhotoDialog extends AppCompatDialog {

	public static final void showPhotoDialog(Context context, Function0 albumAction, Function0 takePhotoAction) {
		new PhotoDialog(context, albumAction, takePhotoAction).show();
	}

	public PhotoDialog(Context context, Function0<Unit> albumActionHandler, Function0<Unit> takePhotoActionHandler){
		super(context, R.style.Theme_BottomDialog);
		// getBinding works here because field initializers, including bindingLazy, run right after
		// the super constructor and before this body. The first call is what inflates the layout.
		setContentView(getBinding().root);
		var close = getBinding().icon;
		Intrinsics.checkNotNullExpressionValue(close,"binding.closeBtn");
		CommonUtils.setClickListener(close, new ActionClickListener(PhotoDialog.this, 8));
		var capture_btn = getBinding().subtitle;
		Intrinsics.checkNotNullExpressionValue(capture_btn,"binding.captureBtn");
		// TakePhotoListener invokes the take-photo callback first and only then dismisses this
		// dialog.
		CommonUtils.setClickListener(capture_btn,new TakePhotoListener(takePhotoActionHandler,PhotoDialog.this));

		TextView textView = getBinding().title;
		Intrinsics.checkNotNullExpressionValue(textView,"binding.albumBtn");
		CommonUtils.setClickListener(textView,new OptionClickListener(albumActionHandler,PhotoDialog.this,1));
	}

	public final InfoBinding getBinding() {
		return (InfoBinding)bindingLazy.getValue();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each step re-reads the window attributes and skips the change when there is no window.
		// For example, on a 1080 px wide screen the dialog becomes 1080 px wide.
		var lp = getWindow() != null ? getWindow().getAttributes() : null;
		if (lp != null)
			lp.width = DeviceInfo.INSTANCE.getScreenWidth();
		lp = getWindow() != null ? getWindow().getAttributes() : null;
		if (lp != null)
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//-2
		lp = getWindow() != null ? getWindow().getAttributes() : null;
		if (lp != null)
			lp.gravity = Gravity.BOTTOM;
	}
	
	public static final int ZERO = 0;

	public static final int dialogIndex = 0;
	
	public final Lazy bindingLazy = LazyKt.lazy(new BindingInflater());

	private final class BindingInflater extends Lambda implements Function0 {
		BindingInflater() {
			super(0);
		}

		@Override
		public Object invoke() {
			// The nested checks leave idInt at the last ID looked up, so a failure names the first
			// missing view. For example, with album_btn present but capture_btn absent, the
			// exception names capture_btn.
			View layoutView = PhotoDialog.this.getLayoutInflater().inflate(R.layout.dialog_simple_bottom_photo, null, false);
			int idInt = R.id.album_btn;
			TextView textView = (TextView) CommonUtils.findViewByIdDeep(layoutView,idInt);
			if(textView!=null){
				idInt = R.id.capture_btn;
				TextView textView1 = (TextView) CommonUtils.findViewByIdDeep(layoutView,idInt);
				if(textView1!=null){
					idInt = R.id.close_btn;
					ImageView imageView = (ImageView) CommonUtils.findViewByIdDeep(layoutView,idInt);
					if(imageView!=null){
						idInt = R.id.dialog_title;
						TextView textView2 = (TextView) CommonUtils.findViewByIdDeep(layoutView,idInt);
						if(textView2!=null){
							return new InfoBinding((ConstraintLayout) layoutView, textView, textView1, imageView, textView2);
						}
					}
				}
			}
			String resourceName = layoutView.getResources().getResourceName(idInt);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
	}
	
}
