package com.lorlabex.yingpai;

import static com.lorlabex.yingpai.AccountScreens.confirm;
import static com.lorlabex.yingpai.AccountScreens.main;
import static com.lorlabex.yingpai.AccountScreens.mine;
import static com.lorlabex.yingpai.AccountScreens.open;
import static com.lorlabex.yingpai.AccountScreens.started;
import static com.lorlabex.yingpai.AccountScreens.tapRow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.action.MediaResult;
import app.dialog.BottomInputDialog;
import app.dialog.PhotoDialog;
import app.dialog.ShareDialog;
import app.util.Accounts;

import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.activity.TemplateActivity;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account tour a new user takes, one PNG per step in target/screens/account-*.png: Mine -> sign in
 * by e-mail -> profile -> nickname and avatar -> sign out; a template -> report; Mine -> contribute;
 * Mine -> share; Mine -> usage page. Run: mvn -B test -Dtest=AccountTour (not run by verify).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTour {
    private static int shot;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void tour() throws Exception {
        new File("target/screens").mkdirs();
        Accounts.logout();
        MainActivity main = main();
        MineFragment mine = mine(main);
        save(main, "mine-guest");

        mine.getBinding().accountLayout.performClick();
        SignInActivity signIn = open(SignInActivity.class, started());
        signIn.getBinding().emailInput.setText("newuser@example.com");
        signIn.getBinding().sendCodeButton.performClick();
        Idle.until(() -> TestServer.get().codeSentTo("newuser@example.com") != null);
        signIn.getBinding().codeInput.setText(TestServer.get().codeSentTo("newuser@example.com"));
        save(signIn, "sign-in");
        signIn.getBinding().loginButton.performClick();
        Idle.until(signIn::isFinishing);
        save(main, "mine-signed-in");

        mine.getBinding().accountLayout.performClick();
        AccountScreens.settle();
        PersonalFragment profile = (PersonalFragment) AppStartTest.shownFragment(main);
        save(main, "profile");
        profile.getBinding().nickname.performClick();
        AccountScreens.settle();
        BottomInputDialog input = (BottomInputDialog) profile.getChildFragmentManager()
                .findFragmentByTag(BottomInputDialog.class.getName());
        input.getBinding().dialogInput.setText("Star");
        save(input, "nickname-dialog");
        input.getBinding().positiveBtn.performClick();
        Idle.until(() -> "Star".contentEquals(profile.getBinding().nickname.getText()));
        save(main, "profile-nickname");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        profile.getBinding().avatarLayout.performClick();
        PhotoDialog photos = (PhotoDialog) ShadowDialog.getLatestDialog();
        save(photos, "photo-dialog");
        photos.getBinding().title.performClick();
        AccountScreens.settle();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra.data",
                new MediaResult(Uri.fromFile(new File("stubs/server/media/face-101-1")), "image/png", null)));
        Idle.until(() -> !Accounts.INSTANCE.getAvatar().isEmpty());
        Idle.until(() -> false); // the new avatar is drawn
        save(main, "profile-avatar");

        profile.getBinding().infoLayout.performClick();
        AccountScreens.settle();
        save(dialogOf(profile), "sign-out-prompt");
        confirm(profile);
        save(main, "mine-signed-out");

        AccountScreens.cacheFoldersOfThisApp();
        main = main(); // the app opened again
        tapRow(AccountScreens.homeGrid(main), 0);
        TemplateActivity template = open(TemplateActivity.class, started());
        TemplateGalleryFragment gallery = (TemplateGalleryFragment) AppStartTest.shownFragment(template);
        gallery.getBinding().icDots.performClick();
        AccountScreens.settle();
        ShareDialog sheet = (ShareDialog) gallery.getChildFragmentManager().findFragmentByTag("share");
        save(sheet, "template-share-sheet");
        sheet.getBinding().table.getChildAt(0).performClick();
        Intent[] chooser = new Intent[1];
        for (int wait = 0; wait < 4 && chooser[0] == null; wait++) {
            Idle.until(() -> (chooser[0] = started()) != null);
        }
        Intent reportIntent = (Intent) chooser[0].getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        ReportActivity report = open(ReportActivity.class, reportIntent);
        tapRow(report.getBinding().recyclerView, 1);
        report.getBinding().searchInput.setText("Not my video");
        save(report, "report");
        report.getBinding().actionButton.performClick();
        Idle.until(report::isFinishing);

        main = main();
        mine = mine(main);
        mine.getBinding().cardContribute.performClick();
        AccountScreens.signIn(started(), "newuser@example.com");
        AccountScreens.settle();
        ContributeActivity contribute = open(ContributeActivity.class, started());
        contribute.getBinding().phoneInput.setText("https://videos.example/v/42");
        contribute.getBinding().nameInput.setText("newuser@example.com");
        contribute.getBinding().codeInput.setText("A funny clip");
        save(contribute, "contribute");
        contribute.getBinding().submitButton.performClick();
        AccountScreens.settle();

        mine.getBinding().settingShare.performClick();
        AccountScreens.settle();
        save((DialogFragment) mine.getChildFragmentManager().findFragmentByTag("share"), "mine-share-sheet");
        mine.getBinding().settingUsage.performClick();
        save(open(BrowserActivity.class, started()), "usage-page");
    }

    private static DialogFragment dialogOf(Fragment host) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog");
    }

    private static void save(Activity activity, String name) {
        save(activity.getWindow().getDecorView(), name, View.MeasureSpec.EXACTLY);
    }

    private static void save(DialogFragment dialog, String name) {
        save(dialog.requireDialog(), name);
    }

    private static void save(Dialog dialog, String name) {
        save(dialog.getWindow().getDecorView(), name, View.MeasureSpec.AT_MOST);
    }

    private static void save(View decor, String name, int heightMode) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, heightMode));
        decor.layout(0, 0, 720, decor.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(720, Math.max(1, decor.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens", String.format("account-%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("screen: " + png);
    }
}
