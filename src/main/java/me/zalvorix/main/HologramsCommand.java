/*
 * Opens a chest menu titled bold "Holograms" for players with bestholograms.holograms, with one
 * paper per id in holograms_string. Each paper shows the stored coordinates, floored, and lists
 * the name, world and id in its lore. EventsManager parses this text back when a paper is clicked,
 * so the display name format and the lore order must stay in step with it.
 */
package me.zalvorix.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HologramsCommand implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings)
	{
		if (commandSender instanceof Player)
		{
			if (commandSender.hasPermission("bestholograms.holograms"))
			{
				// The menu is not opened when the holograms node is null or empty or the id list
				// is empty. The middle check also reloads the file through the Holograms
				// constructor.
				boolean hasNoHolograms = Holograms.fileConfiguration.getString("holograms") == null || new Holograms().getList("holograms_string").isEmpty() ||
						Holograms.fileConfiguration.getString("holograms").equals("");
				if (hasNoHolograms)
				{
					commandSender.sendMessage(ChatColor.RED + "There's no holograms yet, you need to create one!");
					return true;
				}
				commandSender.sendMessage(ChatColor.GREEN + "Opening the holograms menu");
				// The menu size is read from holograms-menu-size in config.yml and parsed as an
				// integer.
				Inventory inventory = Bukkit.createInventory(null, Integer.valueOf(MainClass.getPlugin(MainClass.class).getConfig().getString("holograms-menu-size")), ChatColor.BOLD + "Holograms");
				for (String hologram : new Holograms().getList("holograms_string"))
				{
					ItemStack itemStack = new ItemStack(Material.PAPER);
					ItemMeta itemMeta = itemStack.getItemMeta();
					itemMeta.setDisplayName(ChatColor.WHITE + "Hologram at " + getCurrent(hologram, "x") + ", " + getCurrent(hologram, "y") + ", " + getCurrent(hologram, "z"));
					ArrayList<String> lore = new ArrayList<String>();
					lore.add(ChatColor.GRAY + "Name: " + ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', getCurrent(hologram, "name")));
					// This line must stay at lore index 1, because EventsManager reads the world
					// from it.
					lore.add(ChatColor.GRAY + "World: " + ChatColor.GREEN + getCurrent(hologram, "w"));
					String generatedName = ChatColor.stripColor(Hologram.stripcolor(getCurrent(hologram, "name")));
					generatedName = generatedName.replaceAll(" ", "");
					lore.add(ChatColor.GRAY + "ID: " + ChatColor.GREEN + generatedName);
					lore.add(" ");
					lore.add(ChatColor.GREEN + "Click to teleport to it.");
					itemMeta.setLore(lore);
					itemStack.setItemMeta(itemMeta);
					inventory.addItem(itemStack);
				}
				((Player) commandSender).openInventory(inventory);
				return true;
			}
			else
				commandSender.sendMessage(ChatColor.RED + "No permissions!");
			return true;
		}
		return true;
	}
	public String getCurrent(String hologram, String val)
	{
		if (val.equals("x") || val.equals("y") || val.equals("z"))
		{
			// Coordinates are parsed and floored, so "12.7" becomes "12.0"; other fields are
			// returned as stored.
			return String.valueOf(Math.floor(Double.valueOf(Holograms.fileConfiguration.getString("holograms." + hologram + "." + val))));
		}
		else
		{
			return Holograms.fileConfiguration.getString("holograms." + hologram + "." + val);
		}
	}
}
