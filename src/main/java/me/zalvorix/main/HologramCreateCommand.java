/*
 * Handles the create-hologram command for players with bestholograms.create. It joins the
 * arguments into a name and builds a Hologram at the player's position in the player's world. It
 * calls create() unless the name's id is already in holograms_string.
 */
package me.zalvorix.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HologramCreateCommand implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings)
	{
		if (commandSender instanceof Player)
		{
			if (commandSender.hasPermission("bestholograms.create"))
			{
				if (strings.length == 0)
				{
					commandSender.sendMessage(ChatColor.RED + "You need to pass a name to it! (Chatcolors are supported)");
					return true;
				}
				// Arguments are joined with single spaces, so ["&aMy", "Holo"] becomes "&aMy Holo"
				// and is looked up as "MyHolo".
				String name = "";
				for (int i = 0; i < strings.length; i++)
				{
					name = name + strings[i] + " ";
				}
				name = name.trim();
				Player p = (Player) commandSender;
				double x = p.getLocation().getX();
				double y = p.getLocation().getY();
				double z = p.getLocation().getZ();
				String world = p.getWorld().getName();
				Hologram hologram = new Hologram(x, y, z, name, Bukkit.getWorld(world));
				// The name is looked up in holograms_string under its stored key: '&' and '§' codes
				// and spaces removed.
				boolean doesExist = new Holograms().getList("holograms_string").contains(ChatColor.stripColor(Hologram.stripcolor(name)).replaceAll(" ", ""));
				if (!doesExist)
				{
					hologram.create();
					commandSender.sendMessage(ChatColor.GREEN + "Success!");
					return true;
				}
				else
				{
					commandSender.sendMessage(ChatColor.RED + "Hologram with these details already exists!");
					return true;
				}
			}
			else
				commandSender.sendMessage(ChatColor.RED + "No permissions!");
			return true;
		}
		else
			System.out.println("[BestHolograms] Only for players!");
		return true;
	}
}
