// Stand-in of CraftBukkit: a player who joined from the stand-in console. What the server sends them is printed
// as "[NAME] text"; an operator has every permission.
package org.bukkit.craftbukkit;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public abstract class ConsolePlayer implements Player {
    private final String name;
    private final Location location = new Location();
    private boolean op;

    protected ConsolePlayer(String name) {
        this.name = name;
    }

    public void setOp(boolean value) {
        op = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public void playSound(Location where, Sound sound, float volume, float pitch) {
        System.out.println("[" + name + "] sound " + sound);
    }
}
