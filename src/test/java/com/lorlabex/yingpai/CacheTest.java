/*
 * Tests that the Mine tab shows the size of the app's cache folder and that its clear-cache row
 * empties the folder but keeps it, then shows a toast and the new size.
 */
package com.lorlabex.yingpai;

import static com.lorlabex.yingpai.AccountScreens.main;
import static com.lorlabex.yingpai.AccountScreens.mine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util.StorageDirs;

import com.lorlabex.yingpai.ui.fragment.MineFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void theMineTabShowsTheCacheSizeAndClearsIt() throws Exception {
        AccountScreens.cacheFoldersOfThisApp();
        File cache = StorageDirs.INSTANCE.getCacheDir();
        File kept = new File(cache, "shareData/old.mp4");
        kept.getParentFile().mkdirs();
        // 3 * 1024 * 1024 = 3,145,728 zero bytes, shown below as "3.0 MB", so the label counts
        // 1024 * 1024 bytes per MB with one decimal.
        Files.write(kept.toPath(), new byte[3 * 1024 * 1024]);

        MineFragment mine = mine(main());
        // The label can be filled after the fragment appears, so the test waits for the text
        // before asserting it.
        Idle.until(() -> "3.0 MB".contentEquals(mine.getBinding().settingCacheSize.getText()));
        assertEquals("3.0 MB", mine.getBinding().settingCacheSize.getText().toString());

        mine.getBinding().settingCache.performClick();
        Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0 MB", mine.getBinding().settingCacheSize.getText().toString());
        // The folder itself must survive clearing; only its contents go, the shareData subfolder
        // included.
        assertTrue(cache.isDirectory());
        assertEquals(0, cache.listFiles().length);
    }
}
