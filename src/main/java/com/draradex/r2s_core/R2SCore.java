/*
 * Runs the mod's three load stages, each calling the static proxy, so proxy must be set before
 * pre-init. Pre-init sets the data directory that cache paths are built from, and post-init passes
 * every mod registered by then to checkVersions before calling launchUpdater.
 */
package com.draradex.r2s_core;

import com.draradex.r2s_core.core.config.AppDirectories;
import com.draradex.r2s_core.core.network.proxies.CommonProxy;
import com.draradex.r2s_core.version.ModVersionRegistry;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The core mod: its three stages hand the work to the side's proxy.
 */
@Mod(modid = "r2s_core", version = "1.1.0")
public class R2SCore {

    @SidedProxy(clientSide = "com.draradex.r2s_core.core.network.proxies.ClientProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event){
        // Set before the proxy calls below, because CacheManager builds each cache path from
        // baseDir at call time.
        AppDirectories.baseDir = proxy.getDataDir();
        proxy.initCache();
        proxy.initNetwork();
        proxy.registerEventHandlers();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event){proxy.startCaches();}

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event){
        proxy.checkVersions(ModVersionRegistry.getMods());
        proxy.launchUpdater();
    }
}
