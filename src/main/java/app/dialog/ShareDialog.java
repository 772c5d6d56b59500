/*
 * Presents a list of share targets in a bottom sheet with a cancel button. The caller passes the
 * targets, a per-target click callback and an optional cancel callback. onCreateView returns the
 * lazily inflated layout root. onViewCreated then fills its table with one centered text-and-icon
 * cell per target, each wired to a listener that receives this sheet and the target. Cancelling
 * the sheet runs the cancel callback when one was given.
 */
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
import dimens.DimenUtils;
import app.util.collect.CommonUtils;
import app.view.ViewUtilsHelper;
import com.lorlabex.yingpai.R;
import adapter.ItemViewHolder;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import java.util.List;
import adapter.DefaultItem;
import adapter.ItemAdapter;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareDialog extends BottomSheetDialogFragment {
	/**
	 * The form the system uses to re-create the sheet, e.g. after a rotation; it comes back with
	 * no targets.
	 */
	public ShareDialog() {
		this(CollectionsKt.emptyList(), null, null);
	}

	public ShareDialog(List<ShareTarget> items, Function1<? super ShareTarget, Unit> onItemClick, Function0<Unit> onCancelAction) {
		super();
		this.items = items;
		// The unchecked cast narrows the wildcard type. It holds because a function that accepts
		// any supertype of ShareTarget also accepts ShareTarget.
		this.onItemClick = (Function1<ShareTarget, Unit>) onItemClick;
		this.onCancelAction = onCancelAction;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
		setStyle(0, R.style.Theme_Dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState
	) {
		Intrinsics.checkNotNullParameter(inflater,"inflater");
		// The passed inflater and container are not used. The binding inflates through the
		// fragment's own layout inflater with no parent, and the same lazily created view is
		// returned for this instance.
		ConstraintLayout constraintLayout = getBinding().root;
		Intrinsics.checkNotNullExpressionValue(constraintLayout,"binding.root");
		return constraintLayout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState
	) {
		Intrinsics.checkNotNullParameter(view,"view");
		// The adapter gets a new mutable copy of items, so changes it makes do not reach the
		// caller's list.
		DefaultItem adapter = new DefaultItem(CollectionsKt.toMutableList(items), 0, null);
		adapter.register(ShareTarget.class, new ItemAdapter<ShareTarget>() {
		@Override
        public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
            TextView textView = new TextView(context);
            int color = ContextCompat.getColor(context, R.color.golden);
            textView.setTextColor(color);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from DimenUtils.sp is applied as
            // raw pixels.
            textView.setTextSize(0,DimenUtils.sp(Integer.valueOf(12)));
            textView.setSingleLine(true);
            // Gravity 1 is Gravity.CENTER_HORIZONTAL, which centers the label under its top icon.
            textView.setGravity(1);
            textView.setCompoundDrawablePadding((int)DimenUtils.dp(10));
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each cell takes the
            // full width it is given.
            textView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new ItemViewHolder(textView);
		}

		@Override
		public void bind(RecyclerView.ViewHolder viewHolder, Object object) {
			ItemViewHolder holder = (ItemViewHolder) viewHolder;
			ShareTarget item = (ShareTarget) object;
			Intrinsics.checkNotNullParameter(item,"item");
            TextView textView = (TextView) holder.itemView;
			ViewUtilsHelper.setTopDrawable(textView, item.iconRes);
			textView.setText(item.labelRes);
			// The listener is set on every bind, replacing the one from the previous target when a
			// holder is reused.
			holder.itemView.setOnClickListener(new DispatchClickListener(ShareDialog.this,item,1));
		}});
		TableBinding tableBinding = getBinding();
		FixedTableView fixedTableView = tableBinding.table;
		fixedTableView.setAdapter(adapter);
		AppCompatButton appCompatButton = getBinding().button;
		Intrinsics.checkNotNullExpressionValue(appCompatButton,"binding.cancelBtn");
		CommonUtils.setClickListener(appCompatButton,new ViewClickListener(this,6));
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		Intrinsics.checkNotNullParameter(dialog,"dialog");
		Function0<Unit> function0 = onCancelAction;
		// This is null when the sheet was built with the no-argument constructor, in which case
		// cancelling does nothing here.
		if (function0!=null) {
			function0.invoke();
		}
	}

	public final TableBinding getBinding() {
		return (TableBinding) bindingLazy.getValue();
	}
	public final List<ShareTarget> items;

	public final Function1<ShareTarget, Unit> onItemClick;

	public final Function0<Unit> onCancelAction;

	public static final int ZERO = 0;

	public final Lazy bindingLazy = LazyKt.lazy(new BindingInflater());

	private final class BindingInflater extends Lambda implements Function0 {
		BindingInflater() {
			super(0);
		}

		@Override
		public Object invoke() {
			View layoutView = ShareDialog.this.getLayoutInflater().inflate(R.layout.dialog_share, null, false);
			// As with the checks below, idInt holds the last ID looked up. The exception therefore
			// names the first of cancel_btn, table_view and title that is missing.
			int idInt = R.id.cancel_btn;
			AppCompatButton appCompatButton = (AppCompatButton) CommonUtils.findViewByIdDeep(layoutView, idInt);
			if (appCompatButton!=null) {
				idInt = R.id.table_view;
				FixedTableView fixedTableView = (FixedTableView) CommonUtils.findViewByIdDeep(layoutView, idInt);
				if (fixedTableView!=null) {
					idInt = R.id.title;
					TextView textView = (TextView) CommonUtils.findViewByIdDeep(layoutView, idInt);
					if (textView!=null) {
						return new TableBinding((ConstraintLayout) layoutView, appCompatButton, fixedTableView, textView);
					}
				}
			}
			String resourceName = layoutView.getResources().getResourceName(idInt);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
	}

}
