package app.jalrarix;

import android.content.Intent;

import com.lorlabex.yingpai.ui.activity.MyWorksActivity;
import com.umeng.analytics.MobclickAgent;

public final class HomeTaskClickAction extends yc.i_2 implements xc.a_2 {
    public final TaskHostFragment fragment;

    @Override
    public Object a() {
        // Logs the homeTaskClick event with Umeng before opening MyWorksActivity.
        MobclickAgent.onEvent(fragment.s(), "homeTaskClick");
        fragment.e(new Intent(fragment.i0(), MyWorksActivity.class));
        return nc.i_2.a;
    }

    public HomeTaskClickAction(TaskHostFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
