/*
 * Stand-in for Firebase Authentication (firebase-auth is not served to this build): what a
 * successful sign-in gives back.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    AuthCredential getCredential();

    @Nullable
    FirebaseUser getUser();
}
