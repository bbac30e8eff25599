// Stand-in for Bukkit's YamlConfiguration: only the members this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /** A missing or unreadable file gives an empty configuration. */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        final YamlConfiguration c = new YamlConfiguration();
        if (file.exists()) {
            try (InputStream in = Files.newInputStream(file.toPath())) {
                final Object o = new Yaml().load(in);
                if (o instanceof Map) {
                    // Nested maps stay plain maps here, whereas Bukkit turns them into
                    // configuration sections.
                    c.map.putAll((Map<String, Object>) o);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return c;
    }
}
