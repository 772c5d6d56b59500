/*
 * Shows a list of FaceInfo items passed in the launching intent under "extra.data" and returns the
 * user's answer to the caller. Two or more faces go to a multi-face fragment, exactly one to a
 * single-face fragment, and a missing or empty list closes the screen at once. Whichever fragment
 * is shown gets resultHandler as its callback. That callback turns the reply into an activity
 * result and finishes: a list comes back as RESULT_OK with data, while null and the back key both
 * cancel. The content view comes from a lazily built binding whose root also receives a click
 * listener.
 */
package com.lorlabex.yingpai.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.action.BaseActivity;
import app.action.ViewClickListener2;

import com.lorlabex.yingpai.R;
import com.umeng.analytics.MobclickAgent;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.ui.binding.SimpleFrameBinding;

import app.jalrarix.MultipleFaceFragment;
import app.jalrarix.SingleFaceFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import app.model.FaceInfo;

import kotlin.jvm.internal.Lambda;

import app.util.collect.CommonUtils;

public final class FaceDialogActivity extends BaseActivity {
    /**
     * Builds a SimpleFrameBinding on the first getValue. NONE mode does no locking, so it must
     * only be read from the main thread.
     */
    public final Lazy binding;
    /**
     * Callback handed to whichever face fragment is shown; it sets the activity result and
     * finishes the activity.
     */
    public final Function1<ArrayList<FaceInfo>, Unit> resultHandler;

    public FaceDialogActivity() {
        final class ContentViewBinder extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Inflated without a parent so the returned root can be passed straight to
                // setContentView.
                View view = FaceDialogActivity.this.getLayoutInflater().inflate(R.layout.activity_face_dialog, null, false);
                FrameLayout layout = (FrameLayout) CommonUtils.findViewByIdDeep(view, R.id.dialog_container);
                // Fails fast, naming the missing id, if the layout lacks the container that the
                // fragments are added to.
                if (layout == null) {
                    String resourceName = view.getResources().getResourceName(R.id.dialog_container);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                return new SimpleFrameBinding((ConstraintLayout) view, layout);
            }

            public ContentViewBinder() {
                super(0);
            }
        }

        binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContentViewBinder());

        final class ResultHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // A null argument means the user closed the dialog without choosing; any list,
                // even an empty one, is sent back as the selection.
                ArrayList pairs = (ArrayList) o;
                if (pairs != null) {
                    Activity activity = FaceDialogActivity.this;
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("extra.data", pairs);
                    // -1 is RESULT_OK; the caller reads the list from the same "extra.data" key it
                    // used for the input.
                    activity.setResult(-1, intent);
                } else {
                    Activity activity = FaceDialogActivity.this;
                    // 0 is RESULT_CANCELED. Apart from onBackPressed, this is the only path that
                    // records the close event.
                    activity.setResult(0);
                    MobclickAgent.onEvent(activity, "faceDialogClose");
                }

                // Goes through the overridden finish, so the slide-out exit animation runs for
                // both outcomes.
                FaceDialogActivity.this.finish();
                return Unit.INSTANCE;
            }

            public ResultHandler() {
                super(1);
            }
        }

        resultHandler = new ResultHandler();
    }


    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Portrait lock is skipped on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != 26) {
            // 1 is SCREEN_ORIENTATION_PORTRAIT.
            this.setRequestedOrientation(1);
        }

        Intent intent = this.getIntent();
        // A missing intent or extra gives null, and the activity then finishes further down.
        ArrayList faceInfos = intent != null ? intent.getParcelableArrayListExtra("extra.data") : null;

        if (faceInfos != null) {
            // The layout is set only when input exists; its dialog_container then receives one of
            // the two fragments.
            this.setContentView(((SimpleFrameBinding) this.binding.getValue()).root);
            if (faceInfos.size() > 1) {
                FragmentManager fragmentmanager = this.getSupportFragmentManager();
                // After a configuration change the fragment manager restores the earlier fragment
                // under this tag, so it is reused instead of adding a second copy.
                MultipleFaceFragment fragment2 = (MultipleFaceFragment) fragmentmanager.findFragmentByTag("MultipleFaceFragment");
                if (fragment2 == null) {
                    ClassLoader classLoader = this.getClassLoader();
                    String name = MultipleFaceFragment.class.getName();
                    fragment2 = (MultipleFaceFragment) fragmentmanager.getFragmentFactory().instantiate(classLoader, name);
                    Bundle bundle2 = BundleKt.bundleOf();
                    // The whole list is passed to the fragment under the same "extra.data" key.
                    bundle2.putParcelableArrayList("extra.data", faceInfos);
                    fragment2.setArguments(bundle2);
                    fragmentmanager = this.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentmanager.beginTransaction();
                    // Operation 1 adds the fragment to the container
                    transaction.add(R.id.dialog_container, fragment2, "MultipleFaceFragment");
                    transaction.commit();
                }
                // Assigned on every creation, including when the fragment is reused, so the
                // callback always refers to this activity instance.
                fragment2.onPairsChanged = this.resultHandler;
            } else if (!faceInfos.isEmpty()) {
                // Only the first and only FaceInfo is passed to the fragment, as a single
                // parcelable under "extra.data".
                FaceInfo single = (FaceInfo) faceInfos.get(0);

                FaceInfo face = single;
                FragmentManager fragmentmanager = this.getSupportFragmentManager();
                SingleFaceFragment fragment3 = (SingleFaceFragment) fragmentmanager.findFragmentByTag("SingleFaceFragment");
                if (fragment3 == null) {
                    ClassLoader classLoader = this.getClassLoader();
                    String name = SingleFaceFragment.class.getName();
                    fragment3 = (SingleFaceFragment) fragmentmanager.getFragmentFactory().instantiate(classLoader, name);
                    Pair[] args = new Pair[]{new Pair<>("extra.data", face)};
                    fragment3.setArguments(BundleKt.bundleOf(args));
                    fragmentmanager = this.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentmanager.beginTransaction();
                    transaction.add(R.id.dialog_container, fragment3, "SingleFaceFragment");
                    transaction.commit();
                }
                fragment3.onSelectionChanged = this.resultHandler;
            } else {
                // An empty list has nothing to show, so the activity closes without setting a
                // result, which leaves RESULT_CANCELED.
                this.finish();
            }
        }

        if (faceInfos == null) {
            this.finish();
        }

        ((SimpleFrameBinding) this.binding.getValue()).root.setOnClickListener(new ViewClickListener2(this, 2));
    }

    @Override
    public void onBackPressed() {
        // The back key reports the same close event and cancel result as a null callback from a
        // fragment.
        MobclickAgent.onEvent(this, "faceDialogClose");
        setResult(0);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so it applies to this closing transition: 0 means no enter
        // animation for the screen underneath, and this screen slides out.
        overridePendingTransition(0, R.anim.design_bottom_sheet_slide_out);
    }
}
