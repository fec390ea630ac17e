package ru.galnelio.feature_editor.command;

/**
 * Declares no members, so it carries no state.
 */
public final class CommandExecutorImpl {
}
