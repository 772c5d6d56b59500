package app.pay;

import android.fast.http.api.Data;

import app.network.c0_2;

/**
 * Keeps Data<Boolean> as the superclass type argument, so it stays readable at runtime.
 */
public final class GooglePayBooleanDataType extends c0_2<Data<Boolean>> {
}
