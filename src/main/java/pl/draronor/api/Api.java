/*
 * Stores the plugin instance in a static field at load so other classes can reach it, then reloads
 * config and Lang on enable.
 */
package pl.draronor.api;

import org.bukkit.plugin.java.JavaPlugin;

public class Api extends JavaPlugin {
    private static Api plugin;

    @Override
    public void onLoad() {
        Api.plugin = this;
    }

    public static Api getPlugin() {
        return Api.plugin;
    }

    @Override
    public void onEnable() {
        Config.reloadConfig();
        Lang.reloadLang();
    }
}
