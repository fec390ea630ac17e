package ru.galnelio.feature_app_icon;

/**
 * No members are declared, so AppIconManagerImpl adds its methods outside this type.
 */
public interface AppIconManager {
}
