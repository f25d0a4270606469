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
            paquete = Bukkit.getServer().getClass().getPackage().getName().replace(texts[14], texts[15])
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
        texts[0] = xorDecode("Q3ZzIGZIY3hgZkhjeGBmSGN4YGZIY3hgZkhjeGBmSGN4YA==", "eNUMK");
        texts[1] = xorDecode("w6ghPQokKi0SEnDDqHQZCiNvIRQOPm8mHwoyIyYVRQ==", "OCqkP");
        texts[2] = xorDecode("SFtWDGxDTl1MbENOXUxsQ05dTGxDTl1MbENOXUxsQ05dTA==", "ncpaA");
        texts[3] = xorDecode("CC45NA==", "xGWSq");
        texts[4] = xorDecode("PDMDJzszKw==", "PRwBU");
        texts[5] = xorDecode("DigPHggKaRgVDQ==", "mGaxa");
        texts[6] = xorDecode("LxcAJx8rVhcsGg==", "LxnAv");
        texts[7] = xorDecode("dEApGisxHAMcKXIRBQBuJwcOEzo3BERcYA==",
                "RwjrN");
        texts[8] = xorDecode("RQEydSUGE1MjLhEXGjolQw0AdSoVBRo5KgEIFns=",
                "cdsUK");
        texts[9] = xorDecode("w7ZlAC0APz4rIxNxOzBiESM9KWIDOTdkMhskNS0sUCJyNicEPic2IRJxIiUlEn8=", "QRDBw");
        texts[10] = xorDecode("ayo6FRNtKhEfRj8+DRQPIyxDDg4oaw8bEig4F1oQKDkQEwkjZQ==",
                "MKczf");
        texts[11] = xorDecode("w514Awl0Dz8pByAfbyQVdBQqKAIxHmE=", "zOMfT");
        texts[12] = xorDecode("cw8RARs5CHIAASFMMQYLNgdyCAEnTCceCjQYNx1A",
                "UlRnn");
        texts[13] = xorDecode("w5ZPJi0tUQgeMC8YFlI2PBABAWUtHxkQKS0VVg==", "qxrEH");
        texts[14] = xorDecode("aw==", "Eymcv");
        texts[15] = xorDecode("Wg==", "vLXMx");
        texts[16] = xorDecode("WQ==", "uSfds");
        texts[17] = xorDecode("S3okAicbKAVHIwg/BA46A3dXQTM=",
                "mMwgU");
        texts[18] = xorDecode("BHAtcREgcg==", "rArIN");
        texts[19] = xorDecode("PGMSQD0YYw==", "JRMyb");
        texts[20] = xorDecode("OEE2R3MRIlg=", "NpivC");
        texts[21] = xorDecode("DH0JXX8lHmc=", "zLVlN");
        texts[22] = xorDecode("GlA3XF4zM1k=", "lahml");
        texts[23] = xorDecode("JGUlXnINBks=", "RTzoA");
        texts[24] = xorDecode("BHcMXEEtFGI=", "rFSmu");
        texts[25] = xorDecode("H3g0QHs2G1o=", "iIkqN");
    }
}
