package tordafen.latency.compatibilidad;

import net.minecraft.server.v1_13_R1.EntityPlayer;

import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NMS1_13_R1 extends NMS
{
  @Override
    public double CALCULAR(Player PLAYER)
    {
        CraftPlayer c = (CraftPlayer)PLAYER;
        EntityPlayer p = c.getHandle();
        return p.ping;
    }
}
