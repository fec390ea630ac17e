package ru.galnelio.domain_remote_config;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RemoteConfig {

    /**
     * Single shared instance, since the private constructor blocks any other.
     */
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    // Default flag values used before the remote config is fetched.
    public static final Map defaultValues = MapsKt.mapOf(new Pair("new_year_2026", Boolean.FALSE));

    private RemoteConfig() {
    }
}
