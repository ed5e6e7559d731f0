// Stand-in for the Bukkit API, which no registry we reach serves.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private ItemMeta itemMeta;

	public ItemStack(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}

	public boolean hasItemMeta()
	{
		return itemMeta != null;
	}

	public ItemMeta getItemMeta()
	{
		return itemMeta != null ? itemMeta : new ItemMeta();
	}

	public void setItemMeta(ItemMeta itemMeta)
	{
		this.itemMeta = itemMeta;
	}
}
