package app.pay;

import android.fast.http.api.Data;

import app.network.c0_2;

import payment.PurchaseRequest;

/**
 * Keeps Data<PurchaseRequest> as the superclass type argument, readable at runtime.
 */
public final class PayOrderDataType extends c0_2<Data<PurchaseRequest>> {
}
