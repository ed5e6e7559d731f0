// Stand-in for the Bukkit API, which no registry we reach serves.
package org.bukkit.command;

public interface CommandExecutor
{
	boolean onCommand(CommandSender commandSender, Command command, String label, String[] args);
}
