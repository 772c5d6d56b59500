/*
 * Robolectric tests of one topic screen, which is reached two ways: by tapping the first topic on
 * the main screen's discovery tab, or by a topic deep link sent through DeepLinkRouter. Both tests
 * poll with Screens.until for data from the shared TestServer. They then check the topic title and
 * its templates, and the first test goes on into the template gallery.
 */
package com.lorlabex.yingpai.browse;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.jalrarix.DiscoveryFragment;
import app.selvadex.DeepLinkRouter;

import com.lorlabex.yingpai.TestServer;
import com.lorlabex.yingpai.ui.fragment.MainFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;
import com.lorlabex.yingpai.ui.fragment.TopicFragment;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void discoveryTopicOpensTheTopicPageAndItsTemplates() throws Exception {
        FragmentActivity main = Screens.main();
        // Tab index 1 is the tab that shows DiscoveryFragment, which the next line expects among
        // the shown fragments.
        Screens.shown(main, MainFragment.class).getBinding().tabLayout.getTabAt(1).select();
        DiscoveryFragment discovery = Screens.shown(main, DiscoveryFragment.class);
        RecyclerView topics = discovery.getBinding().refreshLayout.getRecyclerView();
        Screens.until(() -> topics.getAdapter().getItemCount() == 2);
        // A view holder exists only after the RecyclerView lays out that row, so the item count
        // alone is not enough before clicking.
        Screens.until(() -> topics.findViewHolderForAdapterPosition(0) != null);
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();

        TopicFragment topic = Screens.shown(main, TopicFragment.class);
        Screens.until(() -> topic.getAdapter().getItemCount() == 4);
        assertEquals("Trending this week", topic.getBinding().topicName.getText().toString());
        assertEquals(List.of("Birthday cake surprise", "Dance battle duo", "Western showdown", "Ballet spin"),
                CategoryTest.titles(topic.getAdapter()));

        // Position 2 is the third title, "Western showdown", which the gallery is then paged to.
        Screens.tap(topic.getRecyclerView(), 2);
        FragmentActivity gallery = Screens.next();
        TemplateGalleryFragment pager = Screens.shown(gallery, TemplateGalleryFragment.class);
        assertEquals("discovery#p1", pager.galleryKey);
        GalleryTest.page(gallery, "Western showdown");
        assertEquals(View.VISIBLE, pager.getBinding().vipIcon.getVisibility());
    }

    @Test
    public void topicLinkFetchesTheTopicHeader() throws Exception {
        FragmentActivity main = Screens.main();
        // The link carries only the topic id, so the title has to come from the server rather than
        // from a tapped list item.
        DeepLinkRouter.instance.request(main).withUri("//template/topic?id=p2").navigate();

        TopicFragment topic = Screens.shown(main, TopicFragment.class);
        Screens.until(() -> topic.getAdapter().getItemCount() == 2);
        // This is polled rather than asserted once, because the name can arrive apart from the
        // list.
        Screens.until(() -> "Movie night".equals(topic.getBinding().topicName.getText().toString()));
    }
}
