/*
 * Single-method action run through execute, taking no arguments and returning nothing.
 */
package ru.galnelio.feature_editor.command;

public interface Command {

    void execute();
}
