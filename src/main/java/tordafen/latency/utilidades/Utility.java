package tordafen.latency.utilidades;

import org.bukkit.ChatColor;

public class Utility {

    private static int[] codes;
    static
{
  initCodes();
}
  
  public static String COLOR(String s) {
    return ChatColor.translateAlternateColorCodes((char)codes[0], s);
  }
  
  private static void initCodes()
  {
    codes = new int[1];
    codes[0] = (0x14 ^ 0x32);
  }
}
