/*
 * Captures Data<Object> as TypeToken's type argument through a concrete subclass.
 */
package app.action;

import android.fast.http.api.Data;

import app.network.TypeToken;

public final class DataTypeToken2 extends TypeToken<Data<Object>> {

}
