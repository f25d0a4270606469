/*
 * Checks four things about English: it creates its file in the plug-in's data folder, writes a
 * default to disk when a key is missing, keeps an existing value over a new default, and drops
 * unsaved changes on reload.
 */
package tordafen.latency.archivos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import tordafen.latency.ServidorDePrueba;

class EnglishTest {

    @Test
    void creaSuArchivoGuardaLoQueFaltaYReloadDescartaLoNoGuardado() throws Exception {
        ServidorDePrueba prueba = new ServidorDePrueba("1.0", null);
        English english = new English(prueba.plugin, "prueba");
        File archivo = english.getFile();
        assertTrue(archivo.exists());
        assertEquals(prueba.plugin.getDataFolder(), archivo.getParentFile());

        // The first get stores 5 and saves it, as the direct file read shows; the second get, with
        // default 6, still gives 5.
        assertEquals(5, english.get("Idioma.Valor", 5));
        assertEquals(5, YamlConfiguration.loadConfiguration(archivo).get("Idioma.Valor"));
        assertEquals(5, english.get("Idioma.Valor", 6));

        english.set("SinGuardar", "no");
        english.reload();
        assertFalse(english.contains("SinGuardar"));
        assertEquals(5, english.get("Idioma.Valor", 6));
    }
}
