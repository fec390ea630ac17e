/*
 * Single-method contract that carries out an editor Command.
 */
package ru.galnelio.feature_editor.command

interface CommandExecutor {

  fun execute(command: Command)
}
