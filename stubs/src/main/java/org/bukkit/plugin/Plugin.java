// Stand-in of the Bukkit API: a plug-in as the server sees it.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    File getDataFolder();

    /** Copies the file of that name bundled with the plug-in into its data folder. */
    void saveResource(String resourcePath, boolean replace);
}
