/*
 * Decides when a ViewPager2 gallery should fetch its next batch of templates. The monitor works
 * once viewPager and listener are assigned, and its PageChangeHandler calls maybeLoadMore on page
 * selection and scroll settle. maybeLoadMore checks the enabled, suspended and pending flags and
 * compares the current item with the end of the adapter. It then reads the gallery fragment's key
 * and asks the fragment's view model for more items.
 */
package app.gallery.paging;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;

import app.jalrarix.TemplateGalleryResultCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PagingLoadMonitor {
    public PageChangeHandler pageListener;
    public ViewPager2 viewPager;
    public PageLoadCallback listener;
    /**
     * How many items may remain after the current one before loading starts.
     */
    public final int threshold;
    public boolean enabled;
    public boolean suspended;
    public boolean pending;

    public PagingLoadMonitor() {
        this(0, 1);
    }

    public PagingLoadMonitor(int threshold, int defaultsMask) {
        // Bit 1 of defaultsMask replaces the given threshold with 3, so the no-argument
        // constructor's this(0, 1) yields 3 rather than 0.
        this.threshold = (defaultsMask & 1) != 0 ? 3 : threshold;
        this.enabled = true;
        this.pageListener = new PageChangeHandler(this);
    }

    /**
     * Requests the next page once the pager's current item is within the threshold of the last item.
     */
    public static final void maybeLoadMore(PagingLoadMonitor monitor) {
        if (monitor.enabled && !monitor.suspended && !monitor.pending) {
            ViewPager2 pager = monitor.viewPager;
            if (pager != null) {
                RecyclerView.Adapter<?> adapter = pager.getAdapter();
                if (adapter != null) {
                    // Example: with 10 items and threshold 3 the anchor is 6, so positions 6 to 9
                    // trigger a load; with 2 items the anchor clamps to 0 and every position
                    // triggers.
                    int anchor = Math.max(0, adapter.getItemCount() - monitor.threshold - 1);
                    if (pager.getCurrentItem() >= anchor) {
                        // pending is set before the request so that further page events return
                        // early while it stays true.
                        monitor.pending = true;
                        PageLoadCallback callback = monitor.listener;
                        if (callback != null) {
                            // The listener is cast to TemplateGalleryResultCallback to reach its
                            // fragment; a listener of another type would throw ClassCastException
                            // here.
                            TemplateGalleryFragment fragment = ((TemplateGalleryResultCallback) callback).fragment;
                            int NO_POSITION = TemplateGalleryFragment.NO_POSITION;
                            Intrinsics.checkNotNullParameter(fragment, "this$0");
                            // The gallery key is "<source>#<id>"; the id after the prefix selects what to load.
                            String galleryKey = fragment.galleryKey;
                            if (galleryKey != null && StringsKt.startsWith(galleryKey, "author#", false)) {
                                String prefixedKey = fragment.galleryKey;
                                Intrinsics.checkNotNull(prefixedKey);
                                // Index 7 is the length of "author#", leaving only the id, which
                                // is passed with the adapter's current item count.
                                String substring = prefixedKey.substring(7);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                fragment.getMainViewModel().loadTemplatePage(substring, fragment.getPagerAdapter().getItemCount());
                            } else {
                                String categoryKey = fragment.galleryKey;
                                if (categoryKey != null && StringsKt.startsWith(categoryKey, "category#", false)) {
                                    String prefixedKey = fragment.galleryKey;
                                    Intrinsics.checkNotNull(prefixedKey);
                                    // Index 9 skips "category#"; category keys go to
                                    // requestTemplate instead.
                                    String substring = prefixedKey.substring(9);
                                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                    fragment.getMainViewModel().requestTemplate(substring, fragment.getPagerAdapter().getItemCount());
                                } else {
                                    String discoveryKey = fragment.galleryKey;
                                    if (discoveryKey != null && StringsKt.startsWith(discoveryKey, "discovery#", false)) {
                                        String prefixedKey = fragment.galleryKey;
                                        Intrinsics.checkNotNull(prefixedKey);
                                        // Index 10 skips "discovery#"; a key with none of the
                                        // three prefixes requests nothing.
                                        String substring = prefixedKey.substring(10);
                                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                        fragment.getMainViewModel().loadTemplateDataList(substring, fragment.getPagerAdapter().getItemCount());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public interface PageLoadCallback {
    }
}
