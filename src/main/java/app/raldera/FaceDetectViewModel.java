/*
 * Extends PhotoViewModel with face detection for a chosen template and with loading of a VIP
 * template. fetchTemplate reads the template from its LiveData and sends a task request.
 * TemplateDetectCallback later writes the outcome to the result LiveData and may start a polling
 * job, which it stores in the job field. cancelJob and onCleared stop that job. loadVipTemplate
 * serves a usable template cached in Prefs before falling back to the network.
 */
package app.raldera;

import kotlin.LazyKt;

import android.fast.http.api.Data;
import androidx.lifecycle.MutableLiveData;
import app.selvadex.DeviceInfo;
import app.selvadex.ResultHandler;
import app.model.FaceInfo;
import app.model.Template;
import app.model.VideoTask;
import app.net.ApiFactory;
import service.ServiceCall;
import service.RequestBuilder;
import app.util.Prefs;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.lorlabex.yingpai.R;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public final class FaceDetectViewModel extends PhotoViewModel {
    /**
     * Polling coroutine set by TemplateDetectCallback. It is launched in a scope of its own rather
     * than the view model scope, so cancelJob and onCleared cancel it explicitly.
     */
    public Job job;
    public final Lazy resultLiveData$delegate = LazyKt.lazy(ResultLiveDataFactory.instance);
    public final Lazy templateLiveData$delegate = LazyKt.lazy(TemplateLiveDataFactory.instance);

    public final void cancelJob() {
        Job job = this.job;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.job = null;
    }

    public final void fetchTemplate() {
        // Precondition: a template must already be in the template LiveData, or checkNotNull
        // throws.
        Object value = getTemplateLiveData().getValue();
        Intrinsics.checkNotNull(value);
        Template template = (Template) value;
        // Detection is requested only when the template lists at least one face. A null or empty
        // list falls through to the failure post at the end.
        if (template.getFaceInfos() != null) {
            List<FaceInfo> list = template.getFaceInfos();
            Intrinsics.checkNotNull(list);
            if (!list.isEmpty()) {
                ApiFactory apiFactory = ApiFactory.INSTANCE;
                Type type = new DetectResultTypeToken().type;
                if (type == null) {
                    String message = Intrinsics.stringPlus("Can't get return type of ", Data.class);
                    throw new IllegalArgumentException(message.toString());
                }
                // The call goes to /s/api under method name "api" with HTTP method code 2. On
                // success, TemplateDetectCallback handles the task; on error, ResultHandler kind 7
                // takes over.
                ServiceCall builder = new ServiceCall<>(apiFactory);
                builder.setMethodName("api");
                builder.setHttpMethod(2);
                RequestBuilder config = builder.builder;
                Objects.requireNonNull(config);
                config.relativeUrl = "/s/api";
                builder.setParams(new AddTaskParams(template));
                builder.setOnSuccess(new TemplateDetectCallback(this, template));
                builder.setOnError(new ResultHandler(this, 7));
                builder.execute(type);
                return;
            }
        }
        // Failure result: the localized face_detect_failed text is the only argument that carries
        // data, and 8191 has its low 13 bits set, one for each argument before the text.
        VideoTask task = new VideoTask(null, null, false, null, 0L, 0, 0, 0, null, 0, 0, null, 0,
                DeviceInfo.INSTANCE.getApplication().getString(R.string.face_detect_failed), 8191);
        getResultLiveData().postValue(task);
    }

    public final void loadVipTemplate(Function1<? super Template, Unit> function1, Function1<? super String, Unit> function12) {
        boolean z;
        // A stored template under key_vip_template that is usable goes straight to function1 with
        // no network call; a missing or unusable one triggers a request.
        Template template = (Template) Prefs.INSTANCE.get("key_vip_template", Template.class);
        if (template == null || !template.isUsable()) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            function1.invoke(template);
            return;
        }
        ApiFactory apiFactory = ApiFactory.INSTANCE;
        Type type = new VipTemplateTypeToken().type;
        if (type == null) {
            String message = Intrinsics.stringPlus("Can't get return type of ", Data.class);
            throw new IllegalArgumentException(message.toString());
        }
        ServiceCall builder = new ServiceCall<>(apiFactory);
        builder.setMethodName("api");
        builder.setHttpMethod(2);
        RequestBuilder config = builder.builder;
        Objects.requireNonNull(config);
        config.relativeUrl = "/s/api";
        builder.setParams(RandTemplateParams.INSTANCE);
        // The success handler receives both callbacks, while the error handler receives only
        // function12.
        builder.setOnSuccess(new TemplateCallback(function12, function1, 0));
        builder.setOnError(new ErrorConsumer(function12, 0));
        builder.execute(type);
    }

    @Override
    public void onCleared() {
        // Same steps as cancelJob. The polling job lives outside the view model scope, so without
        // this it would keep running after the view model is cleared.
        Job job = this.job;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.job = null;
    }

    public final MutableLiveData<Template> getTemplateLiveData() {
        return (MutableLiveData) this.templateLiveData$delegate.getValue();
    }

    public final MutableLiveData<VideoTask> getResultLiveData() {
        return (MutableLiveData) this.resultLiveData$delegate.getValue();
    }
}
