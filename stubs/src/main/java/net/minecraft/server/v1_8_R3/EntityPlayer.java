// Stand-in of the Minecraft server v1_8_R3: the player's entity.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    /** The player's latency in milliseconds. */
    public int ping;
}
