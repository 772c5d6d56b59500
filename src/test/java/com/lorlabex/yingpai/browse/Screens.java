package com.lorlabex.yingpai.browse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.Account;
import app.util.Accounts;
import app.util.GsonProvider;
import app.util.Prefs;

import com.google.gson.JsonObject;
import com.lorlabex.yingpai.TestServer;

import com.lorlabex.yingpai.ui.activity.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Walks the app as a user does: main screen, taps, and the activities the app starts. */
final class Screens {
    private Screens() {
    }

    /** The activities opened so far, the one on top first (each flow starts afresh). */
    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** MainActivity as the launcher starts it once the guide and the VIP prompt have been seen. */
    static FragmentActivity main() throws InterruptedException {
        Prefs.INSTANCE.getStore().putInt("showGuide", 1);
        Prefs.INSTANCE.getStore().putInt("counts.showVip", 1);
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** A flow that starts at this activity (by the intent the app itself uses to start it). */
    static FragmentActivity start(Intent intent) throws InterruptedException {
        stack.clear();
        return open(intent);
    }

    /** Opens the activity over the current one, which pauses. */
    static FragmentActivity open(Intent intent) throws InterruptedException {
        if (intent.getComponent() == null) {
            // An intent by action, as the app's contracts send: the manifest names the activity.
            android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) {
            stack.peek().pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        settle();
        return (FragmentActivity) controller.get();
    }

    /** The back key on the top activity; once it has finished, the one below comes back. */
    static FragmentActivity back() throws InterruptedException {
        ActivityController<? extends Activity> top = stack.peek();
        top.get().onBackPressed();
        settle();
        if (!top.get().isFinishing()) {
            throw new AssertionError("back did not close " + top.get());
        }
        stack.pop();
        top.pause().stop().destroy();
        stack.peek().resume();
        settle();
        return (FragmentActivity) stack.peek().get();
    }

    /** The activity the app started last (from any activity), opened. */
    static FragmentActivity next() throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return open(intent);
    }

    /** Signs in on the stand-in by e-mail code and keeps the account as the app's sign-in does. */
    static void signIn(String email) throws IOException {
        api("cmd", "Secret.getEmailVerifyCode", "email", email, "type", "login");
        JsonObject answer = api("cmd", "Secret.loginByEmailCode", "email", email, "vcode", TestServer.get().codeSentTo(email));
        Accounts.INSTANCE.login(GsonProvider.gson.fromJson(answer.getAsJsonObject("ext").get("user"), Account.class));
    }

    private static JsonObject api(String... fields) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(TestServer.get().baseUrl() + "/s/api").post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return GsonProvider.gson.fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The activity the app started last, without taking it. */
    static Intent peekIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The resumed fragment of this type anywhere in the activity, once it shows (null if none). */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        until(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    /** The resumed fragment of this type now, or null. */
    static <T extends Fragment> T now(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Lets posted work and quick answers from the stand-in run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            pass();
        }
    }

    /** 100 ms go by on the main thread (delayed work runs) while the stand-in answers. */
    private static void pass() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            pass();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A finger tap on the list row at this position (the lists listen for taps, not clicks). */
    static void tap(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}
