/*
 * Represents one armor-stand hologram: a position, a name with '&' colour codes and a world. The
 * constructor scans the world for a matching stand and records whether one was found. create()
 * spawns a stand only when none was found and the world was valid. It then writes the hologram
 * under holograms.<id> in holograms.yml and adds the id to holograms_string.
 */
package me.zalvorix.main;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class Hologram
{
	/**
	 * Matches '&' followed by any colour or format code character in either case, so "&aMy &lHolo"
	 * becomes "My Holo".
	 */
	public static final Pattern STRIP_COLOR_PATTERN = Pattern.compile("(?i)" + String.valueOf('&') + "[0-9A-FK-OR]");
	
	public static String stripcolor(String input)
	{
		return input == null ? null : STRIP_COLOR_PATTERN.matcher(input).replaceAll("");
	}
	
	public double x;
	public double y;
	public double z;
	public String name;
	public boolean exists;
	public World w;
	boolean allowedToManage = false;
	
	public Hologram(double x, double y, double z, String name, World w)
	{
		// On a null world the fields keep their defaults and the constructor returns early, so
		// create() later does nothing.
		if (w == null)
		{
			allowedToManage = false;
			System.out.println("[BestHolograms] Invalid world provided, returning null!");
			return;
		}
		else
			allowedToManage = true;
		this.x = x;
		this.y = y;
		this.z = z;
		this.name = name;
		this.w = w;
		for (Entity e : w.getEntities())
			if (e != null)
			{
				// A stand counts as this hologram if it is within 1.5 blocks and its custom name
				// equals name with its '&' codes translated, as create() sets it.
				boolean isIt = e.getLocation().distance(new Location(w, x, y, z)) < 1.5 && e.getType() == EntityType.ARMOR_STAND && e.getCustomName() != null && e.getCustomName().equals(ChatColor.translateAlternateColorCodes('&', name));
				if (isIt)
				{
					exists = true;
				}
			}
	}
	
	public void create()
	{
		if (!exists && allowedToManage)
		{
			ArmorStand armorStand = (ArmorStand) w.spawnEntity(new Location(w, x, y, z), EntityType.ARMOR_STAND);
			armorStand.setCustomName(ChatColor.translateAlternateColorCodes('&', name));
			armorStand.setCustomNameVisible(true);
			armorStand.setVisible(false);
			armorStand.setGravity(false);
			// The id is the name without '&' codes and spaces, so "&aMy Holo" gives "MyHolo". It
			// is both the key under holograms and the entry in holograms_string.
			String generatedName = stripcolor(name);
			generatedName = generatedName.replaceAll(" ", "");
			Holograms.fileConfiguration.set("holograms." + generatedName + ".x", String.valueOf(x));
			Holograms.fileConfiguration.set("holograms." + generatedName + ".y", String.valueOf(y));
			Holograms.fileConfiguration.set("holograms." + generatedName + ".z", String.valueOf(z));
			Holograms.fileConfiguration.set("holograms." + generatedName + ".w", w.getName());
			Holograms.fileConfiguration.set("holograms." + generatedName + ".name", name);
			try
			{
				// This save has to come before the next line, because the Holograms constructor
				// reloads fileConfiguration from disk and would drop these unsaved sets.
				Holograms.fileConfiguration.save(new File(MainClass.getPlugin(MainClass.class).getDataFolder() + "/holograms.yml"));
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			System.out.println("[BestHolograms] Created a new hologram at " + Math.floor(x) + ", " + Math.floor(y) + ", " + Math.floor(z) + 
					" (" + w.getName() + ")");
			// The id is appended even when it is already listed; HologramCreateCommand checks the
			// list before calling create().
			List<String> holograms = new Holograms().getList("holograms_string");
			holograms.add(generatedName);
			new Holograms().saveList("holograms_string", holograms);
			try
			{
				// This second save writes the updated holograms_string list to disk.
				Holograms.fileConfiguration.save(new File(MainClass.getPlugin(MainClass.class).getDataFolder() + "/holograms.yml"));
			} catch (IOException e)
			{
			}
		}
	}
	
	public boolean exists()
	{
		return exists;
	}
}
