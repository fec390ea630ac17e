/*
 * Supplies fixed values for one flavor. Many getters return constants, and the rest forward to
 * another getter. Because of this, site URL, host, scheme, app name, maximum file size and client
 * id each have one source, and their aliases follow any change to it. Only getApiUrl and
 * getBoosterUrl pass their result through ServerSetting.http.
 */
package ru.galnelio.core_configuration;

import java.util.List;

import kotlin.collections.CollectionsKt;


public final class FlavorConfigurationImpl implements FlavorConfiguration {
    public final BuildConfiguration buildConfiguration;

    public FlavorConfigurationImpl(BuildConfiguration buildConfiguration) {
        this.buildConfiguration = buildConfiguration;
    }

    @Override
    public final String getApiUrl() {
        // getApiUrl, getSiteUrl and getHost each spell the host out separately, so a host change
        // must be made in all three.
        return ServerSetting.http("https://" + "api.".concat("news.example") + "/v2.11/");
    }

    @Override
    public final String getBoosterUrl() {
        return ServerSetting.http("https://booster.service.example");
    }

    @Override
    public final String getSiteUrl() {
        return "https://".concat("news.example");
    }

    @Override
    public final List getDefaultValues() {
        return CollectionsKt.listOf(new Integer[]{0, 0, 0});
    }

    @Override
    public final String getHost() {
        return "news.example";
    }

    @Override
    public final String getScheme() {
        return "osnova";
    }

    /**
     * domain, getBaseUrl, baseUrl and getHostUrl all return getSiteUrl, so they always agree.
     */
    @Override
    public final String domain() {
        return getSiteUrl();
    }

    @Override
    public final String getBaseUrl() {
        return getSiteUrl();
    }

    @Override
    public final String baseUrl() {
        return getSiteUrl();
    }

    @Override
    public final String getAppName() {
        return "Osnova";
    }

    /**
     * The album name follows getAppName.
     */
    @Override
    public final String getAlbumName() {
        return getAppName();
    }

    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes; getUploadFileMaxSize returns the same value.
     */
    @Override
    public final long getMaxFileSize() {
        // 100 MB
        return 100L * 1024 * 1024;
    }

    @Override
    public final String getSubscriptionPlusProductId() {
        return "plus";
    }

    @Override
    public final String googleClientId() {
        return "";
    }

    @Override
    public final String getDomain() {
        return getHost();
    }

    @Override
    public final String getHostUrl() {
        return getSiteUrl();
    }

    @Override
    public final String getSiteCode() {
        return getScheme();
    }

    /**
     * Forwards to googleClientId, so both names always give the same value.
     */
    @Override
    public final String getGoogleClientId() {
        return googleClientId();
    }

    @Override
    public final long getUploadFileMaxSize() {
        return getMaxFileSize();
    }

    @Override
    public final boolean isTestMode() {
        return false;
    }

    @Override
    public final boolean getPlusEnabled() {
        return true;
    }

    @Override
    public final boolean getPlusRestricted() {
        return false;
    }

    @Override
    public final boolean isOfflineCacheEnabled() {
        return false;
    }

    @Override
    public final boolean isFlagEnabled() {
        return false;
    }

    /**
     * A new array is built on each call, so a caller that changes it does not affect later calls.
     */
    @Override
    public final String[] getFacebookScopes() {
        return new String[]{"public_profile", "email"};
    }

    @Override
    public final boolean isSwipeAnimationsEnabled() {
        return true;
    }
}
