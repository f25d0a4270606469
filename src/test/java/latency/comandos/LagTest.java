/*
 * Runs /ping as a joined player through ServidorDePrueba and checks three things: the instant
 * reply with a pickup sound, the later latency line with a level-up sound, and the refusal at the
 * console.
 */
package latency.comandos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import tordafen.latency.ServidorDePrueba;

class LagTest {

    @Test
    void pingDaLaLatenciaDelJugadorDosSegundosDespuesYSoloAJugadores() throws Exception {
        ServidorDePrueba prueba = new ServidorDePrueba("1.0", null);
        // Ana joins with a ping of 42, which the latency line shows as 42.0 ms.
        prueba.consola("join Ana 42");

        long inicio = System.nanoTime();
        String enSeguida = prueba.consola("Ana /ping");
        assertEquals("[Ana] §7» Measuring the latency of §fAna§7...\n[Ana] sound ENTITY_ITEM_PICKUP\n", enSeguida);

        String luego = prueba.esperar("sound ENTITY_PLAYER_LEVELUP");
        // More than 1.5 s must pass before the latency line arrives; esperar polls every 100 ms
        // for up to ten seconds.
        assertTrue(System.nanoTime() - inicio > 1_500_000_000L);
        assertEquals("[Ana] §7» §fAna§7, your latency is §a42.0 ms§7.\n[Ana] sound ENTITY_PLAYER_LEVELUP\n", luego);

        assertEquals("§cOnly players can use this command.\n/ping\n", prueba.consola("ping"));
    }
}
