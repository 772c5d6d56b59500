package app.pay;

import android.fast.http.api.Data;

import app.network.c0_2;

/**
 * Keeps Data<Boolean> as the superclass type argument, readable at runtime.
 */
public final class PayBooleanDataType extends c0_2<Data<Boolean>> {
}
