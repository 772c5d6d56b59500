package app.ui;

import android.view.View;

import com.youth.banner.adapter.BannerAdapter;

// The branch of ItemClickListener.onClick that R8 had merged in from the youth banner library: it
// is BannerAdapter's own private item-click lambda (OnBannerListener.OnBannerClick(data, position)),
// which no code outside that library can call. Nothing in the app builds an ItemClickListener of
// this kind. Kept here as found; not part of the build.
final class ItemClickListenerUnused {
    Object owner;
    Object data;
    int position;

    void onClick(View it) {
        switch (0) {
            default:
                BannerAdapter.b((BannerAdapter) this.owner, this.data, this.position, it);
                return;
        }
    }
}
