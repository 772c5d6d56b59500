/*
 * A type token that preserves the generic type Data<Object> for response parsing.
 */
package app.raldera;

import android.fast.http.api.Data;

import app.network.TypeToken;

public final class DataObjectType extends TypeToken<Data<Object>> {
}
