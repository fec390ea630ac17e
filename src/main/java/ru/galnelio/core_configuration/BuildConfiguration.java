package ru.galnelio.core_configuration;

/**
 * Has no fields or methods, and FlavorConfigurationImpl only stores an instance.
 */
public final class BuildConfiguration {
}
