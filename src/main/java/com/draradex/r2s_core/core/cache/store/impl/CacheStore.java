package com.draradex.r2s_core.core.cache.store.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The entries of a cache, shared by every store and manager of its name.
 */
public class CacheStore {

    static final Map<String, Properties> stores = new HashMap<>(); // the open stores by cache name

    private final String name;

    public CacheStore(String name){this.name = name;}

    public void open(){stores.putIfAbsent(name, new Properties());}
}
