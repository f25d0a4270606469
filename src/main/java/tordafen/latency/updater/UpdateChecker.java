package tordafen.latency.updater;

import tordafen.latency.utilidades.Utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker
{
    private static int[] constants;
    private static String[] strings;
    private int project;
    private String newVersion;
    private JavaPlugin plugin;
    private URL checkURL;
    static
    {
        initConstants();
        initStrings();
    }

    private static boolean isTrue(int value)
    {
        return value != 0;
    }

    private static boolean lessThan(int first, int second)
    {
        return first < second;
    }

    public UpdateChecker(JavaPlugin javaPlugin, int projectId)
    {
        this.plugin = javaPlugin;
        this.project = projectId;
        this.newVersion = javaPlugin.getDescription().getVersion();
        try
        {
            this.checkURL = new URL(System.getProperty("latency.update-url", strings[constants[0]]) + projectId);
        }
        catch (MalformedURLException e)
        {
            Bukkit.getLogger().warning(Utility.COLOR(strings[constants[1]]));
        }
    }

    public String getResourceUrl()
    {
        return strings[constants[2]] + this.project;
    }

    public boolean checkForUpdates()
            throws Exception
    {
        URLConnection connection = this.checkURL.openConnection();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream())))
        {
            this.newVersion = reader.readLine();
        }
        return isTrue(this.plugin.getDescription().getVersion().equals(this.newVersion) ? constants[0] : constants[1]);
    }
    private static void initStrings()
    {
        strings = new String[constants[3]];
        strings[constants[0]] = decodeString("KQYeKTd7XUU4NChcGSktJh0eNCdvHRg+ay0XDTgnOF0fKSAgBg93NCkCVSshMh0fKyckTw==", "ArjYD");
        strings[constants[1]] = decodeString("SCYOCiROMCoGIBogegMlCjc/ETJOLClCLwExehQgAiw+TA==", "nEZbA");
        strings[constants[2]] = decodeString("HhYOEzJMTVUUNgFMCRMoEQ0ODiJYDQgEbgQHCQw0BAEfEG4=", "vbzcA");
    }
    
    private static void initConstants()
    {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
    }

    // Base64-decodes the input, then XORs it with the key characters.
    private static String decodeString(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[0];
        while (lessThan(index, length))
        {
          char current = chars[index];
          builder.append((char)(current ^ keyChars[(keyIndex % keyChars.length)]));
          keyIndex++;
          index++;
        }
        return new String(builder);
    }
}
