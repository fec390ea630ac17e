package ru.galnelio.core_configuration;

/**
 * Facts about the build the app runs as. This build is a release build without Google sign-in.
 */
public final class BuildConfiguration {

    public final boolean isDebug() {
        return false;
    }

    /**
     * Google sign-in needs a server client id, which FlavorConfiguration.googleClientId() does
     * not give in this build.
     */
    public final boolean isGoogleSignInDisabled() {
        return true;
    }
}
