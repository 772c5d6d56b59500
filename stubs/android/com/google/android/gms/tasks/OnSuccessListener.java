// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.OnSuccessListener), which no
// registry here serves. Only the members the app calls.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
