/*
 * Captures the generic type Data<ServerTimeResponse> in a subclass, so it survives erasure when
 * the response is parsed.
 */
package app.net;

import android.fast.http.api.Data;

import app.network.TypeToken;
import app.time.ServerTimeResponse;

public final class DataResponseType extends TypeToken<Data<ServerTimeResponse>> {
}
