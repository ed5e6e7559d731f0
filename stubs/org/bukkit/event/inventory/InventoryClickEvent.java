// Stand-in for the Bukkit API, which no registry we reach serves: a click on a slot of the
// inventory a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent
{
	private final Player whoClicked;
	private final Inventory view;
	private final ItemStack currentItem;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory view, int slot)
	{
		this.whoClicked = whoClicked;
		this.view = view;
		currentItem = view.getItem(slot);
	}

	public Inventory getView()
	{
		return view;
	}

	public ItemStack getCurrentItem()
	{
		return currentItem;
	}

	public Player getWhoClicked()
	{
		return whoClicked;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
