/*
 * Captures Data<DataList<Product>> as a runtime generic type for typed response parsing.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import app.model.Product;
import app.network.TypeToken;

public final class TemplateDataListTypeToken extends TypeToken<Data<DataList<Product>>> {
}
