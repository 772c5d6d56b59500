/*
 * Type token that keeps Data<Boolean> readable at runtime through its superclass.
 */
package app.pay;

import android.fast.http.api.Data;

import app.network.TypeToken;

public final class PayBooleanDataType extends TypeToken<Data<Boolean>> {
}
