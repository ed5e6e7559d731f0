// Stand-in for the Bukkit API, which no registry we reach serves: the console or a player, who
// keeps and prints the messages sent to it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
	private final String name;
	public final List<String> messages = new ArrayList<>();
	public boolean op;

	public CommandSender(String name)
	{
		this.name = name;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission)
	{
		return op;
	}
}
