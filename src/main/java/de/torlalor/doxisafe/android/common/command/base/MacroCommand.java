/*
 * Batches commands and runs them in the order added, dropping each once it has run, so a later
 * execute() runs only commands added since. Commands added while a run is in progress are held
 * back and run on the next execute().
 */
package de.torlalor.doxisafe.android.common.command.base;

import de.torlalor.doxisafe.android.common.log.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MacroCommand implements Command {

    private static final String loggerTag = "MacroCommand";

    /**
     * True only inside execute(); add() checks it so the list is not changed while it is being
     * iterated.
     */
    private boolean isRunning = false;

    private final List<Command> commands = new ArrayList<>();

    // Commands added while execute() is running; they are stored after it finishes
    private final List<Command> waitCommands = new ArrayList<>();

    public void add(final Command command) {
        Log.d(loggerTag, "Save command.");

        if (!isRunning) {
            commands.add(command);
        } else {
            waitCommands.add(command);
        }
    }

    @Override
    public void execute() {
        final Iterator<Command> commandIterator = commands.iterator();
        isRunning = true;

        Log.d(loggerTag, "Start stored executing commands: " + commands.size());
        while (commandIterator.hasNext()) {
            Log.d(loggerTag, "Execute stored command");
            final Command command = commandIterator.next();
            command.execute();
            // Removing through the iterator empties the list as it goes; removing any other way
            // here would throw ConcurrentModificationException.
            commandIterator.remove();
        }
        Log.d(loggerTag, "Finish executing stored commands");
        isRunning = false;

        // Commands queued during the run move into the main list for the next call.
        commands.addAll(waitCommands);
        waitCommands.clear();
    }

    public int size() {
        return commands.size();
    }
}
