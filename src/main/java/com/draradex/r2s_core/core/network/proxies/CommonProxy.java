package com.draradex.r2s_core.core.network.proxies;

import com.draradex.r2s_core.core.network.NetworkSetup;

import java.io.File;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Abstract proxy; the side-specific work is done by the implementations such as {@link ClientProxy}.
 */

public abstract class CommonProxy {
    
    // METHODS

    public abstract EntityPlayer getPlayer();
    
    public void initNetwork(){NetworkSetup.init();}//initializes the network

    public abstract File getDataDir();

    public abstract void startCaches();

    public abstract void registerEventHandlers();
    
    public abstract void initCache();
    
    /**
     * The map keys are mod ids, which are looked up in the mod registry.
     */
    public abstract void checkVersions(Map<String, List<String>> r2SMod);//checks the version of every mod

    /**
     * Works on the checkers created by checkVersions; with none, nothing is outdated and no
     * updater starts.
     */
    public abstract void launchUpdater();//launch r2s-API

}
