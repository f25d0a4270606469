// Stand-in of bStats' MetricsLite, whose class is served by no registry here and whose metrics server can't be
// reached: it sends nothing. It goes into the plug-in jar so that the jar still loads on a real server.
package tordafen.latency;

import org.bukkit.plugin.Plugin;

public class MetricsLite {
    public MetricsLite(Plugin plugin) {
    }
}
