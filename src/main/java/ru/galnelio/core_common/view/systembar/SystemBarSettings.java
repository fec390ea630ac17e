package ru.galnelio.core_common.view.systembar;

/**
 * Declares no methods, so it only works as a type.
 */
public interface SystemBarSettings {
}
