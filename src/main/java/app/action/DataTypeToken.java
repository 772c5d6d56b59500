/*
 * Subclasses TypeToken with Data<UploadImage>, so that full generic type is kept in the class
 * signature and can be read at runtime.
 */
package app.action;

import android.fast.http.api.Data;

import app.model.UploadImage;
import app.network.TypeToken;

public final class DataTypeToken extends TypeToken<Data<UploadImage>> {

}
