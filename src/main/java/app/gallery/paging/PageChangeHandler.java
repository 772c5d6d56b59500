/*
 * Feeds pager events into PagingLoadMonitor.maybeLoadMore: a check runs whenever a page is
 * selected and whenever scrolling settles back to idle, with scrollState holding the last reported
 * state.
 */
package app.gallery.paging;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeHandler extends ViewPager2.OnPageChangeCallback {
    public final PagingLoadMonitor owner;
    public int scrollState;

    public PageChangeHandler(PagingLoadMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        int previousState = this.scrollState;
        // Repeated reports of the same state are ignored, so only real transitions update
        // scrollState.
        if (previousState == state) {
            return;
        }
        this.scrollState = state;
        // Check for more pages when a scroll comes to rest.
        if (previousState != ViewPager2.SCROLL_STATE_IDLE && state == ViewPager2.SCROLL_STATE_IDLE) {
            PagingLoadMonitor.maybeLoadMore(this.owner);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        super.onPageSelected(position);
        PagingLoadMonitor.maybeLoadMore(this.owner);
    }
}
