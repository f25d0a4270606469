// Stand-in of the Bukkit API: a player on the server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getDisplayName();

    boolean hasPermission(String name);

    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
