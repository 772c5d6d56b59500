/*
 * Subclass whose type carries Data of DataList of String.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import app.network.TypeToken;

public final class StringListTypeToken extends TypeToken<Data<DataList<String>>> {
}
