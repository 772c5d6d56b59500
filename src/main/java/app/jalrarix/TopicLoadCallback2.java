/*
 * Two-argument callback for a topic load result: a TopicItem (possibly null) and an error message
 * (possibly null). When an item arrives, the fragment binds it; otherwise a short toast reports
 * the message, or the fragment's generic load-failed string when no message was given.
 */
package app.jalrarix;

import android.content.Context;
import android.widget.Toast;

import app.model.TopicItem;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.TopicFragment;

public final class TopicLoadCallback2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final TopicFragment fragment;

    @Override
    public Object invoke(Object first, Object second) {
        TopicItem item = (TopicItem) first;
        String message = (String) second;
        // A non-null item wins, and any message passed with it is ignored.
        if (item != null) {
            fragment.bindTopic(item);
        } else {
            String str;
            Context context = fragment.getContext();
            // A null message falls back to the load_failed string resource, so the toast always
            // has text.
            if (message != null) {
                str = message;
            } else {
                str = fragment.getString(R.string.load_failed);
            }

            Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            // The toast is repositioned with gravity 17 and zero x and y offsets before it is
            // shown.
            toast.setGravity( 17, 0, 0);
            toast.show();
        }

        return kotlin.Unit.INSTANCE;
    }

    public TopicLoadCallback2(TopicFragment fragment) {
        // Arity 2 tells the Kotlin runtime this lambda takes two arguments.
        super(2);
        this.fragment = fragment;
    }
}
