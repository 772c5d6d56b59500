package com.lorlabex.yingpai.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.Prefs;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.TestServer;
import com.lorlabex.yingpai.ui.activity.LauncherActivity;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.activity.VipActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The VIP job tried as a user would (not a test; run: mvn -B test -Dtest=VipTour): a guest who has seen
 * the guide and the first VIP prompt starts the app, taps Home's VIP icon, signs in by e-mail code, sees
 * the products, buys, gets the billing stand-in's unpaid answer, and a VIP template still leads to the VIP
 * page. A PNG of each step goes to target/screens/vip-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTour {
    private int shot;

    @Test
    public void tour() throws Exception {
        TestServer.get();
        new File("target/screens").mkdirs();
        Prefs.INSTANCE.getStore().putInt("showGuide", 1);
        Prefs.INSTANCE.getStore().putInt("counts.showVip", 1);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = start(LauncherActivity.class, launch);
        FragmentActivity main = (FragmentActivity) start(next(launcher));
        settle(() -> main.findViewById(R.id.icon_vip) != null);
        save(main, "home");

        main.findViewById(R.id.icon_vip).performClick();
        SignInActivity signIn = (SignInActivity) start(next(main));
        save(signIn, "sign-in");
        signIn.getBinding().emailInput.setText("new.user@example.com");
        signIn.getBinding().sendCodeButton.performClick();
        settle(() -> TestServer.get().codeSentTo("new.user@example.com") != null);
        signIn.getBinding().codeInput.setText(TestServer.get().codeSentTo("new.user@example.com"));
        save(signIn, "sign-in-code");
        signIn.getBinding().loginButton.performClick();
        settle(signIn::isFinishing);

        VipActivity vip = (VipActivity) start(next(main));
        settle(() -> vip.getBinding().vipConfLayout.getChildCount() > 0);
        save(vip, "products");
        vip.getBinding().purchaseNow.performClick();
        settle(() -> dialog(vip) != null);
        save(vip, "unpaid-answer");
        dialog(vip).dismiss();
        vip.finish();

        // Nothing unlocked: the VIP template 104 (as the deep link //template/detail opens it) still leads to the VIP page.
        Intent gallery = new Intent(RuntimeEnvironment.getApplication(), com.lorlabex.yingpai.ui.activity.TemplateActivity.class)
                .putExtra("extra.id", "104");
        FragmentActivity template = (FragmentActivity) start(gallery);
        settle(() -> template.findViewById(R.id.make_btn) != null);
        save(template, "vip-template");
        template.findViewById(R.id.make_btn).performClick();
        VipActivity again = (VipActivity) start(next(template));
        settle(() -> again.getBinding().vipConfLayout.getChildCount() > 0);
        save(again, "vip-template-make-still-locked");
    }

    private static Intent next(Activity from) throws InterruptedException {
        settle(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(() -> false);
        return activity;
    }

    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void save(Activity activity, String step) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        decor.draw(new Canvas(bitmap));
        for (Fragment f : activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View dv = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                dv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                Canvas c = new Canvas(bitmap);
                c.drawColor(0x66000000);
                c.translate(0, 1280 - dv.getMeasuredHeight());
                dv.layout(0, 0, 720, dv.getMeasuredHeight());
                dv.draw(c);
            }
        }
        File png = new File("target/screens", String.format("vip-%02d-%s.png", ++shot, step));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("screen: " + png);
    }
}
