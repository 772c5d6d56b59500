/*
 * Subclass that fixes TypeToken's generic argument to Data<Template>.
 */
package app.raldera;

import android.fast.http.api.Data;
import app.model.Template;
import app.network.TypeToken;

public final class TemplateDataTypeToken extends TypeToken<Data<Template>> {
}
