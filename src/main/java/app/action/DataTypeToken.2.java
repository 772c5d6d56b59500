/*
 * An empty TypeToken subclass whose only role is to name Data<Object> as its type argument.
 */
package app.action;

import android.fast.http.api.Data;

import app.network.TypeToken;

public final class DataTypeToken extends TypeToken<Data<Object>> {
}
