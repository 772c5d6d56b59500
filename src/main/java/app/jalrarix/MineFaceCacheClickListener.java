/*
 * Click handler for two Mine screen entries. Action 0 records a face event and passes
 * OpenFacesAction to the login check. Any other action records a cache event and starts
 * CacheClearTask as a coroutine, with no login check.
 */
package app.jalrarix;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import app.login.LoginChecker;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.umeng.analytics.MobclickAgent;
import kotlin.jvm.internal.Intrinsics;

public final class MineFaceCacheClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final MineFragment fragment;

    public MineFaceCacheClickListener(MineFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MineFragment mineFragment = fragment;
                int i = MineFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                MobclickAgent.onEvent(mineFragment.getContext(), "mineFaceClick");
                LoginChecker.checkLogin(mineFragment, new OpenFacesAction(mineFragment));
            } break;
            default: {
                MineFragment mineFragment = fragment;
                int i = MineFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                MobclickAgent.onEvent(mineFragment.getContext(), "mineCacheClick");
                // The task runs on the IO dispatcher in the fragment's lifecycle scope, so it is
                // cancelled when the fragment is destroyed and does not block the main thread; the
                // click returns immediately.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mineFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CacheClearTask(mineFragment));
            }
        }
    }
}
