/*
 * A type token for Data<DataList<TopicItem>>, keeping the nested generic type for parsing a topic
 * list.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.DataList;

import app.model.TopicItem;
import app.network.TypeToken;

public final class TemplateListType extends TypeToken<Data<DataList<TopicItem>>> {
}
