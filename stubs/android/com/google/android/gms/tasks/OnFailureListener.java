// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.OnFailureListener), which no
// registry here serves. Only the members the app calls.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
