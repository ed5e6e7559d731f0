// Stand-in for the Bukkit API, which no registry we reach serves.
package org.bukkit.entity;

public enum EntityType
{
	ARMOR_STAND
}
