/*
 * Type token that keeps Data<PurchaseRequest> readable at runtime through its superclass.
 */
package app.pay;

import android.fast.http.api.Data;

import app.network.TypeToken;

import payment.PurchaseRequest;

public final class PayOrderDataType extends TypeToken<Data<PurchaseRequest>> {
}
