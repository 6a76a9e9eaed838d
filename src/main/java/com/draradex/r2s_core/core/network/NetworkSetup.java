/*
 * init creates the channel named r2s_core and keeps it in channel, which stays null until init
 * runs.
 */
package com.draradex.r2s_core.core.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class NetworkSetup {

    public static SimpleNetworkWrapper channel; // the mod's channel

    public static void init(){channel = NetworkRegistry.INSTANCE.newSimpleChannel("r2s_core");}
}
