/*
 * Subclass whose type carries Data of ResultData for parsing responses.
 */
package app.raldera;

import android.fast.http.api.Data;
import app.data.ResultData;
import app.network.TypeToken;

public final class DataTypeToken2 extends TypeToken<Data<ResultData>> {
}
