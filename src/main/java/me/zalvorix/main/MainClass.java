/*
 * Plugin entry point. On enable it writes the default config and loads holograms.yml, then walks
 * every stored id and builds Hologram objects from the saved values. Last, it registers the three
 * command executors and the menu click listener.
 */
package me.zalvorix.main;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin
{
	@Override
	public void onEnable()
	{
		saveDefaultConfig();
		System.out.println("[BestHolograms] Enabled");
		new Holograms();
		for (String hologram : new Holograms().getList("holograms_string"))
		{
			// A stored world that is not loaded gives a Hologram with a null world, which never
			// spawns a stand.
			if (new Hologram(Double.valueOf(getCurrent(hologram,"x")), Double.valueOf(getCurrent(hologram, "y")), Double.valueOf(getCurrent(hologram, "z")), getCurrent(hologram, "name"),
					Bukkit.getWorld(getCurrent(hologram, "w"))).exists())
			{
				new Hologram(Double.valueOf(getCurrent(hologram, "x")), Double.valueOf(getCurrent(hologram, "y")), Double.valueOf(getCurrent(hologram, "z")), getCurrent(hologram, "name"),
						Bukkit.getWorld(getCurrent(hologram, "w"))).create();
			}
		}
		getCommand("holograms").setExecutor(new HologramsCommand());
		getCommand("createhologram").setExecutor(new HologramCreateCommand());
		getCommand("deletehologram").setExecutor(new HologramDeleteCommand());
		Bukkit.getPluginManager().registerEvents(new EventsManager(), this);
	}
	@Override
	public void onDisable()
	{
		System.out.println("[BestHolograms] Disabled");
	}
	public String getCurrent(String hologram, String val)
	{
		// Returns the raw stored string for holograms.<id>.<field>, without parsing it.
		return Holograms.fileConfiguration.getString("holograms." + hologram + "." + val);
	}
}
