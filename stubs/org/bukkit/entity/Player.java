// Stand-in for the Bukkit API, which no registry we reach serves: the one player online, who
// prints what they see of a menu and of a teleport.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender
{
	private Location location;
	public Inventory openInventory;

	public Player(Location location)
	{
		super("Player");
		this.location = location;
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public void teleport(Location location)
	{
		this.location = location;
		System.out.println("[Player] teleported to " + location);
	}

	public void openInventory(Inventory inventory)
	{
		openInventory = inventory;
		System.out.println("[Player] menu opened: " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++)
		{
			ItemStack item = inventory.getItem(slot);
			if (item != null)
				System.out.println("  slot " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
		}
	}

	public void closeInventory()
	{
		openInventory = null;
		System.out.println("[Player] menu closed");
	}
}
