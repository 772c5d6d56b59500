/*
 * Captures Data<Template> as a runtime type; loadVipTemplate passes it to execute.
 */
package app.raldera;

import android.fast.http.api.Data;
import app.model.Template;
import app.network.TypeToken;

public final class VipTemplateTypeToken extends TypeToken<Data<Template>> {
}
