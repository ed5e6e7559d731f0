// Stand-in for the Bukkit API, which no registry we reach serves: a chest menu with a title, which
// also stands for the open view of it.
package org.bukkit.inventory;

public class Inventory
{
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title)
	{
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize()
	{
		return items.length;
	}

	public String getTitle()
	{
		return title;
	}

	public ItemStack getItem(int slot)
	{
		return items[slot];
	}

	public void addItem(ItemStack item)
	{
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] == null)
			{
				items[slot] = item;
				return;
			}
	}
}
