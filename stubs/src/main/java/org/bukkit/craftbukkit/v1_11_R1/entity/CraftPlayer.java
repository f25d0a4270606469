// Stand-in of CraftBukkit v1_11_R1: a player of a server of that version.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import net.minecraft.server.v1_11_R1.EntityPlayer;

import org.bukkit.craftbukkit.ConsolePlayer;

public class CraftPlayer extends ConsolePlayer {
    private final EntityPlayer handle = new EntityPlayer();

    public CraftPlayer(String name, int ping) {
        super(name);
        handle.ping = ping;
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
