/*
 * Report screen that requires a target id in "extra.id" and lists the report_reason strings as a
 * single-choice list. The back icon and the submit button are wired to click dispatchers. The
 * binding and the adapter are lazy, so nothing is inflated until the id check passes. A tap stores
 * the row position in selectedIndex and rebinds the list, and ReasonAdapter draws the indicator
 * only on that row. The first reason starts selected because selectedIndex defaults to 0.
 */
package com.lorlabex.yingpai.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.binding.TitleBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionClickListener;
import app.action.BaseActivity;
import app.action.ViewClickListener;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.NoCopyEditText;

import kotlin.LazyKt;

import kotlin.math.MathKt;

import app.ui.binding.ListBinding;

import kotlin.jvm.functions.Function0;

import adapter.ItemViewHolder;

import kotlin.Lazy;

import app.gallery.paging.RecyclerTapListener;

import kotlin.jvm.internal.Lambda;

import dimens.DimenUtils;

import app.util.collect.CommonUtils;

public final class ReportActivity extends BaseActivity {
    /** Unused marker the click dispatchers read (ActionClickListener 2, ViewClickListener 3). */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created on first use; the same ReasonAdapter instance serves the touch listener and the
     * RecyclerView.
     */
    public final Lazy adapter;
    /**
     * Uses Kotlin's default synchronized lazy, so the layout is inflated once even if two threads
     * read it first.
     */
    public final Lazy binding;
    /**
     * Target of the report, read from "extra.id"; the screen closes when it is null or empty.
     */
    public String reportId;
    /**
     * Row index of the chosen reason, read by ReasonAdapter while binding.
     */
    public int selectedIndex;
    /**
     * True unless the intent's "extra.boolean" says otherwise; the lookup below also defaults to
     * true.
     */
    public boolean showRemarkInput;

    public ReportActivity() {
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = ReportActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_report, null, false);
                String resourceName;

                // Each required view is checked in turn. The first missing one ends the chain, and
                // its resource name goes into the exception message.
                NoCopyEditText info = (NoCopyEditText) CommonUtils.findViewByIdDeep(view, R.id.remark_info);
                if (info != null) {
                    TextView label = (TextView) CommonUtils.findViewByIdDeep(view, R.id.remark_info_label);
                    if (label != null) {
                        RecyclerView recycler = (RecyclerView) CommonUtils.findViewByIdDeep(view, R.id.report_reason);
                        if (recycler != null) {
                            TextView reportlabel = (TextView) CommonUtils.findViewByIdDeep(view, R.id.report_reason_label);
                            if (reportlabel != null) {
                                AppCompatButton button = (AppCompatButton) CommonUtils.findViewByIdDeep(view, R.id.submitBtn);
                                if (button != null) {
                                    View titlelayout = CommonUtils.findViewByIdDeep(view, R.id.title_layout);
                                    if (titlelayout != null) {
                                        // The included title bar is bound on its own and nested
                                        // inside the list binding.
                                        TitleBinding binding = TitleBinding.bind(titlelayout);
                                        return new ListBinding(
                                                (ConstraintLayout) view,
                                                info,
                                                label,
                                                recycler,
                                                reportlabel,
                                                button,
                                                binding
                                        );
                                    }

                                    resourceName = view.getResources().getResourceName(R.id.title_layout);
                                } else {
                                    resourceName = view.getResources().getResourceName(R.id.submitBtn);
                                }
                            } else {
                                resourceName = view.getResources().getResourceName(R.id.report_reason_label);
                            }
                        } else {
                            resourceName = view.getResources().getResourceName(R.id.report_reason);
                        }
                    } else {
                        resourceName = view.getResources().getResourceName(R.id.remark_info_label);
                    }
                } else {
                    resourceName = view.getResources().getResourceName(R.id.remark_info);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }

        binding = LazyKt.lazy(new BindingInitializer());

        final class AdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new ReasonAdapter();
            }

            public AdapterFactory() {
                super(0);
            }
        }

        adapter = LazyKt.lazy(new AdapterFactory());
        showRemarkInput = true;
    }

    public final ListBinding getBinding() {
        return (ListBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        reportId = getIntent().getStringExtra("extra.id");

        // Returning right after finish skips setContentView, so the lazy binding is never inflated
        // when the id is missing.
        if (TextUtils.isEmpty(reportId)) {
            finish();
            return;
        }
        showRemarkInput = getIntent().getBooleanExtra("extra.boolean", true);

        setContentView(getBinding().root);


        ((TextView) getBinding().host.titleText).setText(R.string.report);
        ImageView goback = (ImageView) getBinding().host.icBack;

        CommonUtils.setClickListener(goback, new ActionClickListener(this, 2));


        RecyclerView recycler2 = getBinding().recyclerView;
        recycler2.setLayoutManager(new LinearLayoutManager(this));
        // Puts a gap above every row: 15 passed through DimenUtils.dp and rounded to whole pixels.
        recycler2.addItemDecoration(new SpacingItemDecoration(MathKt.roundToInt(DimenUtils.dp(15))));

        recycler2.addOnItemTouchListener(new RecyclerTapListener(this, recycler2) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(View itemView, int position) {
                // Only the index changes here. notifyDataSetChanged rebinds every row, so the
                // indicator leaves the old row and appears on the tapped one.
                selectedIndex = position;
                ((ReasonAdapter) adapter.getValue()).notifyDataSetChanged();
            }
        });

        recycler2.setAdapter((ReasonAdapter) adapter.getValue());

        AppCompatButton submit = getBinding().actionButton;
        CommonUtils.setClickListener(submit, new ViewClickListener(this, 3));
    }

    public final class ReasonAdapter extends RecyclerView.Adapter {
        /**
         * Each adapter reads the reasons array from resources once, on first access.
         */
        public final Lazy reasons = LazyKt.lazy(new ReasonsInitializer(ReportActivity.this));

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Only the row at selectedIndex shows the indicator. Recycled views must have it
            // hidden explicitly, or a reused row could keep an old one.
            if (position == selectedIndex) {
                CommonUtils.showView(holder.findView(R.id.reason_indicator));
            } else {
                CommonUtils.hideView(holder.findView(R.id.reason_indicator));
            }

            ((TextView) holder.findView(R.id.reason_text)).setText(getReasons()[position]);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated from layout_report_item, and their views are looked up by id in
            // onBindViewHolder.
            return ItemViewHolder.create(parent, R.layout.layout_report_item);
        }

        @Override
        public int getItemCount() {
            // The row count equals the number of configured reasons, so each position indexes the
            // array directly.
            return getReasons().length;
        }

        public final String[] getReasons() {
            return (String[]) reasons.getValue();
        }
    }
}
