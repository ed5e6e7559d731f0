// Stand-in for a Bukkit server, which no registry we reach serves. It loads the plug-in that
// plugin.yml names, with one world and one player in it, and reads lines from standard input: "/..."
// is what the player types, "click N" clicks slot N of the player's open menu, "op" and "deop" give
// or take the player's permissions, "stop" ends, and any other line is a console command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final PluginManager pluginManager = new PluginManager();
	public final World world = new World("world");
	public final Player player = new Player(new Location(world, 0.5, 64, 0.5));
	private final CommandSender console = new CommandSender("Console");
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(File folder) throws ReflectiveOperationException
	{
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.load(new File(folder, "plugins/" + description.get("name")), ((Map<String, Object>) description.get("commands")).keySet());
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File(args.length > 0 ? args[0] : "target/server"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine())
			try
			{
				server.handle(line);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		server.stop();
	}

	public void handle(String line) throws ReflectiveOperationException
	{
		if (line.startsWith("/"))
			dispatch(player, line.substring(1).split(" "));
		else if (line.startsWith("click "))
			click(Integer.parseInt(line.substring(6).trim()));
		else if (line.equals("op") || line.equals("deop"))
		{
			player.op = line.equals("op");
			System.out.println("[Server] Player is " + (player.op ? "" : "no longer ") + "an operator");
		}
		else
			dispatch(console, line.split(" "));
	}

	private void dispatch(CommandSender sender, String[] words)
	{
		Command command = plugin.getCommand(words[0]);
		if (sender == player && words[0].equals("tp") && words.length == 4)
			player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
		else if (command == null)
			sender.sendMessage("Unknown command: " + words[0]);
		else
			command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public InventoryClickEvent click(int slot) throws ReflectiveOperationException
	{
		if (player.openInventory == null)
		{
			System.out.println("[Player] has no menu open");
			return null;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, player.openInventory, slot);
		pluginManager.callEvent(event);
		System.out.println("[Server] click on slot " + slot + (event.isCancelled() ? " cancelled" : " let through"));
		return event;
	}

	public void stop()
	{
		plugin.onDisable();
	}
}
