// Stand-in for the Bukkit API, which no registry we reach serves: static access to the running
// server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit
{
	private static Server server;

	public static void setServer(Server server)
	{
		Bukkit.server = server;
	}

	public static World getWorld(String name)
	{
		return server.world.getName().equals(name) ? server.world : null;
	}

	public static PluginManager getPluginManager()
	{
		return server.pluginManager;
	}

	public static Inventory createInventory(Object owner, int size, String title)
	{
		return new Inventory(size, title);
	}
}
