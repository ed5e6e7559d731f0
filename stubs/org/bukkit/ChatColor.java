// Stand-in for the Bukkit API, which no registry we reach serves: the colours the plug-in uses.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor
{
	GRAY('7'), GREEN('a'), RED('c'), WHITE('f'), BOLD('l');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}

	public static String stripColor(String input)
	{
		return input == null ? null : input.replaceAll("(?i)\u00A7[0-9A-FK-OR]", "");
	}

	public static String translateAlternateColorCodes(char alternate, String text)
	{
		return Pattern.compile("(?i)" + Pattern.quote(String.valueOf(alternate)) + "([0-9A-FK-OR])").matcher(text).replaceAll(m -> "\u00A7" + m.group(1).toLowerCase());
	}
}
