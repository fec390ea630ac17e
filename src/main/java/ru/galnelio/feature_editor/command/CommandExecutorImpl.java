package ru.galnelio.feature_editor.command;

/**
 * Runs editor commands; it carries no state.
 */
public final class CommandExecutorImpl implements CommandExecutor {
    @Override
    public void execute(Command command) {
        command.execute();
    }
}
