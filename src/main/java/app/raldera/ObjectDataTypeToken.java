/*
 * Subclass that fixes TypeToken's generic argument to Data<Object>.
 */
package app.raldera;

import android.fast.http.api.Data;
import app.network.TypeToken;

public final class ObjectDataTypeToken extends TypeToken<Data<Object>> {
}
