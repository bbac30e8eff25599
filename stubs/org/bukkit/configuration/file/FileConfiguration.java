// Stand-in for Bukkit's FileConfiguration: only the members this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values are kept in nested maps: a path "a.b.c" is key c of section b of section a. */
public abstract class FileConfiguration {
    final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public Object get(String path) {
        Object o = map;
        for (String k : path.split("\\.")) {
            o = o instanceof Map ? ((Map<?, ?>) o).get(k) : null;
        }
        return o;
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        final String[] k = path.split("\\.");
        Map<String, Object> m = map;
        for (int i = 0; i < k.length - 1; i++) {
            Object o = m.get(k[i]);
            if (!(o instanceof Map)) {
                m.put(k[i], o = new LinkedHashMap<String, Object>());
            }
            m = (Map<String, Object>) o;
        }
        // A null value is stored and saved as a null entry here, whereas Bukkit's set removes the
        // path.
        m.put(k[k.length - 1], value);
    }

    public void save(File file) throws IOException {
        final DumperOptions o = new DumperOptions();
        o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(o).dump(map).getBytes(StandardCharsets.UTF_8));
    }
}
