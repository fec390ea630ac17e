package ru.galnelio.core_configuration;

/**
 * Declares no methods, so it only works as a type.
 */
public interface FlavorConfiguration {
}
