/*
 * Empty marker interface: implementers share a type but no methods.
 */
package ru.galnelio.feature_editor.config;

public interface BlockConfig {
}
