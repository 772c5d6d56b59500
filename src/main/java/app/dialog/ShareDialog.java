package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.fast.ui.table.FixedTableView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.action.DispatchClickListener;
import app.action.ViewClickListener;
import app.share.ShareTarget;
import app.ui.binding.TableBinding;
import app.util.DimenUtils;
import app.util.collect.CommonUtils;
import app.view.ViewUtilsHelper;
import com.lorlabex.yingpai.R;
import f.c_2;
import oc.k_2;
import w8.fb_2;
import xc.l_2;

import java.util.List;

public final class ShareDialog extends com.google.android.material.bottomsheet.b_2 {
	public ShareDialog(List<ShareTarget> items, l_2<? super ShareTarget, nc.i_2> onItemClick, xc.a_2<nc.i_2> onCancelAction) {
		super();
		this.items = items;
		// A listener taking any supertype of ShareTarget also takes ShareTarget, so narrowing the
		// stored type loses nothing.
		this.onItemClick = (l_2<ShareTarget, nc.i_2>) onItemClick;
		this.onCancelAction = onCancelAction;
	}

	@Override
	public void M(Bundle savedInstanceState) {
		super.M(savedInstanceState);
		t0(0, R.style.Theme_Dialog);
	}

	@Override
	public View N(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState
	) {
		c3.b_2.g(inflater,"inflater");
		// The view comes from the binding, not from the given inflater.
		ConstraintLayout constraintLayout = getBinding().root;
		c3.b_2.f(constraintLayout,"binding.root");
		return constraintLayout;
	}

	@Override
	public void Z(View view, Bundle savedInstanceState
	) {
		c3.b_2.g(view,"view");
		f5.c_2 adapter = new f.a_2(k_2.d0(items),0,null, 6);
		adapter.b(ShareTarget.class,new android.support.v4.media.a_2() {
		@Override
        public RecyclerView.d0_2 u(Context context, ViewGroup parent) {
            TextView textView = new TextView(context);
            int color = d1.b_2.b(context, R.color.golden);
            textView.setTextColor(color);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value is taken as pixels.
            textView.setTextSize(0,DimenUtils.sp(Integer.valueOf(12)));
            textView.setSingleLine(true);
            // Gravity 1 is Gravity.CENTER_HORIZONTAL.
            textView.setGravity(1);
            textView.setCompoundDrawablePadding((int)DimenUtils.dp(10));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full-width rows with height from
            // content.
            textView.setLayoutParams(new h.a_2.a_3(-1, -2));
            return new c_2(textView);
		}

		@Override
		public void t(RecyclerView.d0_2 viewHolder, Object object) {
			c_2 holder = (c_2) viewHolder;
			ShareTarget item = (ShareTarget) object;
			c3.b_2.g(item,"item");
            TextView textView = (TextView) holder.itemView;
			ViewUtilsHelper.setStartDrawable(textView, item.iconRes);
			textView.setText(item.title);
			// The listener is set on every bind, so a reused holder dispatches for the item it now
			// shows.
			holder.a.setOnClickListener(new DispatchClickListener(ShareDialog.this,item,1));
		}});
		TableBinding tableBinding = getBinding();
		FixedTableView fixedTableView = tableBinding.table;
		fixedTableView.setAdapter(adapter);
		AppCompatButton appCompatButton = getBinding().button;
		c3.b_2.f(appCompatButton,"binding.cancelBtn");
		CommonUtils.setClickListener(appCompatButton,new ViewClickListener(this,6));
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		c3.b_2.g(dialog,"dialog");
		xc.a_2<nc.i_2> function0 = onCancelAction;
		if (function0!=null) {
			function0.a();
		}
	}

	public final TableBinding getBinding() {
		return (TableBinding) bindingLazy.getValue();
	}
	public final List<ShareTarget> items;

	public final l_2<ShareTarget, nc.i_2> onItemClick;

	public final xc.a_2<nc.i_2> onCancelAction;

	public static final int ZERO = 0;

	public final nc.c_2 bindingLazy = fb_2.v(new BindingInflater());

	private final class BindingInflater extends yc.i_2 implements xc.a_2 {
		BindingInflater() {
			super(0);
		}

		@Override
		public Object a() {
			View layoutView = ShareDialog.this.w().inflate(R.layout.dialog_share, null, false);
			int idInt = R.id.cancel_btn;
			AppCompatButton appCompatButton = (AppCompatButton) CommonUtils.findViewByIdDeep(layoutView, idInt);
			if (appCompatButton!=null) {
				idInt = R.id.table_view;
				FixedTableView fixedTableView = (FixedTableView) CommonUtils.findViewByIdDeep(layoutView, idInt);
				if (fixedTableView!=null) {
					idInt = com.youth.banner.R.id.title;
					TextView textView = (TextView) CommonUtils.findViewByIdDeep(layoutView, idInt);
					if (textView!=null) {
						return new TableBinding((ConstraintLayout) layoutView, appCompatButton, fixedTableView, textView);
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
