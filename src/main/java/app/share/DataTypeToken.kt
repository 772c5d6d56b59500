/*
 * Captures the Data<ShareData> generic type so share responses can be parsed.
 */
package app.share

import android.fast.http.api.Data

import app.model.ShareData
import app.network.TypeToken

internal class DataTypeToken : TypeToken<Data<ShareData>>()
