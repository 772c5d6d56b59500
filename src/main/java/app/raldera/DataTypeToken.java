/*
 * Subclass that fixes TypeToken's generic argument to Data<Category>.
 */
package app.raldera;

import android.fast.http.api.Data;
import app.model.Category;
import app.network.TypeToken;

public final class DataTypeToken extends TypeToken<Data<Category>> {
}
