/*
 * Subclass that fixes TypeToken's generic argument to Data<Object>, the same as
 * ObjectDataTypeToken.
 */
package app.raldera;

import android.fast.http.api.Data;
import app.network.TypeToken;

public final class VoidDataTypeToken extends TypeToken<Data<Object>> {
}
