/*
 * Stand-in for Firebase Remote Config's Kotlin entry point (firebase-config is not served to this
 * build): Firebase.remoteConfig is the single FirebaseRemoteConfig.
 */
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
