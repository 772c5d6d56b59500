// Stand-in for Google Identity sign-in (play-services-auth, com.google.android.gms.auth.api.identity),
// which no registry here serves. There are no Google accounts or Play services on this host, so the
// sign-in intent request fails with API_NOT_CONNECTED (the app shows its login error and offers the
// e-mail sign-in). Only the members the app calls.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient() {
            @Override
            public Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
            }

            @Override
            public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
                if (data == null) {
                    throw new ApiException(Status.RESULT_INTERNAL_ERROR);
                }
                Status status = SafeParcelableSerializer.deserializeFromIntentExtra(data, "status", Status.CREATOR);
                if (status == null) {
                    throw new ApiException(Status.RESULT_CANCELED);
                }
                if (!status.isSuccess()) {
                    throw new ApiException(status);
                }
                SignInCredential credential = SafeParcelableSerializer.deserializeFromIntentExtra(data, "sign_in_credential", SignInCredential.CREATOR);
                if (credential == null) {
                    throw new ApiException(Status.RESULT_INTERNAL_ERROR);
                }
                return credential;
            }
        };
    }
}
