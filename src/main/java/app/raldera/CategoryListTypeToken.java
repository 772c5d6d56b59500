/*
 * Captures Data<HomePageConf> as a runtime generic type for typed responses.
 */
package app.raldera;

import android.fast.http.api.Data;
import app.model.HomePageConf;
import app.network.TypeToken;

public final class CategoryListTypeToken extends TypeToken<Data<HomePageConf>> {
}
