/*
 * Callback with two behaviors picked by mode, and its two stored objects are read differently in
 * each. Mode 0 takes a template response: it marks the template selected, hands it to onSuccess
 * and saves it in preferences, or else calls onError with null. Any other mode waits for a Unit
 * result, then removes a topic id from a TemplateViewModel's selected ids.
 */
package app.raldera;

import android.content.SharedPreferences;
import android.fast.http.api.Data;
import android.fast.http.api.Resp;
import app.model.Template;
import app.network.Callback;
import app.util.Prefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class TemplateCallback implements Callback {
    public final int mode;
    /**
     * In mode 0 the onError function; otherwise the TemplateViewModel.
     */
    public final Object first;
    /**
     * In mode 0 the onSuccess function; otherwise the topic id String.
     */
    public final Object second;

    public TemplateCallback(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object obj) {
        switch (mode) {
            case 0:
                {
                    Function1 onError = (Function1) this.first;
                    Function1 onSuccess = (Function1) this.second;
                    Resp resp = (Data) obj;
                    Intrinsics.checkNotNullParameter(onError, "$onError");
                    Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                    Intrinsics.checkNotNullParameter(resp, "it");
                    Objects.toString(resp.getRes());
                    Template template = (Template) resp.getRes();
                    SharedPreferences.Editor editor;
                    if (template != null) {
                        // Setting selected makes AddTaskParams send the RaldeRaSubscribe command
                        // when this template is later used to add a task.
                        template.selected = true;
                        onSuccess.invoke(template);
                        editor = Prefs.INSTANCE.put("key_vip_template", template);
                    } else {
                        editor = null;
                    }
                    // onError runs when no template came back, and also when Prefs.put returns
                    // null.
                    if (editor == null) {
                        onError.invoke(null);
                    }
                    return;
                }
            default:
                {
                    TemplateViewModel viewModel = (TemplateViewModel) this.first;
                    String topicId = (String) this.second;
                    Unit unit = (Unit) obj;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(topicId, "$topicId");
                    Intrinsics.checkNotNullParameter(unit, "it");
                    viewModel.getSelectedIds().remove(topicId);
                    return;
                }
        }
    }
}
