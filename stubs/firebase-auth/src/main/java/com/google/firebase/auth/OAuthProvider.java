/*
 * Stand-in for Firebase Authentication (firebase-auth is not served to this build): names the
 * OAuth provider (for example "apple.com") a sign-in is started with.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class OAuthProvider {
    private final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    @NonNull
    public String getProviderId() {
        return providerId;
    }

    @NonNull
    public static Builder newBuilder(@NonNull String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;

        Builder(String providerId) {
            this.providerId = providerId;
        }

        @NonNull
        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
