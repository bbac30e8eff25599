/*
 * Keeps the plug-in's messages in step with lang.yml: a key the file holds sets its field, and
 * every field's value is then written back and saved, so missing keys gain their defaults.
 * Api.getPlugin() must already return the plug-in, because the file sits in its data folder.
 */
package pl.draronor.api;

import java.io.File;
import java.lang.reflect.Field;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Messages are held in public static fields. Reflection copies every public field to and from
 * lang.yml, so a new message must be public, static and non-final.
 */
public class Lang {

    // Each public field maps to "lang.<name in lower case, '_' replaced by '.'>"
    public static void reloadLang() {
        try {
            final File file = new File(Api.getPlugin().getDataFolder(), "lang.yml");
            final FileConfiguration c = YamlConfiguration.loadConfiguration(file);
            for (final Field f : Lang.class.getFields()) {
                final String key = "lang." + f.getName().toLowerCase().replace("_", ".");
                // A value that does not fit its field is printed and skipped. Then every field is
                // written back, so the file lists every message.
                try {
                    if (c.isSet(key)) {
                        f.set(null, c.get(key));
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // This runs even after a rejected value, so the field's own value replaces the bad
                // one in the file.
                c.set(key, f.get(null));
            }
            c.save(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
