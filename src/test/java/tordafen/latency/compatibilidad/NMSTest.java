/*
 * Checks each version's CALCULAR adapter against a player of that same server version.
 */
package tordafen.latency.compatibilidad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NMSTest {

    @Test
    void cadaAdaptadorLeeElPingDeUnJugadorDeSuVersion() {
        // Each version has its own CraftPlayer class of the same name, hence the full package
        // names. Each player gets a different ping, 11 to 18, so an adapter returning a fixed
        // value would fail.
        assertEquals(11, new NMS1_8_R3().CALCULAR(new org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer("a", 11)));
        assertEquals(12, new NMS1_9_R1().CALCULAR(new org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer("a", 12)));
        assertEquals(13, new NMS1_10_R1().CALCULAR(new org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer("a", 13)));
        assertEquals(14, new NMS1_11_R1().CALCULAR(new org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer("a", 14)));
        assertEquals(15, new NMS1_12_R1().CALCULAR(new org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer("a", 15)));
        assertEquals(16, new NMS1_13_R1().CALCULAR(new org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer("a", 16)));
        assertEquals(17, new NMS1_14_R1().CALCULAR(new org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer("a", 17)));
        assertEquals(18, new NMS1_15_R1().CALCULAR(new org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer("a", 18)));
    }
}
