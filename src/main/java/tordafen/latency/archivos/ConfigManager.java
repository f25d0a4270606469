/*
 * Keeps a static cache of parsed YAML files, keyed by file name, for the plugin that provides this
 * class, with every file resolved inside that plugin's data folder. A name must go through load
 * before anything else. load copies the bundled resource when the file is missing, without
 * overwriting, and caches the parsed result. Every other method first checks isFileLoaded and
 * otherwise does nothing, returns false or returns null. Edits stay in memory until save writes
 * them, and reload re-reads the file into the cached object. Static setup fills the integer table
 * first, because the string decryption and every later index depend on it.
 */
package tordafen.latency.archivos;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {

    /**
     * Keys are file names exactly as passed, so the same file under a different spelling or path
     * is cached separately; only load adds entries.
     */
    private static Map<String, FileConfiguration> configs;
    private static final Plugin PLUGIN;

    private static String[] stringValues;
    private static int[] intValues;

    static {
        // Order matters: initStrings sizes its array from intValues and both decrypt methods read
        // intValues[2] and intValues[3].
        initInts();
        initStrings();
        PLUGIN = JavaPlugin.getProvidingPlugin(ConfigManager.class);
        configs = new HashMap<>();
    }

    private static void initStrings() {
        // Two slots: slot 0 is the key prefix and slot 1 the value prefix that addComment uses.
        stringValues = new String[intValues[2]];
        stringValues[intValues[0]] = decryptBlowfish("UWVJ7RQJsPg9/pihW0WyeQ==", "oUURd");
        stringValues[intValues[1]] = decryptDes("M0yRoMe8mTQ=", "matKO");
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    // Decodes a Base64 Blowfish-encrypted string, keyed by the MD5 of the given key
    private static String decryptBlowfish(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // intValues[2] is 2, which is Cipher.DECRYPT_MODE; on any failure the stack trace is
            // printed and null is returned.
            cipher.init(intValues[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void reload(String archivoName) {
        final File file = new File(PLUGIN.getDataFolder(), archivoName);
        // Re-reads the file into the existing cached object, so references returned by get stay
        // valid; an unloaded name is ignored and load errors are only printed.
        if (isNonZero(isFileLoaded(archivoName) ? 1 : 0)) {
            try {
                configs.get(archivoName).load(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean contains(String archivoName, String key) {
        // For an unloaded file this evaluates to false, since intValues[0] is 0.
        return isNonZero(isFileLoaded(archivoName) ? 1 : 0)
            ? configs.get(archivoName).contains(key)
            : intValues[0] != 0;
    }

    public static void remove(String archivoName, String key) {
        if (isNonZero(isFileLoaded(archivoName) ? 1 : 0)) {
            // Setting null deletes the key from the Bukkit configuration, in memory only until
            // save.
            configs.get(archivoName).set(key, null);
        }
    }

    // Decodes a Base64 DES-encrypted string, keyed by the first 8 bytes of the MD5 of the given key
    private static String decryptDes(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intValues[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intValues[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void set(String archivoName, String key, Object value) {
        if (isNonZero(isFileLoaded(archivoName) ? 1 : 0)) {
            configs.get(archivoName).set(key, value);
        }
    }

    public static boolean update(String archivoName, String key, Object value) {
        // Only writes when the key is absent, so an existing value is never overwritten; returns
        // true (intValues[1] is 1) when written, false when the file is unloaded or the key
        // already exists.
        if (isNonZero(isFileLoaded(archivoName) ? 1 : 0) && isZero(configs.get(archivoName).contains(key) ? 1 : 0)) {
            configs.get(archivoName).set(key, value);
            return intValues[1] != 0;
        }
        return intValues[0] != 0;
    }

    private static void initInts() {
        intValues = new int[4];
        // Evaluates to 0: 0xbc ^ 0x97 and 0x2f ^ 4 are both 0x2b, and x & ~x is 0; the other slots
        // come out as 1, 2 and 8.
        intValues[0] = (0xbc ^ 0x97) & ~(0x2f ^ 4);
        intValues[1] = " ".length();
        intValues[2] = "  ".length();
        intValues[3] = 0x53 ^ 0x5b;
    }

    public static FileConfiguration get(String archivoName) {
        return isNonZero(isFileLoaded(archivoName) ? 1 : 0)
            ? configs.get(archivoName)
            : null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public static void load(String archivoName) {
        final File file = new File(PLUGIN.getDataFolder(), archivoName);
        if (isZero(file.exists() ? 1 : 0)) {
            try {
                // The replace flag is false because intValues[0] is 0; a missing bundled resource
                // is printed and loading still goes on.
                PLUGIN.saveResource(archivoName, intValues[0] != 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A name that is already cached is not parsed again, so reload is needed to pick up disk
        // changes; an unreadable file gives an empty configuration.
        if (isZero(isFileLoaded(archivoName) ? 1 : 0)) {
            configs.put(archivoName, YamlConfiguration.loadConfiguration(file));
        }
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    public static boolean isFileLoaded(String archivoName) {
        return configs.containsKey(archivoName);
    }

    /**
     * For each index i, when key is absent, writes the entry key-prefix plus i with value
     * value-prefix plus the comment; with two comments this gives suffixes 0 and 1. The presence
     * check looks at key, which is never written itself.
     */
    public void addComment(String archivoName, String key, String[] comentarios) {
        if (isNonZero(isFileLoaded(archivoName) ? 1 : 0)) {
            for (int i = intValues[0]; !isAtLeast(i, comentarios.length); i++) {
                String comentario = comentarios[i];
                if (isZero(configs.get(archivoName).contains(key) ? 1 : 0)) {
                    configs.get(archivoName).set(
                        String.valueOf(new StringBuilder(stringValues[intValues[0]]).append(i)),
                        String.valueOf(new StringBuilder(stringValues[intValues[1]]).append(comentario))
                    );
                }
            }
        }
    }

    public static void save(String archivoName) {
        final File file = new File(PLUGIN.getDataFolder(), archivoName);
        if (isNonZero(isFileLoaded(archivoName) ? 1 : 0)) {
            try {
                // Write failures are printed, not rethrown, so callers get no signal that saving
                // failed.
                configs.get(archivoName).save(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
