/*
 * Captures the full generic type Data<Map<String, VideoTask>> for TypeToken.
 */
package app.galberio;

import android.fast.http.api.Data;

import app.model.VideoTask;
import app.network.TypeToken;

import java.util.Map;

public final class DataBox extends TypeToken<Data<Map<String, VideoTask>>> {
}
