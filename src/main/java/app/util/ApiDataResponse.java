package app.util;

import android.fast.http.api.Data;

import app.api.ApiPayload;

import app.network.c0_2;

/**
 * Fixes the type argument to Data<ApiPayload> and adds no members.
 */
public final class ApiDataResponse extends c0_2<Data<ApiPayload>> {
}
