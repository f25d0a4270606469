package tordafen.latency.compatibilidad;

import tordafen.latency.LatencyPlugin;

import org.bukkit.entity.Player;

public class NMS
{
    public static double EnviarNMS(Player PLAYER)
    {
        return LatencyPlugin.DETECTAR.CALCULAR(PLAYER);
    }

    double CALCULAR(Player PLAYER)
    {
        return 0.0D;
    }
}
