// Stand-in for Bukkit's JavaPlugin: only the members this plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    /** plugins/&lt;name&gt;/, set by the server before onLoad. */
    File dataFolder;
    private FileConfiguration config;

    public void onLoad() {
    }

    public void onEnable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Unlike Bukkit, this stub never applies the bundled config.yml as defaults for the loaded
        // one.
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies the config.yml bundled in the plug-in only when the data folder has none. */
    public void saveDefaultConfig() {
        final File f = new File(dataFolder, "config.yml");
        if (!f.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, f.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
