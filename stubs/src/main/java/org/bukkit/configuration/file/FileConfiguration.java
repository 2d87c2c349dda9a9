/*
 * Stand-in for the Minecraft server (Bukkit API), not the real one: a plugin's settings, keyed by name.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (values.get(path) instanceof List) {
            for (Object value : (List<?>) values.get(path)) {
                list.add(String.valueOf(value));
            }
        }
        return list;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public Options options() {
        return new Options();
    }

    public abstract void save(File file) throws IOException;

    public static class Options {
        /** This stand-in keeps no default values, so there is nothing to copy either way. */
        public Options copyDefaults(boolean value) {
            return this;
        }
    }
}
