/*
 * Wraps a single YAML file in the plugin's data folder, named by the given string followed by a
 * decrypted suffix. The constructor creates an empty file when it is missing and then parses it.
 * get writes the default and saves at once when a key is absent, while two-argument set changes
 * memory only until save. reload replaces the whole configuration with a fresh parse. Static setup
 * must run initInts before initStrings.
 */
package tordafen.latency.archivos;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class English {

    private FileConfiguration config;
    private final Plugin plugin;
    private final File file;
    private static String[] stringConsts;
    private static int[] intConsts;

    static {
        initInts();
        initStrings();
    }

    private static void initStrings() {
        // One slot, sized by intConsts[1] which is 1; it holds the file name suffix.
        stringConsts = new String[intConsts[1]];
        stringConsts[intConsts[0]] = decryptDes("CguMn7LcRUg=", "xAYdM");
    }

    public English(Plugin plugin, String str) {
        this.plugin = plugin;
        // String.valueOf turns a null str into the text "null" rather than throwing.
        file = new File(plugin.getDataFolder(), String.valueOf(new StringBuilder(String.valueOf(str)).append(stringConsts[intConsts[0]])));
        if (isZero(file.exists() ? 1 : 0)) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                // If creating the file fails, the trace is printed and the configuration is still
                // loaded, which gives an empty one.
                e.printStackTrace();
                config = YamlConfiguration.loadConfiguration(file);
                return;
            }
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public FileConfiguration getFileConfiguration() {
        return config;
    }

    public boolean contains(String key) {
        return config.contains(key);
    }

    public <T> Object get(String key, T defaultValue) {
        // An absent key gets the default stored and saved to disk, since intConsts[1] is 1; the
        // return value is read back from the configuration, so a null default comes back as null.
        if (isZero(contains(key) ? 1 : 0)) {
            set(key, defaultValue, intConsts[1] != 0);
        }
        return config.get(key);
    }

    public void set(String key, Object value, boolean save) {
        config.set(key, value);
        if (isNonZero(save ? 1 : 0)) {
            save();
        }
    }

    /**
     * Does not save, because intConsts[0] is 0.
     */
    public void set(String key, Object value) {
        set(key, value, intConsts[0] != 0);
    }

    // Decodes a Base64 DES-encrypted string, keyed by the first 8 bytes of the MD5 of the given key
    private static String decryptDes(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConsts[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConsts[3] is 2, Cipher.DECRYPT_MODE, and intConsts[2] is 8, the DES key length.
            cipher.init(intConsts[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void save() {
        try {
            // Failures are printed only; the in-memory state is kept.
            config.save(getFile());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initInts() {
        intConsts = new int[4];
        // Evaluates to 0: the left side is 148 ^ 187 = 47, the right side is 0x2f ^ -1 = ~47, and
        // 47 & ~47 is 0.
        intConsts[0] = (49 + 116 - 92 + 75 ^ 77 + 11 - -45 + 54) & (0x3a ^ 0x4a ^ (0x28 ^ 0x77) ^ -" ".length());
        intConsts[1] = " ".length();
        intConsts[2] = 0x64 ^ 0x6c;
        intConsts[3] = "  ".length();
    }

    public void reload() {
        // Replaces the object, so unsaved changes and earlier references from getFileConfiguration
        // no longer reflect the file.
        config = YamlConfiguration.loadConfiguration(file);
    }

    public File getFile() {
        return file;
    }

}
