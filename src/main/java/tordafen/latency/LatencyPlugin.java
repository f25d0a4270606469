package tordafen.latency;

import tordafen.latency.archivos.ConfigManager;
import latency.comandos.Lag;
import latency.comandos.Reload;
import tordafen.latency.compatibilidad.NMS;
import tordafen.latency.compatibilidad.NMS1_10_R1;
import tordafen.latency.compatibilidad.NMS1_11_R1;
import tordafen.latency.compatibilidad.NMS1_12_R1;
import tordafen.latency.compatibilidad.NMS1_13_R1;
import tordafen.latency.compatibilidad.NMS1_14_R1;
import tordafen.latency.compatibilidad.NMS1_15_R1;
import tordafen.latency.compatibilidad.NMS1_8_R3;
import tordafen.latency.compatibilidad.NMS1_9_R1;
import tordafen.latency.updater.UpdateChecker;
import tordafen.latency.utilidades.Utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class LatencyPlugin extends JavaPlugin {

    // Messages, command names and version keys, decoded once at class load
    private static String[] texts;

    static {
        loadTexts();
    }

    public static LatencyPlugin tordaFen;
    public static NMS DETECTAR;

    public void onEnable() {
        new MetricsLite(this);
        tordaFen = this;
        ConfigManager.load(texts[5]);
        ConfigManager.save(texts[6]);
        this.ConfigNMS();
        this.Inicio();
        this.Comandos();
        this.Updater();
    }

    public void onDisable() {

    }

    public static LatencyPlugin getInstance() {
        return tordaFen;
    }

    public void Comandos() {
        this.getCommand(texts[3]).setExecutor(new Lag());
        this.getCommand(texts[4]).setExecutor(new Reload());
    }

    public boolean ConfigNMS() {
        String paquete;
        try {
            paquete = ((Object) Bukkit.getServer()).getClass().getPackage().getName().replace(texts[14], texts[15])
                    .split(texts[16])[3];
        } catch (ArrayIndexOutOfBoundsException ex) {
            return false;
        }
        Bukkit.getServer().getConsoleSender().sendMessage(Utility.COLOR(texts[17] + paquete));
        if (paquete.equals(texts[18])) {
            DETECTAR = new NMS1_8_R3();
        } else {
            if (paquete.equals(texts[19])) {
                DETECTAR = new NMS1_9_R1();
            } else {
                if (paquete.equals(texts[20])) {
                    DETECTAR = new NMS1_10_R1();
                } else {
                    if (paquete.equals(texts[21])) {
                        DETECTAR = new NMS1_11_R1();
                    } else {
                        if (paquete.equals(texts[22])) {
                            DETECTAR = new NMS1_12_R1();
                        } else {
                            if (paquete.equals(texts[23])) {
                                DETECTAR = new NMS1_13_R1();
                            } else {
                                if (paquete.equals(texts[24])) {
                                    DETECTAR = new NMS1_14_R1();
                                } else {
                                    if (paquete.equals(texts[25])) {
                                        DETECTAR = new NMS1_15_R1();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (DETECTAR != null) {
            return true;
        } else {
            return false;
        }
    }

    public void Inicio() {
        Bukkit.getServer().getConsoleSender().sendMessage(Utility.COLOR(texts[0]));
        Bukkit.getServer().getConsoleSender().sendMessage(texts[1]);
        Bukkit.getServer().getConsoleSender().sendMessage(Utility.COLOR(texts[2]));
    }

    public void Updater() {
        try {
            Bukkit.getConsoleSender().sendMessage(Utility.COLOR(texts[7]));
            final UpdateChecker updateChecker = new UpdateChecker(this, 71133);
            if (updateChecker.checkForUpdates()) {
                Bukkit.getServer().getConsoleSender().sendMessage(Utility.COLOR(texts[8]));
                Bukkit.getServer().getConsoleSender().sendMessage(texts[9]);
                return;
            }
            Bukkit.getServer().getConsoleSender().sendMessage(Utility.COLOR(texts[10]));
            Bukkit.getServer().getConsoleSender().sendMessage(texts[11]);
        } catch (Exception e) {
            Bukkit.getServer().getConsoleSender().sendMessage(Utility.COLOR(texts[12]));
            Bukkit.getServer().getConsoleSender().sendMessage(texts[13]);
            Bukkit.getPluginManager().disablePlugin(this);
        }
    }

    // Base64-decodes the text, then XORs it with the key repeated over its length
    private static String xorDecode(String encoded, String key) {
        String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : decoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    // Decrypts with a key derived from the digest of the password
    private static String cipherDecrypt(String encrypted, String password) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // DES decryption with the first 8 bytes of the password digest as key
    private static String desDecrypt(String encrypted, String password) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void loadTexts() {
        texts = new String[26];
        texts[0] = xorDecode("", "");
        texts[1] = cipherDecrypt("", "");
        texts[2] = cipherDecrypt("", "");
        texts[3] = xorDecode("", "");
        texts[4] = cipherDecrypt("", "");
        texts[5] = desDecrypt("", "");
        texts[6] = desDecrypt("", "");
        texts[7] = cipherDecrypt("",
                "");
        texts[8] = xorDecode("",
                "");
        texts[9] = xorDecode("", "");
        texts[10] = cipherDecrypt("",
                "");
        texts[11] = xorDecode("", "");
        texts[12] = desDecrypt("",
                "");
        texts[13] = desDecrypt("", "");
        texts[14] = xorDecode("", "");
        texts[15] = xorDecode("", "");
        texts[16] = xorDecode("", "");
        texts[17] = cipherDecrypt("",
                "");
        texts[18] = xorDecode("", "");
        texts[19] = cipherDecrypt("", "");
        texts[20] = desDecrypt("", "");
        texts[21] = desDecrypt("", "");
        texts[22] = desDecrypt("", "");
        texts[23] = xorDecode("", "");
        texts[24] = xorDecode("", "");
        texts[25] = desDecrypt("", "");
    }
}
