// Stand-in for Google Identity sign-in (play-services-auth, SignInClient), which no registry here serves.
// Only the members the app calls; see Identity for what the stand-in answers.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public interface SignInClient {
    Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request);

    SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException;
}
