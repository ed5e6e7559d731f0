// Stand-in for the Bukkit API, which no registry we reach serves: a world holds its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World
{
	private final String name;
	public final List<Entity> entities = new ArrayList<>();

	public World(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public List<Entity> getEntities()
	{
		return new ArrayList<>(entities);
	}

	public Entity spawnEntity(Location location, EntityType type)
	{
		Entity entity = new ArmorStand(location);
		entities.add(entity);
		return entity;
	}
}
