/*
 * Stand-in for Firebase Authentication (firebase-auth is not served to this build): the signed-in
 * user of a sign-in result.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class FirebaseUser {
    @Nullable
    private final String displayName;

    FirebaseUser(@Nullable String displayName) {
        this.displayName = displayName;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }
}
