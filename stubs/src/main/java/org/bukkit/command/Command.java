// Stand-in of the Bukkit API: a command that can be typed.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Runs the command for the sender; false when it was not used rightly. */
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
