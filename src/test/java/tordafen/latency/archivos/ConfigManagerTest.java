/*
 * Exercises ConfigManager's static calls, which take the name of a loaded file such as config.yml
 * and act on its settings in memory or on disk. One ServidorDePrueba is started for the whole
 * class with a config.yml already present. All tests therefore share that one loaded file.
 */
package tordafen.latency.archivos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tordafen.latency.ServidorDePrueba;

class ConfigManagerTest {

    private static final String CONFIG = "config.yml";

    @BeforeAll
    static void arrancar() throws Exception {
        // The file written beforehand holds only Messages.OnlyPlayers, set to propio.
        new ServidorDePrueba("1.0", "Messages:\n  OnlyPlayers: propio\n");
    }

    @Test
    void unaConfigQueYaExisteSeConservaAlArrancar() {
        assertEquals("propio", ConfigManager.get(CONFIG).getString("Messages.OnlyPlayers"));
        // Checks that the existing file was kept as it was, without Permissions.Reload added to
        // it.
        assertFalse(ConfigManager.contains(CONFIG, "Permissions.Reload"));
    }

    @Test
    void setRemoveYUpdateSobreUnArchivoCargado() {
        ConfigManager.set(CONFIG, "Prueba.Valor", 3);
        assertTrue(ConfigManager.contains(CONFIG, "Prueba.Valor"));
        // update writes only when the key is missing. Here the key is set, so update returns false
        // and 3 stays; after the remove it returns true and writes 4.
        assertFalse(ConfigManager.update(CONFIG, "Prueba.Valor", 4));
        assertEquals(3, ConfigManager.get(CONFIG).get("Prueba.Valor"));
        ConfigManager.remove(CONFIG, "Prueba.Valor");
        assertFalse(ConfigManager.contains(CONFIG, "Prueba.Valor"));
        assertTrue(ConfigManager.update(CONFIG, "Prueba.Valor", 4));
        assertEquals(4, ConfigManager.get(CONFIG).get("Prueba.Valor"));
        // Removed again so that this key does not leak into the other tests sharing the loaded
        // file.
        ConfigManager.remove(CONFIG, "Prueba.Valor");
    }

    @Test
    void saveEscribeYReloadDescartaLoNoGuardado() {
        ConfigManager.set(CONFIG, "Guardado", "si");
        ConfigManager.save(CONFIG);
        ConfigManager.set(CONFIG, "SinGuardar", "no");
        // reload rereads the file from disk, so Guardado, saved first, survives and the unsaved
        // SinGuardar is dropped.
        ConfigManager.reload(CONFIG);
        assertEquals("si", ConfigManager.get(CONFIG).getString("Guardado"));
        assertFalse(ConfigManager.contains(CONFIG, "SinGuardar"));
    }

    @Test
    void unNombreNuncaCargadoSeIgnora() {
        // A name ConfigManager never loaded: get gives null, and the other calls do nothing and
        // throw nothing. No file of that name is created in the data folder.
        String otro = "nunca.yml";
        assertFalse(ConfigManager.isFileLoaded(otro));
        assertNull(ConfigManager.get(otro));
        ConfigManager.set(otro, "a", 1);
        assertFalse(ConfigManager.contains(otro, "a"));
        assertFalse(ConfigManager.update(otro, "a", 1));
        ConfigManager.remove(otro, "a");
        ConfigManager.reload(otro);
        ConfigManager.save(otro);
        new ConfigManager().addComment(otro, "a", new String[] {"uno"});
        assertFalse(new File("plugins/Latency", otro).exists());
    }

    @Test
    void addCommentSoloAnadeMientrasLaClaveNoExiste() throws Exception {
        // Saving first makes the file on disk match memory, so the comparison below sees only what
        // addComment adds.
        ConfigManager.save(CONFIG);
        String antes = Files.readString(ServidorDePrueba.CONFIG.toPath());
        // Messages.OnlyPlayers exists, so addComment must leave the saved file exactly the same.
        new ConfigManager().addComment(CONFIG, "Messages.OnlyPlayers", new String[] {"uno"});
        ConfigManager.save(CONFIG);
        assertEquals(antes, Files.readString(ServidorDePrueba.CONFIG.toPath()));

        // For a missing key, both comment lines must reach the saved file.
        new ConfigManager().addComment(CONFIG, "Ausente", new String[] {"primero", "segundo"});
        ConfigManager.save(CONFIG);
        String despues = Files.readString(ServidorDePrueba.CONFIG.toPath());
        assertTrue(despues.contains("primero") && despues.contains("segundo"), despues);
        // Rereads the file just written, so memory matches disk again for the other tests.
        ConfigManager.reload(CONFIG);
    }
}
