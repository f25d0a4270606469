// Stand-in of the Bukkit API: a place in a world; the console's players stand nowhere in particular.
package org.bukkit;

public class Location {
}
