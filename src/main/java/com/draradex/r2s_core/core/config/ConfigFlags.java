package com.draradex.r2s_core.core.config;

public class ConfigFlags {
    public static boolean updaterEnabled = true; // the updater may be launched
}
