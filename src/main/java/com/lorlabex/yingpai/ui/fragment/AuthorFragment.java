/*
 * Shows one author's templates as a paged list under a collapsing header. onCreate resolves the
 * author id from the arguments, and the whole view is a single binding inflated on first use. The
 * RecyclerListFragment base gets the list, empty view and both refresh layouts through the
 * getters, all taken from one RefreshContainerLayout. Refresh and load-more both go to a
 * TemplateListViewModel, whose LiveData is handed to the base through getDataLiveData. Activity
 * results are passed on to a shared router.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.NoContentLayout;
import com.lorlabex.yingpai.ui.widget.RefreshContainerLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.action.ActionClickListener;
import app.action.ViewClickListener;
import app.jalrarix.AuthorAppBarOffsetListener;
import app.jalrarix.RecyclerListFragment;
import app.jalrarix.TemplateListAdapter;
import app.model.Author;
import app.raldera.TemplateListViewModel;
import app.raldera.TemplateResult;
import app.share.ActivityResultRouter;
import app.share.GalleryHost;
import app.util.collect.CommonUtils;
import databinding.FragmentAuthorBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * An author's page (author graph start, TemplateAuthorClickListener): header with avatar and name
 * from "extra.data" (Author), the author's templates by "extra.id" / the author's user id, back
 * (ActionClickListener 9) and share (ViewClickListener 7). Page key "author#<id>".
 */
public final class AuthorFragment extends RecyclerListFragment implements GalleryHost {
    /** Markers the click dispatchers read. */
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_INT = 0;

    /**
     * Null when the arguments carry no author. The header texts and avatar are then left as the
     * layout defines them.
     */
    public Author authorData;
    public String authorId;
    /**
     * Created once by getBinding and kept for the fragment's life, so every getter below returns
     * views from the same layout.
     */
    public FragmentAuthorBinding binding;

    /**
     * The view model is created on the first getValue, so getViewModel must not be called before
     * the fragment is attached.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TemplateListViewModel.class),
            new ViewModelStoreProvider(new LifecycleOwnerFragmentProvider(this)),
            new ViewModelFactoryProvider(new LifecycleOwnerFragmentProvider(this), this));

    private TemplateListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            authorData = args.getParcelable("extra.data");
            authorId = args.getString("extra.id");
        }
        // An explicit id wins over the author's own user id. With only an Author whose userId is
        // "42", authorId becomes "42" and the page key becomes "author#42".
        if (TextUtils.isEmpty(authorId) && authorData != null) {
            authorId = authorData.getUserId();
        }
        // With no id from either source the fragment navigates back, but onCreate does not return
        // early. getPageKey would then give "author#null".
        if (TextUtils.isEmpty(authorId)) {
            navigateBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The given inflater and container are ignored. getBinding inflates with the fragment's
        // own inflater and no parent.
        return getBinding().root;
    }

    public final FragmentAuthorBinding getBinding() {
        if (binding == null) {
            binding = FragmentAuthorBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    public final TemplateListViewModel getViewModel() {
        return (TemplateListViewModel) viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonUtils.setClickListener(getBinding().icBack, new ActionClickListener(this, 9));
        CommonUtils.setClickListener(getBinding().moreBtn, new ViewClickListener(this, 7));
        getBinding().appBar.addOnOffsetChangedListener(new AuthorAppBarOffsetListener(this));
        // The nickname fills both the expanded and the collapsed title, so the header reads the
        // same as the app bar collapses.
        if (authorData != null) {
            getBinding().authorNickname.setText(authorData.getNickName());
            getBinding().collapsedView.setText(authorData.getNickName());
            CommonUtils.loadCircleImageWithFlags(getBinding().authorAvatar, authorData.getHeadImageSign(), 0, 2);
        }
    }

    @Override
    public String getPageKey() {
        return "author#" + authorId;
    }

    @Override
    public TemplateListAdapter getAdapter() {
        // Built on the first call with requireContext, which throws if the fragment is not
        // attached. The anonymous subclass only chooses the item layout.
        if (adapter == null) {
            adapter = new TemplateListAdapter(requireContext()) {
                @Override
                public int getLayoutId() {
                    return R.layout.layout_template_item;
                }
            };
        }
        return adapter;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return getBinding().refreshContainer.getRecyclerView();
    }

    @Override
    public NoContentLayout getEmptyLayout() {
        return getBinding().refreshContainer.getNoContentLayout();
    }

    @Override
    public RefreshContainerLayout getRefreshLayout() {
        return getBinding().refreshContainer;
    }

    @Override
    public RefreshLayout getLoadingController() {
        return getBinding().refreshContainer.getRefreshLayout();
    }

    @Override
    public LiveData<TemplateResult> getDataLiveData() {
        return getViewModel().getLiveData();
    }

    /** First page of the author's templates. */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passes 0 to ask for the first page.
        getViewModel().loadTemplatePage(authorId, 0);
    }

    /** Next page, from the number of templates shown. */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Passes the number of items already shown. After a first page of 20 templates, the call
        // is loadTemplatePage(authorId, 20).
        getViewModel().loadTemplatePage(authorId, getAdapter().getItemCount());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go through the default handling first, then to the shared router with this
        // fragment as host.
        ActivityResultRouter.INSTANCE.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public Activity getHostActivity() {
        // Both host getters use the interface's default implementations.
        return GalleryHost.DefaultImpls.getHostActivity(this);
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return GalleryHost.DefaultImpls.getHostFragmentManager(this);
    }
}
