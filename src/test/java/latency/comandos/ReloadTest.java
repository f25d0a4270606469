/*
 * Checks /latency help for a player and then /latency reload. Without operator rights the reload
 * is refused. Once Ana is an operator, it rereads config.yml from disk, so an edited message shows
 * up on the next /ping.
 */
package latency.comandos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import tordafen.latency.ServidorDePrueba;

class ReloadTest {

    @Test
    void latencyDaLaAyudaYReloadReleeLaConfigSoloConPermiso() throws Exception {
        ServidorDePrueba prueba = new ServidorDePrueba("1.0", null);
        prueba.consola("join Ana 42");

        assertEquals("[Ana] §b§lLatency §7- help for §fAna\n"
                + "[Ana] §7» §f/ping §7shows your latency.\n"
                + "[Ana] §7» §f/latency reload §7reloads the configuration.\n", prueba.consola("Ana /latency"));

        String config = Files.readString(ServidorDePrueba.CONFIG.toPath());
        // Edits the file on disk only; the running plug-in keeps the old text until a reload
        // succeeds, which the next /ping checks.
        Files.writeString(ServidorDePrueba.CONFIG.toPath(), config.replace("Measuring the latency of", "Pinging"));
        // ConsolePlayer.hasPermission is true only for operators, so Ana is refused here and hears
        // the break sound.
        assertEquals("[Ana] §cYou do not have permission to do that.\n[Ana] sound ENTITY_ITEM_BREAK\n",
                prueba.consola("Ana /latency reload"));
        assertTrue(prueba.consola("Ana /ping").contains("Measuring the latency of"));
        // Waits out the delayed latency reply so that it does not spill into the output captured
        // for the next exact comparison.
        prueba.esperar("sound ENTITY_PLAYER_LEVELUP");

        prueba.consola("op Ana");
        assertEquals("[Ana] §8§m------------------------------\n"
                + "[Ana] §aThe configuration has been reloaded.\n"
                + "[Ana] §8§m------------------------------\n"
                + "[Ana] sound ENTITY_ITEM_PICKUP\n", prueba.consola("Ana /latency reload"));
        assertTrue(prueba.consola("Ana /ping").contains("[Ana] §7» Pinging §fAna§7..."));

        // The console is not a player, and PluginCommand prints the command name after a false
        // result.
        assertEquals("§cOnly players can use this command.\n/latency\n", prueba.consola("latency"));
    }
}
