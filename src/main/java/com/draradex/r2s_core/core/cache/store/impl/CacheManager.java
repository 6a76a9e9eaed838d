/*
 * Creates and loads one cache file, building its path from AppDirectories.baseDir on each call, so
 * baseDir must be set first. load merges the file into the store CacheStore opened under the same
 * name, overwriting equal keys. With no open store, or with an unreadable file, it logs and
 * changes nothing.
 */
package com.draradex.r2s_core.core.cache.store.impl;

import com.draradex.r2s_core.core.config.AppDirectories;
import com.draradex.r2s_core.core.util.ApiLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A cache's file, <baseDir>/caches/<name>.cache, in properties form.
 */
public class CacheManager {

    private final String name;

    public CacheManager(String name){this.name = name;}

    private File file(){return new File(AppDirectories.baseDir, "caches/" + name + ".cache");}

    public void create(){
        file().getParentFile().mkdirs();
        try {file().createNewFile();} catch (IOException e) {ApiLogger.severe("creating cache " + name + " " + e);}
    }

    public void load(){
        Properties store = CacheStore.stores.get(name);
        if (store == null) {ApiLogger.error("no open store for the cache", name);return;}
        Properties loaded = new Properties();
        // The file is parsed into a separate Properties, so a read that fails partway adds nothing
        // to the shared store.
        try (InputStream in = new FileInputStream(file())) {loaded.load(in);} catch (IOException e) {ApiLogger.severe("loading cache " + name + " " + e);return;}
        store.putAll(loaded);
        ApiLogger.info("loaded " + loaded.size() + " entries", name);
    }
}
