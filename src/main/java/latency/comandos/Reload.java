package latency.comandos;

import tordafen.latency.archivos.ConfigManager;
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

public class Reload implements CommandExecutor{
private static String[] strings;
private static int[] numbers;
public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
	if (isZero(sender instanceof Player ? 1 : 0)) {
		sender.sendMessage(Utility.COLOR(ConfigManager.get(strings[numbers[0]]).getString(strings[numbers[1]])));
		return ((0x57 ^ 0x2A) & ~(0x38 ^ 0x2F) & numbers["  ".length()]) != 0;
	}
final Player player = (Player)sender;
	if (isNonZero(command.getName().equalsIgnoreCase(strings[numbers["  ".length()]]) ? 1 : 0) && isZero(args.length)) {
     final List<String> lines = ConfigManager.get(strings[numbers["   ".length()]]).getStringList(strings[numbers[0x51 ^ 0x55]]);
		final Iterator<String> iterator = lines.iterator();
		"".length();
		if (-"   ".length() >= 0) {
			return ((0x19 ^ 0x13) & ~(0x71 ^ 0x7E) & (0xFFFFFFC1 & 0xBF)) != 0x0;
		}
		while (!isZero(iterator.hasNext() ? 1 : 0)) {
			final String line = iterator.next();
			sender.sendMessage(Utility.COLOR(line).replaceAll(strings[numbers[5]], strings[numbers[6]]).replace(strings[numbers[7]], sender.getName()));
		}
		return numbers[1] != 0;
	}
	if (isEqual(args.length, numbers[1]) && isNonZero(args[numbers[0]].equalsIgnoreCase(strings[numbers[8]]) ? 1 : 0)) {
		if (isZero(player.hasPermission(ConfigManager.get(strings[numbers[9]]).getString(strings[numbers[10]])) ? 1 : 0)) {
			player.sendMessage(Utility.COLOR(ConfigManager.get(strings[numbers[11]]).getString(strings[numbers[12]])));
			player.playSound(player.getLocation(), Sonidos.ITEM_BREAK.bukkitSound(), 2.1474836E09F, 2.1474836E09F);
			return numbers[1] != 0;
		}
		ConfigManager.reload(strings[numbers[13]]);
		player.sendMessage(strings[numbers[14]]);
		player.sendMessage(Utility.COLOR(ConfigManager.get(strings[numbers[15]]).getString(strings[numbers[16]])));
		player.sendMessage(strings[numbers[17]]);
		player.playSound(player.getLocation(), Sonidos.ITEM_PICKUP.bukkitSound(), 2.1474836E09F, 2.1474836E09F);
		return numbers[1] != 0;
	}
	return numbers[0 ^ 0] != 0;
}
static {
	initNumbers();
	initStrings();
}
private static boolean isZero(final int a) {
return a == 0;
}
private static void initNumbers() {
	 numbers = new int[19];
	 numbers[0] = 0;
	 numbers[1] = 1;
	 numbers[2] = 2;
	 numbers[3] = 3;
	 numbers["    ".length()] = 0x59 ^ 0x5D;
	 numbers[5] = 5;
	 numbers[6] = 6;
	 numbers[7] = 7;
	 numbers[8] = 8;
	 numbers[9] = 9;
	 numbers[10] = 10;
	 numbers[11] = 11;
	 numbers[12] = 12;
	 numbers[13] = 13;
	 numbers[14] = 14;
	 numbers[15] = 15;
	 numbers[16] = 16;
	 numbers[17] = 17;
	 numbers[18] = 18;
}
private static boolean isNonZero(final int a) {
return a != 0;
}
private static boolean isEqual(final int a, final int b) {
return a == b;
}
private static boolean isLess(final int a, final int b) {
return a < b;
}
private static void initStrings() {
	 strings = new String[numbers[18]];
	 strings[numbers[0]] = xor("Exs4FgQXWi8dAQ==", "ptVpm");
	 strings[numbers[1]] = xor("ATc9JBErNz15PyI+NwccLSsrJQM=", "LRNWp");
	 strings[numbers[2]] = xor("Jy4EMD8oNg==", "KOpUQ");
	 strings[numbers[3]] = xor("ER0HIAYVXBArAw==", "rriFo");
	 strings[numbers[4]] = xor("GDQ2HjMyNDZDGjA9NQ==", "UQEmR");
	 strings[numbers[5]] = xor("YTkrIRkzfQ==", "DXYSv");
	 strings[numbers[6]] = xor("w4E=", "zgxZF");
	 strings[numbers[7]] = xor("cRsAOCAxGUk=", "TklYY");
	 strings[numbers[8]] = xor("BB8iDDgS", "vzNcY");
	 strings[numbers[9]] = xor("LCoIPDsoax83Pg==", "OEfZR");
	 strings[numbers[10]] = xor("AhAEPRkhBh8/HiFbJDUcPRQS", "RuvPp");
	 strings[numbers[11]] = xor("OwALJwg/QRwsDQ==", "XoeAa");
	 strings[numbers[12]] = xor("JhEXMjEMERdvHgQkATM9AgcXKD8F", "ktdAP");
	 strings[numbers[13]] = xor("FgItPAgSQzo3DQ==", "umCZa");
	 strings[numbers[14]] = xor("w5JQw6M8SFhFaXxIWEVpfEhYRWl8SFhFaXxIWEVpfEhYRWl8", "uhDQe");
	 strings[numbers[15]] = xor("EwwNHzgXTRoUPQ==", "pccyQ");
	 strings[numbers[16]] = xor("FBMBKxM+EwF2IDwaHTkWPBI=", "YvrXr");
	 strings[numbers[17]] = xor("w5VCw68PfF9XZU98X1dlT3xfV2VPfF9XZU98X1dlT3xfV2VP", "rzHbQ");
}
// Base64-decodes the text and XORs it with the repeating key.
private static String xor(String string, final String k) {
	string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	final StringBuilder builder = new StringBuilder();
	final char[] keyChars = k.toCharArray();
	 int keyIndex = numbers[0];
	 final char[] chars = string.toCharArray();
	 int index = numbers[0];
	 while (isLess(index, chars.length)) {
		final char c = chars[index];
		builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
		++keyIndex;
		++index;
	}
	return String.valueOf(builder);
}
// Base64-decodes the text and decrypts it with a key made from the digest of the password; null on failure.
private static String decrypt(final String string, final String k) {
 try {
	final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), "");
	final Cipher cipher = Cipher.getInstance("");
	 cipher.init(numbers["  ".length()], keySpec);
	 return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	}
catch (Exception e) {
	 e.printStackTrace();
	 return null;
	}
}
// Same as decrypt, but with DES and the digest cut to eight bytes.
private static String decryptDes(final String string, final String k) {
 try {
	final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), numbers[8]), "DES");
	final Cipher cipher = Cipher.getInstance("DES");
	 cipher.init(numbers["  ".length()], keySpec);
	 return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	}
catch (Exception e) {
	 e.printStackTrace();
	 return null;
	}
}
}
