/*
 * Subclass whose type carries Data of TopicItem for parsing responses.
 */
package app.raldera;

import android.fast.http.api.Data;
import app.model.TopicItem;
import app.network.TypeToken;

public final class ItemTypeToken extends TypeToken<Data<TopicItem>> {
}
