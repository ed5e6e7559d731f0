// Stand-in for the Bukkit API, which no registry we reach serves: a command declared in plugin.yml,
// as getCommand returns it.
package org.bukkit.command;

public class Command
{
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}
}
