/*
 * Holds the shared holograms.yml configuration in a static field. Each construction creates the
 * file if needed and reloads fileConfiguration from disk, which drops any change not yet saved.
 * saveList only sets the value in memory, so callers must save afterwards.
 */
package me.zalvorix.main;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Holograms
{
	public static FileConfiguration fileConfiguration;
	
	public Holograms()
	{
		File file = new File(MainClass.getPlugin(MainClass.class).getDataFolder() + "/holograms.yml");
		if (!file.exists())
		{
			try
			{
				file.createNewFile();
			} catch (IOException e)
			{
				System.out.println("[BestHolograms] Unable to create holograms.yml!");
				e.printStackTrace();
			}
		}
		fileConfiguration = YamlConfiguration.loadConfiguration(file);
	}
	
	public List<String> getList(String node)
	{
		if (fileConfiguration != null)
			return fileConfiguration.getStringList(node);
		else
			return null;
	}
	public void saveList(String node, List<String> list)
	{
		fileConfiguration.set(node, list);
	}
}
