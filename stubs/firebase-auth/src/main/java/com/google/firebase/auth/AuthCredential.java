/*
 * Stand-in for Firebase Authentication (firebase-auth is not served to this build): a credential
 * handed back by a sign-in. Nothing in this build signs in, so none is ever made.
 */
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }
}
