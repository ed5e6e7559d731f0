// Stand-in for the Bukkit API, which no registry we reach serves: an entity in a world, which the
// server prints when its name is shown and when it is removed.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity
{
	private final EntityType type;
	private final Location location;
	private String customName;
	public boolean customNameVisible;

	public Entity(EntityType type, Location location)
	{
		this.type = type;
		this.location = location;
	}

	public EntityType getType()
	{
		return type;
	}

	public Location getLocation()
	{
		return location;
	}

	public String getCustomName()
	{
		return customName;
	}

	public void setCustomName(String customName)
	{
		this.customName = customName;
	}

	public void setCustomNameVisible(boolean customNameVisible)
	{
		this.customNameVisible = customNameVisible;
		System.out.println("[World] " + type + " at " + location + " shows the name: " + (customNameVisible ? customName : "(hidden)"));
	}

	public void remove()
	{
		location.getWorld().entities.remove(this);
		System.out.println("[World] " + type + " showing " + customName + " vanished");
	}
}
