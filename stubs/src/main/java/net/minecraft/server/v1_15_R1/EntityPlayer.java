// Stand-in of the Minecraft server v1_15_R1: the player's entity.
package net.minecraft.server.v1_15_R1;

public class EntityPlayer {
    /** The player's latency in milliseconds. */
    public int ping;
}
