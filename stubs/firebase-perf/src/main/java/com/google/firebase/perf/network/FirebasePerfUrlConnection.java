/*
 * Stand-in for Firebase Performance Monitoring's URL connection wrapper (firebase-perf is not
 * served to this build). With no monitoring service there is nothing to record, so the connection
 * is handed back as it is.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
