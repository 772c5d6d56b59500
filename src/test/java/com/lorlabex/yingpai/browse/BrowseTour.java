package com.lorlabex.yingpai.browse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.jalrarix.DiscoveryFragment;
import app.jalrarix.HomeFragment;

import com.lorlabex.yingpai.TestServer;
import com.lorlabex.yingpai.ui.fragment.AuthorFragment;
import com.lorlabex.yingpai.ui.fragment.MainFragment;
import com.lorlabex.yingpai.ui.fragment.SearchFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateDetailFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateListFragment;
import com.lorlabex.yingpai.ui.fragment.TopicFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Walks the browsing screens as a user would and writes a PNG of each to target/screens/browse-*.png:
 * Home -> a category -> a template -> its author; Discovery -> a topic -> a template;
 * Search -> words -> results -> a template. Run: mvn -B test -Dtest=BrowseTour (not part of verify).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseTour {
    @BeforeClass
    public static void server() {
        TestServer.get();
        new File("target/screens").mkdirs();
    }

    @Test
    public void homeCategoryTemplateAuthor() throws Exception {
        FragmentActivity main = Screens.main();
        TemplateListFragment tab = Screens.shown(main, TemplateListFragment.class);
        Screens.until(() -> tab.getAdapter().getItemCount() == 2);
        save(main, "1-home-category");
        Screens.tap(tab.getRecyclerView(), 1);
        FragmentActivity gallery = Screens.next();
        TemplateDetailFragment page = GalleryTest.page(gallery, "Cat whisperer");
        save(gallery, "2-template");
        page.getBinding().authorLayout.performClick();
        // Mila's row opens her link; the tour takes a template of an author without one.
        Screens.nextIntent();
        FragmentActivity search = searchAndOpen("space", "Space hero");
        Screens.shown(search, TemplateDetailFragment.class).getBinding().authorLayout.performClick();
        FragmentActivity author = Screens.next();
        AuthorFragment list = Screens.shown(author, AuthorFragment.class);
        Screens.until(() -> list.getAdapter().getItemCount() == 2);
        save(author, "3-author");
    }

    @Test
    public void discoveryTopicTemplate() throws Exception {
        FragmentActivity main = Screens.main();
        Screens.shown(main, MainFragment.class).getBinding().tabLayout.getTabAt(1).select();
        DiscoveryFragment discovery = Screens.shown(main, DiscoveryFragment.class);
        RecyclerView topics = discovery.getBinding().refreshLayout.getRecyclerView();
        Screens.until(() -> topics.getAdapter().getItemCount() == 2);
        save(main, "4-discovery");
        Screens.until(() -> topics.findViewHolderForAdapterPosition(0) != null);
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        TopicFragment topic = Screens.shown(main, TopicFragment.class);
        Screens.until(() -> topic.getAdapter().getItemCount() == 4);
        save(main, "5-topic");
        Screens.tap(topic.getRecyclerView(), 1);
        FragmentActivity gallery = Screens.next();
        GalleryTest.page(gallery, "Dance battle duo");
        save(gallery, "6-topic-template");
    }

    @Test
    public void searchWordsResultsTemplate() throws Exception {
        searchAndOpen("dance", "Dance battle duo");
    }

    private static FragmentActivity searchAndOpen(String words, String title) throws Exception {
        FragmentActivity main = (FragmentActivity) Screens.main();
        Screens.shown(main, HomeFragment.class).getBinding().searchLayout.performClick();
        FragmentActivity searchActivity = Screens.next();
        SearchFragment search = Screens.shown(searchActivity, SearchFragment.class);
        Screens.until(() -> search.getBinding().hotWords.getChildCount() > 0);
        save(searchActivity, "7-search-words");
        search.getBinding().searchView.setText(words);
        search.getBinding().searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.until(() -> search.getAdapter().getItemCount() > 0);
        save(searchActivity, "8-search-results-" + words);
        Screens.tap(search.getRecyclerView(), 0);
        FragmentActivity gallery = Screens.next();
        GalleryTest.page(gallery, title);
        save(gallery, "9-search-template-" + words);
        return gallery;
    }

    /** Lets the images arrive, then draws the window into target/screens/browse-<name>.png. */
    private static void save(Activity activity, String name) throws Exception {
        // The clock moves with the wall clock, so frames are drawn and the images arrive in laid out views.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(40);
        }
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // A first draw starts the images' fade-in, which has ended at the second.
        decor.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens", "browse-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }
}
