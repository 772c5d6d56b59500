package app.pay;

import android.fast.http.api.Resp;

import app.network.c0_2;

import model.RespBody;
import model.RespExtra;

/**
 * Keeps Resp<RespBody, RespExtra> as the superclass type argument, readable at runtime.
 */
public final class PayResponseType extends c0_2<Resp<RespBody, RespExtra>> {

}
