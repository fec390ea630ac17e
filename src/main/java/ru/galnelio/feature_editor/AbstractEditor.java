/*
 * Editor base giving each instance its own CommandExecutorImpl, which runs a command by calling
 * its execute method.
 */
package ru.galnelio.feature_editor;

import ru.galnelio.feature_editor.block.Block;
import ru.galnelio.feature_editor.command.CommandExecutorImpl;

abstract public class AbstractEditor<T extends Block> extends Editor<T> {

    public final CommandExecutorImpl commandExecutor = new CommandExecutorImpl();
}
