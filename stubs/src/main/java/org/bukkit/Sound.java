// Stand-in of the Bukkit API: the sounds of a 1.15 server that the plug-in plays.
package org.bukkit;

public enum Sound {
    ENTITY_ITEM_BREAK,
    ENTITY_ITEM_PICKUP,
    ENTITY_PLAYER_LEVELUP
}
