// Stand-in for the Bukkit API, which no registry we reach serves.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity
{
	public boolean visible = true;
	public boolean gravity = true;

	public ArmorStand(Location location)
	{
		super(EntityType.ARMOR_STAND, location);
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void setGravity(boolean gravity)
	{
		this.gravity = gravity;
	}
}
