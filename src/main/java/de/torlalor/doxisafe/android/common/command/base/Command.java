/*
 * A single action run through execute(); MacroCommand batches several of them.
 */
package de.torlalor.doxisafe.android.common.command.base;

public interface Command {

    void execute();
}
