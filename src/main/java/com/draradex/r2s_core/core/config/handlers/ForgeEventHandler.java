/*
 * When the joining entity is the proxy's player, sends one chat line per checker that read a
 * version differing from the installed one without failing.
 */
package com.draradex.r2s_core.core.config.handlers;

import com.draradex.r2s_core.R2SCore;
import com.draradex.r2s_core.core.network.proxies.ClientProxy;
import com.draradex.r2s_core.version.VersionChecker;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Tells the player, when joining a world, which mods have a new version.
 */
public class ForgeEventHandler {

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event){
        EntityPlayer player = R2SCore.proxy.getPlayer();
        // Compared by identity, so any other entity joining the world is ignored.
        if (event.entity != player) {return;} // not the player
        for (VersionChecker checker : ClientProxy.getCheckers()) {
            // func_145747_a posts the text to that player's chat.
            if (checker.hasNewVersion && !checker.hasFailed) {player.func_145747_a(new ChatComponentText("A new version of " + checker.getModId() + " is available"));}
        }
    }
}
