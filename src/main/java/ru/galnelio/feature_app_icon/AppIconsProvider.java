package ru.galnelio.feature_app_icon;

/**
 * Declares nothing, but AppIconManagerImpl requires the concrete AppIconsProviderImpl behind it.
 */
public interface AppIconsProvider {
}
