package ru.galnelio.core_configuration;

import java.util.List;

/**
 * Values that differ between app flavors: the site and API addresses and the names and limits
 * that go with them.
 */
public interface FlavorConfiguration {

    String getApiUrl();

    /** Host of the promo booster's API, whose requests carry the booster uid. */
    String getBoosterUrl();

    String getSiteUrl();

    /** The site host without a scheme, as links on the site name it. */
    String getHost();

    /** Scheme of the app's own deep links. */
    String getScheme();

    /** The site address that shared and opened links start with. */
    String domain();

    String getBaseUrl();

    String baseUrl();

    String getAppName();

    /** Gallery album that downloaded media are saved to. */
    String getAlbumName();

    /** Largest file, in bytes, that the editor uploads. */
    long getMaxFileSize();

    String getSubscriptionPlusProductId();

    /** Server client id for Google sign-in; empty when the flavor has none. */
    String googleClientId();

    List getDefaultValues();

    /** The site host without a scheme, as getHost(). */
    String getDomain();

    /** The site address with its scheme, as getSiteUrl(). */
    String getHostUrl();

    /** Scheme of the app's own deep links, as getScheme(). */
    String getSiteCode();

    String getGoogleClientId();

    /** Largest file, in bytes, that may be uploaded, as getMaxFileSize(). */
    long getUploadFileMaxSize();

    /** Whether the app runs against the test server. */
    boolean isTestMode();

    /** Whether the Plus subscription is offered in this flavor. */
    boolean getPlusEnabled();

    /** Whether Plus features are withheld from users without Plus. */
    boolean getPlusRestricted();

    boolean isOfflineCacheEnabled();

    boolean isFlagEnabled();

    /** Permissions asked for at Facebook sign-in. */
    String[] getFacebookScopes();

    boolean isSwipeAnimationsEnabled();
}
