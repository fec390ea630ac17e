/*
 * Stand-in for Firebase Remote Config (firebase-config is not served to this build). There is no
 * server: it serves the default values the app gives it, and fetching or activating brings nothing
 * new. Only the members the app calls are here.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** Default values by key, kept as strings as the real library keeps them. */
    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The settings only tune fetching from a server, which there is none of here. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Replaces the defaults; byte arrays are read as UTF-8 text, anything else by toString. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                defaults.put(entry.getKey(), new String((byte[]) value, FirebaseRemoteConfigValue.UTF_8));
            } else if (value != null) {
                defaults.put(entry.getKey(), value.toString());
            }
        }
        return Tasks.forResult(null);
    }

    /** Nothing was fetched, so nothing is activated: the result is false, as when no values changed. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    /** Without a server no update ever arrives, so the listener is never called. */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }

    /** The default for key, or the static default (empty) when the key has none. */
    public FirebaseRemoteConfigValue getValue(String key) {
        return new FirebaseRemoteConfigValue(defaults.get(key));
    }
}
