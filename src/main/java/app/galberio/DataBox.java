package app.galberio;

import android.fast.http.api.Data;

import app.model.VideoTask;
import app.network.TypeToken;

import eb.i_2;

/**
 * Keeps the full generic response type, which erasure would otherwise drop, for parsing the
 * response.
 */
public final class DataBox extends TypeToken<Data<i_2<String, VideoTask>>> {
}
