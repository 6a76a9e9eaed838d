package com.draradex.r2s_core.version;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mods to check, in registration order: mod id to [current version, name, version-file URL].
 */
public class ModVersionRegistry {

    private static final Map<String, List<String>> mods = new LinkedHashMap<>();

    public static void registerMod(String modId, String name, String currentVersion, String versionUrl){mods.put(modId, Arrays.asList(currentVersion, name, versionUrl));}

    public static Map<String, List<String>> getMods(){return mods;}
}
