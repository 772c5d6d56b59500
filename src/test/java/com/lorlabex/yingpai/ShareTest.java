/*
 * Robolectric tests of the share sheet and the system chooser it starts, for the app from the Mine
 * tab and for a template. Sharing the app sends text with a store link and offers only the
 * contribute screen among the app's own targets. Sharing a template attaches the downloaded video
 * through a file provider and offers report and contribute. One test rebuilds the activity while
 * the sheet is open.
 */
package com.lorlabex.yingpai;

import static com.lorlabex.yingpai.AccountScreens.main;
import static com.lorlabex.yingpai.AccountScreens.mine;
import static com.lorlabex.yingpai.AccountScreens.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.fast.ui.table.FixedTableView;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import app.dialog.ShareDialog;
import app.util.Accounts;

import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.fragment.MineFragment;

import app.util.StorageDirs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void guest() {
        Accounts.logout();
    }

    @Test
    public void sharingTheAppStartsTheChooserWithTheAppsText() throws Exception {
        MineFragment mine = mine(main());
        mine.getBinding().settingShare.performClick();
        ShareDialog sheet = AccountScreens.shareSheet(mine);
        FixedTableView table = sheet.getBinding().table;
        // The cells are kept so that, after populateViews(), each child shown can be checked to be
        // one of the same view objects.
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) cells.add(table.getChildAt(i));
        table.populateViews(); // a rebuild reuses the holders it released
        for (int i = 0; i < table.getChildCount(); i++) assertTrue(cells.contains(table.getChildAt(i)));
        TextView more = (TextView) sheet.getBinding().table.getChildAt(0);
        assertEquals("More", more.getText().toString());
        more.performClick();
        Intent[] chooser = new Intent[1];
        // The array lets the lambda hand back the intent it saw started.
        Idle.until(() -> (chooser[0] = started()) != null);

        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // EXTRA_INTENT is the wrapped send intent for which the chooser lists targets.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/*", send.getType());
        assertEquals("Put your face into a movie scene in seconds.  "
                + "https://play.google.com/store/apps/details?id=com.lorlabex.yingpai", send.getStringExtra(Intent.EXTRA_TEXT));
        Parcelable[] own = chooser[0].getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, own.length); // the app can't be reported, only contributed to
        assertEquals(ContributeActivity.class.getName(), ((Intent) own[0]).getComponent().getClassName());
    }

    @Test
    public void theOpenShareSheetIsRebuiltWithTheScreen() throws Exception {
        MainActivity main = main();
        MineFragment mine = mine(main);
        mine.getBinding().settingShare.performClick();
        AccountScreens.shareSheet(mine);
        // recreate() destroys this instance and builds a new one while the sheet is open; the test
        // passes only if that runs through without an exception and the old instance ends
        // destroyed.
        main.recreate(); // as on a rotation: the system re-creates the sheet from its class
        AccountScreens.settle();
        assertTrue(main.isDestroyed());
    }

    @Test
    public void sharingATemplateAttachesItsVideo() throws Exception {
        // This reuses the template walk from ReportContributeTest, which waits for the video
        // download.
        Intent chooser = ReportContributeTest.templateChooser(main());

        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        assertEquals("Birthday cake surprise", send.getStringExtra(Intent.EXTRA_TITLE));
        // The shared text ends with the template's video path.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/faceVideo/vid-101"));
        Uri video = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lorlabex.yingpai.fileprovider", video.getAuthority());
        assertEquals("video/mp4", RuntimeEnvironment.getApplication().getContentResolver().getType(video));
        // The file name is derived from the second part of the text after its double-space
        // separator, so the lookup depends on that separator.
        File downloaded = StorageDirs.getShareFile(send.getStringExtra(Intent.EXTRA_TEXT).split("  ")[1], "mp4");
        // The shared URI points at exactly the downloaded file.
        assertEquals(downloaded.getName(), video.getLastPathSegment());
        // Equal bytes with the server's media file show the whole video was downloaded.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/media/vid-101")), Files.readAllBytes(downloaded.toPath()));
        Parcelable[] own = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(ReportActivity.class.getName(), ((Intent) own[0]).getComponent().getClassName());
        // The report intent carries the template id under extra.id.
        assertEquals("101", ((Intent) own[0]).getStringExtra("extra.id"));
        assertEquals(ContributeActivity.class.getName(), ((Intent) own[1]).getComponent().getClassName());
    }
}
