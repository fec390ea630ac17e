package ru.galnelio.core_configuration;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.MiscUtils;

public final class FlavorConfigurationImpl implements FlavorConfiguration {
    public final BuildConfiguration buildConfiguration;

    public FlavorConfigurationImpl(BuildConfiguration buildConfiguration) {
        this.buildConfiguration = buildConfiguration;
    }

    public final String getApiUrl() {
        return MiscUtils.concatThreeStrings("https://", "api.".concat("news.example"), "/v2.11/");
    }

    public final String getSiteUrl() {
        return "https://".concat("news.example");
    }

    public final List getDefaultValues() {
        return CollectionsKt.L(new Integer[]{0, 0, 0});
    }
}
