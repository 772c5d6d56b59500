/*
 * Captures Data<DataList<Category>> as a runtime type, which DisrobeViewModel passes when it
 * enqueues the category request.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import app.model.Category;
import app.network.TypeToken;

public final class CategoryDataTypeToken extends TypeToken<Data<DataList<Category>>> {
}
