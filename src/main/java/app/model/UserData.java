/*
 * Extends DataExt with a map, read from the JSON key "user", from string keys to Author records.
 */
package app.model;

import android.fast.http.api.DataExt;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public final class UserData extends DataExt {

    @SerializedName("user")
    private HashMap<String, Author> users;

    public final HashMap<String, Author> getUsers() {
        return this.users;
    }
}
