// Stand-in for the Bukkit API, which no registry we reach serves: the plug-in's base class, given
// its data folder and its declared commands by the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin
{
	private static JavaPlugin enabled;
	private File dataFolder;
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	/**
	 * Returns the plug-in loaded last, only cast; Bukkit instead finds it by its class loader and
	 * throws if there is none.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type)
	{
		return type.cast(enabled);
	}

	public void load(File dataFolder, Set<String> commandNames)
	{
		this.dataFolder = dataFolder;
		for (String name : commandNames)
			commands.put(name, new Command());
		enabled = this;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public void saveDefaultConfig()
	{
		File file = new File(dataFolder, "config.yml");
		if (!file.exists())
			try (InputStream in = getClass().getResourceAsStream("/config.yml"))
			{
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
	}

	/**
	 * Sets no defaults from the bundled config.yml, unlike Bukkit.
	 */
	public FileConfiguration getConfig()
	{
		if (config == null)
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public Command getCommand(String name)
	{
		return commands.get(name);
	}
}
