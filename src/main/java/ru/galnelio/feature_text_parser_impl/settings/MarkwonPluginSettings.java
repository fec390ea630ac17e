/*
 * Mutable settings holder whose single flag starts enabled.
 */
package ru.galnelio.feature_text_parser_impl.settings;

public final class MarkwonPluginSettings {

	public boolean enabled = true;
}
