/*
 * A type token for Data<DataList<Template>>, keeping the nested generic type needed to parse
 * search responses.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.DataList;

import app.model.Template;
import app.network.TypeToken;

public final class TemplateSearchType extends TypeToken<Data<DataList<Template>>> {
}
