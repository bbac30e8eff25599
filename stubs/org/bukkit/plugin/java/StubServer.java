// Stand-in for the Bukkit server itself: loads and enables the plug-in that plugin.yml names.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class StubServer {
    /** Creates the main class with plugins/&lt;name&gt;/ under root as its data folder, then calls onLoad. */
    public static JavaPlugin load(File root) throws Exception {
        final Map<String, Object> yml = new Yaml().load(StubServer.class.getResourceAsStream("/plugin.yml"));
        final JavaPlugin p = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        // Only name and main are read from plugin.yml, whereas Bukkit also requires a version and
        // checks the name.
        p.dataFolder = new File(root, "plugins/" + yml.get("name"));
        p.onLoad();
        System.out.println("Loaded " + yml.get("name") + " (" + yml.get("main") + ")");
        return p;
    }

    public static JavaPlugin start(File root) throws Exception {
        final JavaPlugin p = load(root);
        p.onEnable();
        System.out.println("Enabled " + p.getDataFolder().getName() + ", data folder " + p.getDataFolder());
        return p;
    }

    /** Argument: the server's folder, the working directory if none is given. */
    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "."));
    }
}
