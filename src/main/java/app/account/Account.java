/*
 * Holds the signed-in user's fields as Gson fills them from the JSON keys named in each
 * SerializedName annotation. A fresh instance keeps every field at its default, so userId is 0 and
 * isLoggedIn is false. Callers test login state through isLoggedIn or its alias isValid, and copy
 * gives a separate object with the same values.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user (login responses, the user live data in Accounts, the stored
 * "local_account_key" value). EMPTY stands for no user.
 */
public final class Account {
    /**
     * Built with the no-argument constructor, so userId is 0 and every string field is null.
     */
    public static final Account EMPTY = new Account();

    @SerializedName("id")
    private String id;

    @SerializedName("userId")
    private int userId;

    @SerializedName("username")
    private String username;

    /**
     * Gson matches the key in the annotation, not the field name, so JSON nickName fills this
     * field.
     */
    @SerializedName("nickName")
    private String nickname;

    @SerializedName("imageSign")
    private String imageSign;

    @SerializedName("token")
    private String token;

    @SerializedName("sessionId")
    private String sessionId;

    /** VIP expiry, server time in seconds. */
    @SerializedName("expireTime")
    private long expireTime;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final String getImageSign() {
        return this.imageSign;
    }

    public final void setImageSign(String imageSign) {
        this.imageSign = imageSign;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    /** A user the server has identified; EMPTY (user id 0) is not. */
    public final boolean isLoggedIn() {
        // Only a positive userId counts, so an account parsed with userId 0 or below reads as
        // signed out even when a token is present.
        return this.userId > 0;
    }

    public final boolean isValid() {
        return isLoggedIn();
    }

    /**
     * Copies each of the eight fields into a new instance, so setters called on the copy leave
     * this account unchanged.
     */
    public final Account copy() {
        Account account = new Account();
        account.id = this.id;
        account.userId = this.userId;
        account.username = this.username;
        account.nickname = this.nickname;
        account.imageSign = this.imageSign;
        account.token = this.token;
        account.sessionId = this.sessionId;
        account.expireTime = this.expireTime;
        return account;
    }
}
