/*
 * Stand-in for Firebase Authentication (firebase-auth is not served to this build). There is no
 * Firebase project behind it: a provider sign-in always fails, so the app stays "not signed in"
 * through this route. Only the members the app calls are here.
 */
package com.google.firebase.auth;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    @NonNull
    public Task<AuthResult> startActivityForSignInWithProvider(@NonNull Activity activity,
            @NonNull OAuthProvider provider) {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Signing in with " + provider.getProviderId() + " is not available"));
    }
}
