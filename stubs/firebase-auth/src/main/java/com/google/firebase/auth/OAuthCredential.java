/*
 * Stand-in for Firebase Authentication (firebase-auth is not served to this build): the OAuth
 * credential of a provider sign-in, with its ID token.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class OAuthCredential extends AuthCredential {
    @Nullable
    private final String idToken;

    OAuthCredential(@Nullable String idToken) {
        this.idToken = idToken;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }
}
