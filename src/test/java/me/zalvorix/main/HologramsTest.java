/*
 * Drives the hologram plug-in end to end through the stub Server. `start` builds a server in a
 * fresh temporary folder, which loads the main class named in plugin.yml and enables it. Each test
 * then feeds typed lines to `Server.handle` through `type`, which returns only the chat messages
 * the player got from those lines. `stored` rereads holograms.yml from disk to check what was
 * saved, and `printed` captures standard output for console replies and the disable log.
 */
package me.zalvorix.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class HologramsTest
{
	/**
	 * JUnit injects a new empty directory for each test, so no holograms carry over between tests.
	 */
	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void start() throws Exception
	{
		server = new Server(folder);
	}

	List<String> type(String... lines) throws Exception
	{
		// The player's message list only grows, so the size before the lines marks where the new
		// replies start; "op" prints to standard output and adds no message.
		int seen = server.player.messages.size();
		for (String line : lines)
			server.handle(line);
		// The list is copied because a subList is a view of the live list, which later messages
		// would change under it.
		return new ArrayList<>(server.player.messages.subList(seen, server.player.messages.size()));
	}

	FileConfiguration stored()
	{
		// The file is read again on each call, so assertions see only what the plug-in actually
		// saved.
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/BestHolograms/holograms.yml"));
	}

	String printed(Executable action) throws Throwable
	{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The finally block puts the real stream back even if the action throws; otherwise later
		// output would vanish into this buffer.
		System.setOut(new PrintStream(bytes));
		try
		{
			action.execute();
		}
		finally
		{
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	void enableMakesTheFilesAndARestartKeepsTheHolograms() throws Throwable
	{
		assertTrue(new File(folder, "plugins/BestHolograms/config.yml").exists());
		assertTrue(new File(folder, "plugins/BestHolograms/holograms.yml").exists());
		type("op", "/createhologram Sign");
		assertTrue(printed(server::stop).contains("[BestHolograms] Disabled"));
		// A new Server on the same folder acts as a restart: it has a new world with no stands and
		// a new player who is not an operator, so "op" is needed again and the menu can only come
		// from the saved file.
		server = new Server(folder);
		assertEquals(List.of("\u00A7aOpening the holograms menu"), type("op", "/holograms"));
		// The player starts at 0.5, 64, 0.5, and the title shows 0.0, 64.0, 0.0.
		assertEquals("\u00A7fHologram at 0.0, 64.0, 0.0", server.player.openInventory.getItem(0).getItemMeta().getDisplayName());
	}

	@Test
	void createPlacesAStandAndStoresIt() throws Exception
	{
		// The stub handles "/tp" before any plug-in command, and "&aMy Sign" arrives as the two
		// words "&aMy" and "Sign".
		assertEquals(List.of("\u00A7aSuccess!"), type("op", "/tp 10.7 70.2 -5.3", "/createhologram &aMy Sign"));
		ArmorStand stand = (ArmorStand) server.world.getEntities().get(0);
		assertEquals("\u00A7aMy Sign", stand.getCustomName());
		assertTrue(stand.customNameVisible && !stand.visible && !stand.gravity);
		FileConfiguration stored = stored();
		// The file keeps the raw "&aMy Sign" and the exact coordinates, while the stand shows the
		// translated name.
		assertEquals(List.of("10.7", "70.2", "-5.3", "world", "&aMy Sign"), List.of(stored.getString("holograms.MySign.x"), stored.getString("holograms.MySign.y"),
				stored.getString("holograms.MySign.z"), stored.getString("holograms.MySign.w"), stored.getString("holograms.MySign.name")));
		assertEquals(List.of("MySign"), stored.getStringList("holograms_string"));
	}

	@Test
	void createRefusesWhatItMustNot() throws Throwable
	{
		// Without "op" the stub's `hasPermission` is false.
		assertEquals(List.of("\u00A7cNo permissions!"), type("/createhologram Sign"));
		assertEquals(List.of("\u00A7cYou need to pass a name to it! (Chatcolors are supported)"), type("op", "/createhologram"));
		type("/createhologram My Sign");
		// The same name a second time is refused; the last two asserts confirm that one ID and one
		// stand remain.
		assertEquals(List.of("\u00A7cHologram with these details already exists!"), type("/createhologram My Sign"));
		// A line without a slash goes to the console sender, whose reply shows only on standard
		// output.
		assertTrue(printed(() -> server.handle("createhologram Other")).contains("[BestHolograms] Only for players!"));
		assertEquals(List.of("MySign"), stored().getStringList("holograms_string"));
		assertEquals(1, server.world.getEntities().size());
	}

	@Test
	void hologramsListsEachStoredHologram() throws Exception
	{
		assertEquals(List.of("\u00A7cThere's no holograms yet, you need to create one!"), type("op", "/holograms"));
		type("/tp 10.7 70.2 -5.3", "/createhologram &aMy Sign", "/tp 1 2 3", "/createhologram Other");
		assertEquals(List.of("\u00A7aOpening the holograms menu"), type("/holograms"));
		Inventory menu = server.player.openInventory;
		assertEquals("\u00A7lHolograms", menu.getTitle());
		// The coordinates 10.7, 70.2, -5.3 show as 10.0, 70.0, -6.0: each is rounded down, so -5.3
		// becomes -6.0, not -5.0.
		assertEquals("\u00A7fHologram at 10.0, 70.0, -6.0", menu.getItem(0).getItemMeta().getDisplayName());
		assertEquals(List.of("\u00A77Name: \u00A7a\u00A7aMy Sign", "\u00A77World: \u00A7aworld", "\u00A77ID: \u00A7aMySign", " ", "\u00A7aClick to teleport to it."),
				menu.getItem(0).getItemMeta().getLore());
		assertEquals("\u00A7fHologram at 1.0, 2.0, 3.0", menu.getItem(1).getItemMeta().getDisplayName());
		// Two holograms fill slots 0 and 1 only.
		assertNull(menu.getItem(2));
	}

	@Test
	void clickOnAPaperTeleportsOnlyInTheHologramsMenu() throws Exception
	{
		// The last tp moves the player away from the hologram, so a teleport is visible as a
		// change of position.
		type("op", "/tp 10.7 70.2 -5.3", "/createhologram Sign", "/tp 0 64 0", "/holograms");
		ItemStack paper = server.player.openInventory.getItem(0);
		// The same paper placed in another inventory checks that the click handler reacts only in
		// the holograms menu: the click goes through and the player stays at x 0.
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		chest.addItem(paper);
		server.player.openInventory(chest);
		assertFalse(server.click(0).isCancelled());
		assertEquals(0, server.player.getLocation().getX());
		type("/holograms");
		// Slot 1 of the menu is empty, yet the click is still cancelled.
		assertTrue(server.click(1).isCancelled());
		InventoryClickEvent click = server.click(0);
		Location location = server.player.getLocation();
		// x and z come out rounded down as in the menu title, and y is 71.3.
		assertEquals(List.of(10.0, 71.3, -6.0), List.of(location.getX(), location.getY(), location.getZ()));
		assertEquals("\u00A7aWhoosh!", server.player.messages.get(server.player.messages.size() - 1));
		assertTrue(click.isCancelled());
		// After the teleport the menu is closed.
		assertNull(server.player.openInventory);
	}

	@Test
	void deleteRemovesTheStandAndTheEntry() throws Exception
	{
		type("op", "/createhologram &aMy Sign");
		assertEquals(List.of("\u00A7cYou need to pass a name!"), type("/deletehologram"));
		assertEquals(List.of("\u00A7cHologram with the following name 'Nope' does not exist!"), type("/deletehologram Nope"));
		// Deletion takes the stored ID "MySign", not the coloured display name.
		assertEquals(List.of("\u00A7aSuccessfully removed the hologram!"), type("/deletehologram MySign"));
		assertTrue(server.world.getEntities().isEmpty());
		assertNull(stored().getString("holograms.MySign"));
		assertTrue(stored().getStringList("holograms_string").isEmpty());
	}
}
