/*
 * Checks that the plug-in starts under CraftServer. It also runs the update check against three
 * answers: a newer version on the site, the same version, and no reachable site.
 */
package tordafen.latency;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class LatencyPluginTest {

    @Test
    void elServidorLoHabilitaCopiaLaConfigYRegistraLosComandos() throws Exception {
        ServidorDePrueba prueba = new ServidorDePrueba("1.0", null);
        // With no lines, consola only returns everything printed since the constructor redirected
        // System.out, that is, the startup messages.
        String arranque = prueba.consola();

        assertTrue(prueba.plugin.isEnabled());
        assertTrue(Files.readString(ServidorDePrueba.CONFIG.toPath()).contains("latency.reload"));
        // v1_15_R1 is the package of the CraftServer class that runs the plug-in in these tests.
        assertTrue(arranque.contains("§7Server version: §fv1_15_R1"), arranque);
        assertTrue(arranque.contains("§8§m------------------------------\n§bLatency §7has been enabled.\n"
                + "§8§m------------------------------"), arranque);
        assertNotNull(prueba.plugin.getCommand("ping"));
        assertNotNull(prueba.plugin.getCommand("latency"));
        // A command the plug-in did not declare would make CraftServer print Unknown command.
        assertFalse(prueba.consola("ping", "latency").contains("Unknown command"));
    }

    @Test
    void laComprobacionDeVersionAvisaSegunElSitio() throws Exception {
        // The update server answers 1.1 for resource 71133, so a newer version is reported.
        ServidorDePrueba prueba = new ServidorDePrueba("1.1", null);
        assertTrue(prueba.consola().contains("§eA new version is available.\n"
                + "§7Download it from the plugin's resource page."));

        // apuntarA resets the latency.update-url property to a server answering 1.0, then
        // Updater() checks again.
        ServidorDePrueba.apuntarA("1.0");
        ((LatencyPlugin) prueba.plugin).Updater();
        assertTrue(prueba.consola().contains("§aYou are running the latest version.\n§7No update is needed."));

        // null points at a port that was opened and closed again, so the connection fails.
        ServidorDePrueba.apuntarA(null);
        ((LatencyPlugin) prueba.plugin).Updater();
        assertTrue(prueba.consola().contains("§cCould not check for updates.\n§7The plugin stays enabled."));
        // A value that is not a URL must not disable the plug-in either, and /ping must still work
        // afterwards.
        System.setProperty("latency.update-url", "nada");
        ((LatencyPlugin) prueba.plugin).Updater();
        assertTrue(prueba.plugin.isEnabled());
        assertTrue(prueba.consola("join Ana 42", "Ana /ping").contains("Measuring the latency of"));
    }
}
