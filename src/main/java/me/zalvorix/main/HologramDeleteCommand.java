/*
 * Handles the delete-hologram command for players with bestholograms.delete. Its single argument
 * must be an id from holograms_string. The matching stands are removed from the stored world, the
 * holograms.<id> section is cleared and the id is taken off the list, with holograms.yml saved
 * after each change.
 */
package me.zalvorix.main;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class HologramDeleteCommand implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings)
	{
		if (commandSender instanceof Player)
		{
			if (commandSender.hasPermission("bestholograms.delete"))
			{
				if (strings.length != 1)
				{
					commandSender.sendMessage(ChatColor.RED + "You need to pass a name!");
					return true;
				}
				// The argument is compared with the stored id exactly, so it must be the name with
				// its colour codes and spaces removed.
				boolean doesExist = new Holograms().getList("holograms_string").contains(strings[0]);
				if (doesExist == false)
				{
					commandSender.sendMessage(ChatColor.RED + "Hologram with the following name '" + strings[0] + "' does not exist!");
					return true;
				}
				World w = Bukkit.getWorld(Holograms.fileConfiguration.getString("holograms." + strings[0] + ".w"));
				// Every armor stand in that world is removed when its name, with '&' and '§' codes
				// stripped, equals the stored name, wherever the stand is.
				for (Entity e : w.getEntities())
				{
					if (e != null)
						if (e.getType() == EntityType.ARMOR_STAND)
						{
							if (e.getCustomName() != null && ChatColor.stripColor(Hologram.stripcolor(e.getCustomName())).equals(ChatColor.stripColor(Hologram.stripcolor(Holograms.fileConfiguration.getString("holograms." + strings[0] + ".name")))))
							{
								e.remove();
							}
						}
				}
				// Setting the section to null removes it. The save just after must come before new
				// Holograms(), which reloads the file and would otherwise lose this change.
				Holograms.fileConfiguration.set("holograms." + strings[0], null);
				try
				{
					Holograms.fileConfiguration.save(new File(MainClass.getPlugin(MainClass.class).getDataFolder() + "/holograms.yml"));
				} catch (IOException e)
				{
					e.printStackTrace();
				}
				List<String> holograms = new Holograms().getList("holograms_string");
				holograms.remove(strings[0]);
				new Holograms().saveList("holograms_string", holograms);
				try
				{
					Holograms.fileConfiguration.save(new File(MainClass.getPlugin(MainClass.class).getDataFolder() + "/holograms.yml"));
				} catch (IOException e)
				{
					e.printStackTrace();
				}
				commandSender.sendMessage(ChatColor.GREEN + "Successfully removed the hologram!");
				return true;
			}
			else
				commandSender.sendMessage(ChatColor.RED + "No permissions!");
			return true;
		}
		else
			return true;
	}
}
