// Stand-in for Google Identity sign-in (play-services-auth, SignInCredential), which no registry here
// serves. Only the members the app calls.
package com.google.android.gms.auth.api.identity;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Carries only an id, a display name and a picture URI; the library's credential also holds given
 * and family names, a password, a phone number and a Google ID token.
 */
public final class SignInCredential extends AbstractSafeParcelable {
    private final String id;
    private final String displayName;
    private final Uri profilePictureUri;

    public SignInCredential(String id, String displayName, Uri profilePictureUri) {
        this.id = id;
        this.displayName = displayName;
        this.profilePictureUri = profilePictureUri;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeParcelable(profilePictureUri, flags);
    }

    public static final Creator<SignInCredential> CREATOR = new Creator<SignInCredential>() {
        @Override
        public SignInCredential createFromParcel(Parcel source) {
            return new SignInCredential(source.readString(), source.readString(),
                    source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public SignInCredential[] newArray(int size) {
            return new SignInCredential[size];
        }
    };
}
