package latency.comandos;

import tordafen.latency.LatencyPlugin;
import tordafen.latency.archivos.ConfigManager;
import tordafen.latency.compatibilidad.NMS;
import tordafen.latency.utilidades.Sonidos;
import tordafen.latency.utilidades.Utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Lag implements CommandExecutor{
	
private static int[] numbers;
private static String[] strings;
static {
	 initNumbers();
	 initStrings();
}
private static boolean isZero(final int a) {
return a == 0;
}
private static void initNumbers() {
	 numbers = new int[11];
	 numbers[0 ^ 0] = 0;
 numbers[" ".length()] = " ".length();
	 numbers["  ".length()] = "  ".length();
 numbers["   ".length()] = "   ".length();
 numbers[0xA6 ^ 0xA2] = 4;
 numbers[0x4D ^ 0x48] = 0xAF ^ 0xAA;
 numbers[0xE ^ 0x8] = 0x48 ^ 0x4E;
 numbers[0x16 ^ 0x11] = 7;
 numbers[0xB5 ^ 0xBD] = 0xB2 ^ 0xBA;
 numbers[0x1E ^ 0x17] = 9;
 numbers[0x3E ^ 0x34] = 10;
}
private static boolean isLess(final int a, final int b) {
return a < b;
}
private static boolean isNonZero(final int a) {
return a != 0;
}
// Base64-decodes the text and decrypts it with a key made from the digest of the password; null on failure.
private static String decrypt(final String encoded, final String key) {
	 try {
		final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
		final Cipher cipher = Cipher.getInstance("");
		cipher.init(numbers["  ".length()], keySpec);
		return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	}
	catch (Exception e) {
		e.printStackTrace();
		return null;
	}
}
// Same as decrypt, but with DES and the digest cut to eight bytes.
private static String decryptDes(final String encoded, final String key) {
	 try {
		final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[8]), "DES");
		final Cipher cipher = Cipher.getInstance("DES");
		cipher.init(numbers["  ".length()], keySpec);
		return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	}
	catch (Exception e) {
		e.printStackTrace();
		return null;
	}
}
private static void initStrings() {
	 strings = new String[numbers[10]];
 strings[numbers[0]] = xor("IAUJMj0kRB45OA==", "CjgTT");
 strings[numbers[1]] = xor("FBApFyg+EClKBjcZIzQlOAw/Fjo=", "YuZdI");
 strings[numbers[2]] = xor("GwMFCg==", "kjkmT");
 strings[numbers[3]] = xor("ET8XIzwVfgAoOQ==", "rPyEU");
 strings[numbers[4]] = xor("KCwWHwoCLBZCKAQlBhkHBD0MAgw=", "eIelk");
 strings[numbers[5]] = xor("cgkfJSggTQ==", "WhmWG");
 strings[numbers[6]] = xor("w7c=", "LXGnj");
 strings[numbers[7]] = xor("VTo2DCkVOH8=", "pJZmP");
 strings[numbers[8]] = xor("w4g/YmldDkk0L0kAFg8=", "odRDd");
 strings[numbers[9]] = xor("", "VrQRY");
}
// Base64-decodes the text and XORs it with the repeating key.
private static String xor(String s, final String key) {
	 s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	final StringBuilder builder = new StringBuilder();
	final char[] keyChars = key.toCharArray();
	 int keyIndex = numbers[0 ^ 0];
	 final char[] chars = s.toCharArray();
	 int index = numbers[0 % 5 & 2];
	 while (isLess(index, chars.length)) {
		final char c = chars[index];
		builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
		++keyIndex;
		++index;
	}
	return String.valueOf(builder);
}
public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
	if (isZero(sender instanceof Player ? 1 : 0)) {
		sender.sendMessage(Utility.COLOR(ConfigManager.get(strings[numbers[0 ^ 0]]).getString(strings[numbers[" ".length()]])));
		return ((0x66 ^ 0x37) & ~(0x33 ^ 0x22) & numbers[0 | 0xD ^ 12]) != 0;
	}
 final Player pl = (Player)sender;
	if (isNonZero(command.getName().equalsIgnoreCase(strings[numbers["  ".length()]]) ? 1 : 0)) {
     final List<String> lines = ConfigManager.get(strings[numbers["   ".length()]]).getStringList(strings[numbers[4]]);
		final Iterator<String> iterator = lines.iterator();
		"".length();
		if ("  ".length() > "  ".length()) {
			return ((0x2a ^ 1) & ~(0x13 ^ 0x38)) != 0;
		}
		while (!isZero(iterator.hasNext() ? 1 : 0)) {
			final String line = iterator.next();
			pl.sendMessage(Utility.COLOR(line).replaceAll(strings[numbers[5]], strings[numbers[6]]).replace(strings[numbers[7]], pl.getDisplayName().replaceAll(strings[numbers[8]], strings[numbers[9]])));
			pl.playSound(pl.getLocation(), Sonidos.ITEM_PICKUP.bukkitSound(), 2.1474836E09F, 2.1474836E09F);
		}
		new BukkitRunnable() {
			private static String[] taskStrings;
			private static int[] taskNumbers;
			
		static {
				initTaskNumbers();
				initTaskStrings();
		}
			
		private static void initTaskNumbers() {
		 taskNumbers = new int[8];
		 taskNumbers[0] = 0;
		 taskNumbers[" ".length()] = " ".length();
		 taskNumbers["  ".length()] = "  ".length();
		 taskNumbers["   ".length()] = "   ".length();
		 taskNumbers[0x93 ^ 0x97] = 4;
		 taskNumbers[0 ^ 5] = 5;
		 taskNumbers[6] = 6;
		 taskNumbers[7] = 0x47 ^ 0x4F;
		}
			
		// Base64-decodes the text and decrypts it with a key made from the digest of the password; null on failure.
		private static String decryptTaskString(final String encoded, final String key) {
		 try {
		 final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
		final Cipher cipher = Cipher.getInstance("");
		 cipher.init(taskNumbers["  ".length()], keySpec);
		return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		}
		
		private static void initTaskStrings() {
		 taskStrings = new String[taskNumbers[6]];
		 taskStrings[taskNumbers[0 ^ 0]] = Lag.xor("ChYgLRgOVzcmHQ==", "iyNKq");
		 taskStrings[taskNumbers[" ".length()]] = Lag.xor("FCcqGRs+JypEKDwxLAYO", "YBYjz");
		 taskStrings[taskNumbers["  ".length()]] = Lag.xor("RDIoMSkWdg==", "aSZCF");
		 taskStrings[taskNumbers["   ".length()]] = Lag.xor("w4k=", "roeCw");
		 taskStrings[taskNumbers[4]] = Lag.xor("dz4ZFyk3PFA=", "RNuvP");
		 taskStrings[taskNumbers[5]] = Lag.xor("fAcZAy58", "YwpmI");
		}
					
		public void run() {       
		pl.sendMessage(Utility.COLOR(ConfigManager.get(taskStrings[taskNumbers[0]]).getString(taskStrings[taskNumbers[" ".length()]]).replace(taskStrings[taskNumbers["  ".length()]], taskStrings[taskNumbers["   ".length()]]).replaceAll(taskStrings[taskNumbers[4]], pl.getDisplayName()).replace(taskStrings[taskNumbers[5]], String.valueOf(NMS.EnviarNMS(pl)))));
						pl.playSound(pl.getLocation(), Sonidos.LEVEL_UP.bukkitSound(), 2.1474836E09F, 2.1474836E09F);
			}
			
		// Same as decryptTaskString, but with DES and the digest cut to eight bytes.
		private static String decryptTaskStringDes(final String encoded, final String key) {
		 try {
		 final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), taskNumbers[7]), "DES");
		final Cipher cipher = Cipher.getInstance("DES");
		 cipher.init(taskNumbers["  ".length()], keySpec);
		return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
	   catch (Exception e) {
		 e.printStackTrace();
		 return null;
		}
		}
		}.runTaskLater(LatencyPlugin.getInstance(), 40L);
		}
		return numbers[1] != 0;
	}
	}
