package tordafen.latency;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

import standin.UpdateServer;

/**
 * The stand-in server with the plug-in, started in the test's working folder with a new plugins/ folder, the update
 * check pointed at a stand-in update server, and what it prints kept for the test.
 */
public final class ServidorDePrueba {

    public static final File CONFIG = new File("plugins/Latency/config.yml");
    private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
    public final CraftServer servidor = new CraftServer();
    public final JavaPlugin plugin;

    /** configPrevio: the config.yml already in the data folder at start, or null for none. */
    public ServidorDePrueba(String versionDelSitio, String configPrevio) throws Exception {
        if (new File("plugins").exists()) {
            try (Stream<Path> paths = Files.walk(new File("plugins").toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        if (configPrevio != null) {
            CONFIG.getParentFile().mkdirs();
            Files.writeString(CONFIG.toPath(), configPrevio);
        }
        apuntarA(versionDelSitio);
        System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
        plugin = servidor.start();
    }

    /** Points the update check at a stand-in that gives that version, or at a closed port for null. */
    public static void apuntarA(String version) throws IOException {
        int puerto;
        if (version == null) {
            try (ServerSocket libre = new ServerSocket(0)) {
                puerto = libre.getLocalPort();
            }
        } else {
            puerto = UpdateServer.start(0, Map.of("71133", version)).getAddress().getPort();
        }
        System.setProperty("latency.update-url", "http://127.0.0.1:" + puerto + "/legacy/update.php?resource=");
    }

    /** Types the console lines, then gives what was printed since the last call. */
    public String consola(String... lineas) {
        for (String linea : lineas) {
            servidor.dispatch(linea);
        }
        String texto = salida.toString(StandardCharsets.UTF_8);
        salida.reset();
        return texto;
    }

    /** Waits up to ten seconds for that text to be printed, then gives what was printed since the last call. */
    public String esperar(String texto) throws InterruptedException {
        for (int i = 0; i < 100 && !salida.toString(StandardCharsets.UTF_8).contains(texto); i++) {
            Thread.sleep(100);
        }
        return consola();
    }
}
