/*
 * Fixes the type argument Data<WorkResponse> on TypeToken in a concrete subclass.
 */
package app.selvadex;

import android.fast.http.api.Data;

import app.model.WorkResponse;
import app.network.TypeToken;

public final class DataResultCallback
  extends TypeToken<Data<WorkResponse>>
{}
