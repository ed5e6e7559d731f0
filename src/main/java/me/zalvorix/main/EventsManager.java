/*
 * Teleports a player to a hologram when they click its paper in the menu that HologramsCommand
 * opens. The handler reads the position back out of the paper's display name and the world out of
 * its second lore line, so it relies on the exact text HologramsCommand writes.
 */
package me.zalvorix.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class EventsManager implements Listener
{
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		boolean isHologramMenu = e.getView() != null && e.getView().getTitle() != null && e.getView().getTitle().equals(ChatColor.BOLD + "Holograms");
		// Cancelling every click in the menu keeps the papers in it and the player's own items out
		// of it, since the menu is not stored anywhere.
		if (isHologramMenu)
			e.setCancelled(true);
		if (isHologramMenu && e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getType().toString().toUpperCase().contains("PAPER"))
		{
			int firstComma = 0;
	        int secondComma = 0;
	        int secondSpace = 0;
	        // A name such as "§fHologram at 10.0, 64.0, -5.0" is split at its first comma, its
	        // last comma and its last space.
	        firstComma = e.getCurrentItem().getItemMeta().getDisplayName().indexOf(',');
	        secondSpace = e.getCurrentItem().getItemMeta().getDisplayName().lastIndexOf(' ');
	        secondComma = e.getCurrentItem().getItemMeta().getDisplayName().lastIndexOf(',');
	        // Index 13 is the space after "at". The stray spaces and commas left in each piece are
	        // removed below, which gives "10.0", "64.0" and "-5.0".
	        String firstCordinate = e.getCurrentItem().getItemMeta().getDisplayName().substring(13, firstComma);
	        String secondCordinate = e.getCurrentItem().getItemMeta().getDisplayName().substring(firstComma, secondComma);
	        String thirdCordinate =  e.getCurrentItem().getItemMeta().getDisplayName().substring(secondSpace);
	        firstCordinate = firstCordinate.replaceAll(" ", "");
	        secondCordinate = secondCordinate.replaceAll(" ", "");
	        thirdCordinate = thirdCordinate.replaceAll(" ", "");
	        firstCordinate = firstCordinate.replaceAll(",", "");
	        secondCordinate = secondCordinate.replaceAll(",", "");
	        thirdCordinate = thirdCordinate.replaceAll(",", "");
	        String world = ChatColor.stripColor(Hologram.stripcolor(e.getCurrentItem().getItemMeta().getLore().get(1).substring(9)));
	        Player p = (Player) e.getWhoClicked();
	        double yLevel = Double.valueOf(secondCordinate);
	        // Menu coordinates are floored, so a stand stored at y 63.7 is listed as 63.0 and the
	        // player lands at 64.3.
	        yLevel = yLevel + 1.3;
	        Location location = new Location(Bukkit.getWorld(world), Double.valueOf(firstCordinate), yLevel, Double.valueOf(thirdCordinate));
	        p.teleport(location);
	        p.closeInventory();
	        p.sendMessage(ChatColor.GREEN + "Whoosh!");
		}
	}
}
