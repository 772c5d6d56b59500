package app.jalrarix;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.FaceMakingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The cancel request failed: the loading dialog goes away and the server's message (or a local
 * fallback) is shown; the making screen stays.
 */
public final class FaceMakingErrorAction extends Lambda implements Function1 {
    public final FaceMakingFragment fragment;

    public FaceMakingErrorAction(FaceMakingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        String msg = (String) p1;
        fragment.dismissLoading();
        Toast toast = Toast.makeText(fragment.requireContext(),
                TextUtils.isEmpty(msg) ? fragment.getString(R.string.making_cancel_failed) : msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return Unit.INSTANCE;
    }
}
