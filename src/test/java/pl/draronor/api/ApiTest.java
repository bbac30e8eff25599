/*
 * Starts the plug-in through StubServer in a temporary server folder and checks three things:
 * Config's public fields and config.yml are copied both ways, mistyped values are skipped, and
 * lang.yml is created and keeps its keys. Starting the plug-in overwrites Config's static fields.
 * So saveFields records them before each test and restoreFields puts them back after, and one
 * test's file cannot change another's defaults.
 */
package pl.draronor.api;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Map<Field, Object> saved = new HashMap<Field, Object>();
    private File dir;

    @Before
    public void saveFields() throws Exception {
        for (Field f : Config.class.getFields()) {
            saved.put(f, f.get(null));
        }
        // This matches the plugins/<name> folder StubServer builds from plugin.yml, so files
        // written here are only read if plugin.yml names the plug-in Api.
        dir = new File(tmp.getRoot(), "plugins/Api");
        dir.mkdirs();
    }

    @After
    public void restoreFields() throws Exception {
        for (Field f : Config.class.getFields()) {
            f.set(null, saved.get(f));
        }
    }

    /** Writes config.yml when given, starts the plug-in and returns the config.yml it leaves. */
    private FileConfiguration start(String yml) throws Exception {
        if (yml != null) {
            Files.write(new File(dir, "config.yml").toPath(), yml.getBytes(StandardCharsets.UTF_8));
        }
        StubServer.start(tmp.getRoot());
        return YamlConfiguration.loadConfiguration(new File(dir, "config.yml"));
    }

    @Test
    public void getPluginWorksAfterLoadBeforeEnable() throws Exception {
        // load only calls onLoad, so this passes only if Api.getPlugin() is set there and nothing
        // writes config.yml before onEnable.
        final JavaPlugin p = StubServer.load(tmp.getRoot());
        assertSame(p, Api.getPlugin());
        assertFalse(new File(dir, "config.yml").exists());
    }

    @Test
    public void firstStartListsEverySettingWithItsDefault() throws Exception {
        final FileConfiguration c = start(null);
        for (Field f : Config.class.getFields()) {
            // This uses the same key rule as Lang, under config. String.valueOf compares text
            // forms, so a loaded value whose class differs from the field's still matches.
            final String key = "config." + f.getName().toLowerCase().replace("_", ".");
            assertEquals(key, String.valueOf(f.get(null)), String.valueOf(c.get(key)));
        }
        assertEquals(Config.COST_CREATE_NORMAL, c.get("config.cost.create.normal"));
        // Field SS_y lands under ss.y because the whole name is lower-cased.
        assertEquals(60.0, c.get("config.ss.y"));
        assertEquals(Config.BLOCKED_CMD_INCOMBAT, c.get("config.blocked.cmd.incombat"));
    }

    @Test
    public void editedConfigSetsFieldsAndGainsMissingKeys() throws Exception {
        // Flow maps such as {y: 70.5} load as the same nested sections as block style. ts3 is
        // absent here, so it must be added with the field's default.
        final FileConfiguration c = start("config:\n  ip: play.example\n  slot: 100\n  ss: {y: 70.5}\n"
                + "  enable: {nether: true}\n  wl: {list: [A, B]}\n");
        assertEquals("play.example", Config.IP);
        assertEquals(100, Config.SLOT);
        assertEquals(70.5, Config.SS_y, 0);
        assertTrue(Config.ENABLE_NETHER);
        assertEquals(Arrays.asList("A", "B"), Config.WL_LIST);
        assertEquals(100, c.get("config.slot"));
        assertEquals(Arrays.asList("A", "B"), c.get("config.wl.list"));
        assertEquals(Config.TS3, c.get("config.ts3"));
    }

    @Test
    public void mistypedValueIsSkippedAndLaterOnesStillRead() throws Exception {
        final String key = Config.KEY;
        // YAML reads 1234 as an Integer, which the KEY field rejects, so KEY keeps its prior
        // value. slot, read later, is still set.
        final FileConfiguration c = start("config:\n  key: 1234\n  slot: 100\n");
        assertEquals(key, Config.KEY);
        assertEquals(100, Config.SLOT);
        assertEquals(100, c.get("config.slot"));
    }

    @Test
    public void saveConfigWritesChangedField() throws Exception {
        start(null);
        Config.SLOT = 123;
        // This writes the changed field to the file without a restart.
        Config.saveConfig();
        assertEquals(123, YamlConfiguration.loadConfiguration(new File(dir, "config.yml")).get("config.slot"));
    }

    @Test
    public void langYmlIsWrittenAndKeepsWhatItHeld() throws Exception {
        final File lang = new File(dir, "lang.yml");
        start(null);
        assertTrue(lang.exists());
        Files.write(lang.toPath(), "lang:\n  hello: Hi\n".getBytes(StandardCharsets.UTF_8));
        // The second start loads lang.yml before writing back, so keys already in the file stay
        // even where no field rewrites them.
        start(null);
        assertEquals("Hi", YamlConfiguration.loadConfiguration(lang).get("lang.hello"));
    }
}
