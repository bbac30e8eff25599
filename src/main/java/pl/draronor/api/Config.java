/*
 * Holds the plugin's settings as public static fields with built-in defaults and mirrors them to
 * the plugin's YAML config. reloadConfig rereads the file from disk, loadConfig copies each key
 * that is set into its matching field by reflection, and saveConfig writes every field back and
 * saves the file. Every method goes through Api.getPlugin, so calls must come after the plugin's
 * onLoad has stored the instance. Other code reads these fields directly, so a reload changes
 * their values in place.
 */
package pl.draronor.api;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
    public static String KEY = "";

    /**
     * The cost settings are kept as raw strings; nothing here parses them, and this one is stored
     * under config.cost.create.normal.
     */
    public static String COST_CREATE_NORMAL = "264:0-64:diamenty;322:0-64:refy;47:0-64:biblioteczki;20:0-64:szklo;46:0-64:tnt;18:0-64:liscie;368:0-16:perly;145:0-64:kowadla;170:0-64:siano;";
    public static String COST_CREATE_VIP = "264:0-48:diamenty;322:0-48:refy;47:0-48:biblioteczki;20:0-48:szklo;46:0-48:tnt;18:0-48:liscie;368:0-12:perly;145:0-48:kowadla;170:0-48:siano;";
    public static String COST_CREATE_SVIP = "264:0-48:diamenty;322:0-48:refy;47:0-48:biblioteczki;20:0-48:szklo;46:0-48:tnt;18:0-48:liscie;368:0-12:perly;145:0-48:kowadla;170:0-48:siano;";
    public static String COST_JOIN_NORMAL = "264:0-32:diamenty;265:0-32:zelazo;";
    public static String COST_LEADER_NORMAL = "41:0-5:zloto;";
    public static String COST_OWNER_NORMAL = "3:0-5:zloto";
    public static String COST_ENLARGE_NORMAL = "264:0-24:diamenty;";
    public static String COST_PROLONG_NORMAL = "264:0-64:diamenty;";

    public static int CUBOID_SIZE_START = 20;
    public static int CUBOID_SIZE_MAX = 50;
    public static int CUBOID_SIZE_ADD = 2;
    public static int CUBOID_SIZE_BETWEEN = 20;
    public static int CUBOID_SPAWN_DISTANCE = 300;

    public static int PROLONG_START = 7;
    public static int PROLONG_MAX = 1;
    public static int PROLONG_ADD = 7;

    public static String DATABASE_MODE = "sqlite";
    public static String DATABASE_TABLEPREFIX = "ECORE_";
    public static String DATABASE_MYSQL_HOST = "localhost";
    public static int DATABASE_MYSQL_PORT = 3306;
    public static String DATABASE_MYSQL_USER = "root";
    public static String DATABASE_MYSQL_PASS = "";
    public static String DATABASE_MYSQL_NAME = "minecraft";
    public static String DATABASE_SQLITE_NAME = "minecraft.db";

    public static int SLOT = 2500;
    public static int FAKE = 0;
    public static int CHAT_SLOWMODE = 10;
    public static String CHAT_FORMAT_GLOBAL = "&8[{POINTS}] {GUILD}{PREFIX}{PLAYER}&8: &r{SUFFIX}{MESSAGE}";
    public static String CHAT_FORMAT_ADMIN = "{PREFIX}{PLAYER} &8\u2192 &r{SUFFIX}{MESSAGE}";
    public static String CHAT_FORMAT_GUILD = "&8[&c{TAG}&8] ";

    public static String TAG_FORMAT = "&8[{COLOR}{TAG}&8] {COLOR}";
    public static String TAG_FORMATVIP = "&8[{COLOR}{TAG}&8] {COLOR}";
    public static String TAG_FORMATYT = "&fY&cT &8[{COLOR}{TAG}&8] {COLOR}";
    public static String TAG_FORMATTW = "&dTW &8[{COLOR}{TAG}&8] {COLOR}";
    public static String TAG_FORMATH = "&3Helper &8[{COLOR}{TAG}&8] {COLOR}";
    public static String TAG_FORMATM = "&2Mod &8[{COLOR}{TAG}&8] {COLOR}";
    public static String TAG_FORMATA = "&cAdmin &8[{COLOR}{TAG}&8] {COLOR}";
    public static String TAG_FORMATHQ = "&4HQ &8[{COLOR}{TAG}&8] {COLOR}";
    public static String TAG_FORMATR = "&cROOT &8[{C}{T}&8] {COLOR}";

    public static String TAG_COLOR_NOGUILD = "&r";
    public static String TAG_COLOR_FRIEND = "&a";
    public static String TAG_COLOR_ENEMY = "&c";
    public static String TAG_COLOR_ALLIANCE = "&6";

    public static boolean TNT_CUBOID_PROTECTION_ENABLED = true;
    public static int TNT_CUBOID_PROTECTION_HOWHOUR = 24;
    public static int TNT_CUBOID_EXPLODETIME = 120;
    public static int BORDER_WORLD_RADIUS = 2500;
    public static int BORDER_NETHERWORLD_RADIUS = 350;
    public static int TNT_OD = 24;
    public static int TNT_DO = 10;
    /**
     * Arrays.asList gives a fixed-size list; once a key is loaded, the field instead holds
     * whatever list the configuration returned.
     */
    public static List<String> BLOCKED_CMD_INCOMBAT = Arrays.asList("spawn", "home", "sethome", "tpa", "tpaccept", "tpdeny", "repair", "workbench", "ec", "baza", "ustawbaza");
    public static List<String> BLOCKED_CMD_INGUILD = Arrays.asList("spawn", "home", "sethome", "tpa", "tpaccept", "tpdeny", "baza", "ustawbaza");
    public static boolean BLOCKED_BUILT_INCOMBAT = true;

    public static double SS_X = 0.5;
    /**
     * The lower-case letter does not matter, because the key is lowercased: this field is stored
     * as config.ss.y.
     */
    public static double SS_y = 60.0;
    public static double SS_Z = 0.5;

    public static int LVL = 1;

    /**
     * YAML returns small whole numbers as Integer, and Field.set widens an Integer to long, so
     * these fields still load.
     */
    public static long TURBO_DROP = 0;
    public static long TURBO_EXP = 0;

    public static int LIFE_START = 3;
    public static int LIFE_COOLDOWN = 24;

    public static int LINIA_SIZE_WORLD = 100;

    public static int LIMIT_KOX = 4;
    public static int LIMIT_PEARL = 3;
    public static int LIMIT_REFILE = 12;

    /**
     * Starts empty, so the first save writes an empty list under config.automsg.
     */
    public static List<String> AUTOMSG = new ArrayList<String>();

    public static boolean ENABLE_CREATE = true;
    public static boolean ENABLE_KIT = true;
    public static boolean ENABLE_JAJO = true;
    public static boolean ENABLE_ZDRAP = true;
    public static boolean ENABLE_WYMIANA = true;
    public static boolean ENABLE_PANEL = true;
    public static boolean ENABLE_DIAMOND = true;
    public static boolean ENABLE_NETHER = false;

    public static String IP = "WWW.MYSERVER.EXAMPLE";
    public static String TS3 = "TS.MYSERVER.EXAMPLE";

    public static boolean WL_ENABLE = true;
    public static List<String> WL_LIST = Arrays.asList("ExamplePlayer");
    /**
     * TS3 is joined in once, when the class is initialised, so a TS3 value loaded from the file
     * does not change this text; only this field's own key does.
     */
    public static String WL_REASON = "&8-------[ &4&lMY&f&LSERVER.EXAMPLE &8]&8-------\n&8\u2192 &7START SERWERA: &e&lXX.XX.2017 &8\u2190\n&8\u2192 &7GODZINA: &e&lXX:00 &8\u2190\n\n&8\u2192 &7TEAMSPEAK3: &e&l" + TS3 + " &8\u2190\n&8\u2192 &7POLUB NAS NA FB: &e&lWWW.FB.COM/MYSERVEREXAMPLE &8\u2190";

    // Each public field maps to "config.<name in lower case, '_' replaced by '.'>"
    public static void loadConfig() {
        try {
            // Writes the bundled config.yml only when no file exists yet, so a file that already
            // exists is left untouched.
            Api.getPlugin().saveDefaultConfig();
            final FileConfiguration c = Api.getPlugin().getConfig();
            // getFields returns only public fields, so adding a public field here adds a config
            // key with no other change; a non-public field is neither loaded nor saved.
            for (final Field f : Config.class.getFields()) {
                // Keys missing from the file are skipped, so those fields keep their current
                // values.
                if (c.isSet("config." + f.getName().toLowerCase().replace("_", "."))) {
                    // The stored value must match the field type. A mismatch is printed and
                    // skipped: that field keeps its value, and later fields are still read.
                    try {
                        // The fields are static, so the target object is null; an Integer stored
                        // for an int field is unboxed, but a String for an int field throws.
                        f.set(null, c.get("config." + f.getName().toLowerCase().replace("_", ".")));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // The error is only printed, and reloadConfig still saves the fields afterwards.
            e.printStackTrace();
        }
    }

    public static void saveConfig() {
        try {
            final FileConfiguration c = Api.getPlugin().getConfig();
            for (final Field f : Config.class.getFields()) {
                // For example, CUBOID_SIZE_START is written to config.cuboid.size.start;
                // f.get(null) boxes primitives, and list fields are written as YAML lists.
                c.set("config." + f.getName().toLowerCase().replace("_", "."), f.get(null));
            }
            // Until this call the values exist only in memory; this writes them to the config file
            // on disk.
            Api.getPlugin().saveConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reloadConfig() {
        // Rereads the file from disk and drops any unsaved in-memory changes, so loadConfig sees
        // the current file.
        Api.getPlugin().reloadConfig();
        loadConfig();
        // Saving after loading writes every field back, which adds keys missing from the file
        // using their current values; if loading failed, those values replace what the file held.
        saveConfig();
    }

}
