/*
 * Parameter-filling lambda for the add-task request. Given the request's parameter map, it writes
 * the command, the template id, a fixed source type of "source" and the template's faces as a JSON
 * array under mergeInfos, then returns Unit.
 */
package app.raldera;

import app.model.FaceInfo;
import app.model.Template;
import app.util.GsonProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Map;

/**
 * Fills the parameters for adding a face-swap task. The template's selected flag picks the
 * command: the RaldeRaSubscribe variant when set, the plain RaldeRa one otherwise.
 */
public final class AddTaskParams extends Lambda implements Function1 {
    public final Template task;

    public AddTaskParams(Template template) {
        super(1);
        this.task = template;
    }

    @Override
    public Object invoke(Object o) {
        Map params = (Map) o;
        Intrinsics.checkNotNullParameter(params, "$this$params");
        params.put("cmd", this.task.selected ? "RaldeRaSubscribe.addTaskV2" : "RaldeRa.addTaskV2");
        params.put("templateId", this.task.getTemplateId());
        params.put("sourceType", "source");
        ArrayList list = new ArrayList<>();
        Iterable faceInfos = this.task.getFaceInfos();
        // A template with no face list fails here with a null-pointer error before anything is
        // serialized.
        Intrinsics.checkNotNull(faceInfos);
        for (FaceInfo faceInfo : (Iterable<FaceInfo>) faceInfos) {
            String faceId = faceInfo.getFaceId();
            String faceSign = faceInfo.getFaceSign();
            Intrinsics.checkNotNull(faceSign);
            // Only the face id and sign are carried over, and the third value is left null. A face
            // without a sign throws at the check above.
            list.add(new FaceInfo(faceId, faceSign, null, 4));
        }
        Gson gson = GsonProvider.gson;
        // An empty face list still yields the JSON text "[]".
        params.put("mergeInfos", gson.toJson(list));
        gson.toJson(list);
        return Unit.INSTANCE;
    }
}
