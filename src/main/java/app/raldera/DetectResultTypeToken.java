/*
 * Captures Data<VideoTask> as a runtime type; FaceDetectViewModel.fetchTemplate passes it to
 * execute.
 */
package app.raldera;

import android.fast.http.api.Data;
import app.model.VideoTask;
import app.network.TypeToken;

public final class DetectResultTypeToken extends TypeToken<Data<VideoTask>> {
}
