// Stand-in for the Bukkit API, not the real game server: loads a plug-in by its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.configuration.file.FileConfiguration;

public class JavaPluginLoader {

	/**
	 * Loads the plug-in in a jar (or a folder of classes) in a class loader of its own, with
	 * pluginsFolder/name as its data folder. It is not enabled yet.
	 */
	public static JavaPlugin load(File jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPluginLoader.class.getClassLoader());
		FileConfiguration description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new FileConfiguration(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).newInstance();
		plugin.loader = loader;
		plugin.dataFolder = new File(pluginsFolder, description.getString("name"));
		return plugin;
	}
}
