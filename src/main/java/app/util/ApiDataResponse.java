/*
 * A TypeToken subclass that fixes its type argument to Data<ApiPayload>.
 */
package app.util;

import android.fast.http.api.Data;

import app.api.ApiPayload;

import app.network.TypeToken;

public final class ApiDataResponse extends TypeToken<Data<ApiPayload>> {
}
