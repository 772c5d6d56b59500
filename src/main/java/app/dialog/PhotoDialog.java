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
import w8.fb_2;

@SuppressLint("NotifyDataSetChanged")
public final class PhotoDialog extends n.p_2 {

	/**
	 * Builds and shows at once; each call makes a new instance.
	 */
	public static final void showPhotoDialog(Context context, xc.a_2 albumAction, xc.a_2 takePhotoAction) {
		new PhotoDialog(context, albumAction, takePhotoAction).show();
	}

	public PhotoDialog(Context context, xc.a_2<nc.i_2> albumActionHandler, xc.a_2<nc.i_2> takePhotoActionHandler){
		super(context, R.style.Theme_BottomDialog);
		// Field initializers run before the constructor body, so bindingLazy is set when this line
		// reads it, though it is declared further down.
		setContentView(getBinding().root);
		var close = getBinding().icon;
		c3.b_2.f(close,"binding.closeBtn");
		CommonUtils.setClickListener(close, new ActionClickListener(PhotoDialog.this, 8));
		var capture_btn = getBinding().subtitleText;
		c3.b_2.f(capture_btn,"binding.captureBtn");
		// Capture runs the take-photo action, then dismisses the dialog.
		CommonUtils.setClickListener(capture_btn,new TakePhotoListener(takePhotoActionHandler,PhotoDialog.this));

		TextView textView = getBinding().titleText;
		c3.b_2.f(textView,"binding.albumBtn");
		CommonUtils.setClickListener(textView,new OptionClickListener(albumActionHandler,PhotoDialog.this,1));
	}

	public final InfoBinding getBinding() {
		return (InfoBinding)bindingLazy.getValue();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
	
	public final nc.c_2 bindingLazy = fb_2.v(new BindingInflater());

	private final class BindingInflater extends yc.i_2 implements xc.a_2 {
		BindingInflater() {
			super(0);
		}

		@Override
		public Object a() {
			// Inflated with no parent; the window attributes in onCreate set the size.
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
			// idInt still holds the id of the first lookup that failed, so the message names that
			// view.
			String resourceName = layoutView.getResources().getResourceName(idInt);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
	}
	
}
