/*
 * One click listener reused for three screens, selected by kind. owner and target are cast to the
 * types that kind expects, so a mismatched pairing fails with ClassCastException at click time.
 * Kind 0 opens a discovery topic. Kind 1 assigns a tapped face to the selected pair on the
 * multi-face screen and advances the selection. Kind 2 fills the search box with a suggestion and
 * runs the search, and any other kind does nothing.
 */
package app.jalrarix;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.face.FaceItem;
import app.model.FaceInfo;
import app.model.TopicItem;
import app.util.collect.CommonUtils;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.SearchFragment;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.adapter.BannerAdapter;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object target;

    public MultiClickListener(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final BaseFragment baseFragment = (DiscoveryFragment) owner;
                final TopicItem topicItem = (TopicItem) target;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intrinsics.checkNotNullParameter(topicItem, "$item");
                MobclickAgent.onEvent(baseFragment.getContext(), "discoveryTopicClick");
                // The analytics event is logged before navigating, and the topic is placed in the
                // bundle under "extra.data".
                baseFragment.navigate(R.id.topicActivity, BundleKt.bundleOf(new Pair<>("extra.data", topicItem)));
            } break;
            case 1: {
                final MultipleFaceFragment multipleFaceFragment = (MultipleFaceFragment) owner;
                final FaceItem faceItem = (FaceItem) target;
                Intrinsics.checkNotNullParameter(multipleFaceFragment, "this$0");
                Intrinsics.checkNotNullParameter(faceItem, "$face");
                FaceInfo faceInfo = null;
                Object found = null;
                List pairs = multipleFaceFragment.pairs;
                if (pairs == null) {
                    // pairs is a lateinit field: reading it before the fragment sets it throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("pairs");
                    throw null;
                }
                int i = multipleFaceFragment.selectedIndex;
                // An out-of-range selectedIndex, such as -1 or pairs.size, leaves faceInfo null,
                // so the tap changes nothing and the adapter is not refreshed.
                if (i >= 0 && i <= CommonUtils.lastIndex(pairs)) {
                    faceInfo = (FaceInfo) pairs.get(i);
                }
                if (faceInfo != null) {
                    faceInfo.setFaceSign(faceItem.getFaceSign());
                    ArrayList arrayList = multipleFaceFragment.pairs;
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pairs");
                        throw null;
                    }
                    // Move the selection to the first pair that still has no face
                    Iterator it = CollectionsKt.withIndex(arrayList).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // TextUtils.isEmpty treats both null and "" as empty.
                        boolean isEmpty = TextUtils.isEmpty(((FaceInfo) ((IndexedValue) next).getValue()).getFaceSign());
                        if (isEmpty) {
                            found = next;
                            break;
                        }
                    }
                    // Example: with signs [a, empty, empty] and selectedIndex 1, tapping face f
                    // fills index 1 and moves the selection to 2. When no pair is empty, found
                    // stays null and the selection stays on the pair just filled.
                    IndexedValue indexedValue = (IndexedValue) found;
                    if (indexedValue != null) {
                        multipleFaceFragment.selectedIndex = indexedValue.getIndex();
                    }
                    // The whole list is redrawn because both the filled pair and the selected
                    // index may have changed.
                    multipleFaceFragment.getPairAdapter().notifyDataSetChanged();
                }
            } break;
            case 2: {
                final SearchFragment searchFragment = (SearchFragment) owner;
                final String str = (String) target;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$item");
                int i = SearchFragment.DEFAULT_STATE;
                searchFragment.getBinding().searchView.setText(str);
                // Places the cursor after the inserted text before searching for it.
                searchFragment.getBinding().searchView.setSelection(searchFragment.getBinding().searchView.length());
                searchFragment.search(str);
            } break;
            default: {

            }

        }
    }
}
