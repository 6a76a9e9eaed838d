/*
 * Drives all three stages with a ClientProxy on a temporary data directory. Pre-init must create
 * the r2s_c cache file and the r2s_core channel, init must load the file's entries into the shared
 * store, and a joining player must hear only of the mod whose version file differs. The second
 * test checks load without an opened store.
 */
package com.draradex.r2s_core.core.cache.store.impl;

import static org.junit.Assert.*;

import com.draradex.r2s_core.R2SCore;
import com.draradex.r2s_core.core.config.AppDirectories;
import com.draradex.r2s_core.core.network.NetworkSetup;
import com.draradex.r2s_core.core.network.proxies.ClientProxy;
import com.draradex.r2s_core.version.ModVersionRegistry;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StagesTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void stagesLoadTheCacheMakeTheChannelAndTellThePlayerOfNewVersions() throws Exception {
        ClientProxy.getCheckers().clear();
        ModVersionRegistry.getMods().clear();
        // The file says 2.0 against an installed 1.0, so old must be reported, while cur's file
        // matches and must not be.
        ModVersionRegistry.registerMod("old", "old", "1.0", Files.write(dir.newFile().toPath(), "2.0".getBytes()).toUri().toString());
        ModVersionRegistry.registerMod("cur", "cur", "1.0", Files.write(dir.newFile().toPath(), "1.0".getBytes()).toUri().toString());
        Minecraft game = new Minecraft(dir.getRoot());
        R2SCore.proxy = new ClientProxy();
        R2SCore mod = new R2SCore();
        mod.preInit(new FMLPreInitializationEvent());
        File cache = new File(dir.getRoot(), "caches/r2s_c.cache");
        assertTrue(cache.isFile());
        // Written between pre-init and init, so the asserts after init expect these entries in the
        // store.
        Files.write(cache.toPath(), "a=1\nb=2\n".getBytes());
        mod.init(new FMLInitializationEvent());
        assertEquals("2", CacheStore.stores.get("r2s_c").getProperty("b"));
        assertEquals("r2s_core", NetworkSetup.channel.name);
        mod.postInit(new FMLPostInitializationEvent());
        List<String> chat = new ArrayList<>();
        // The player exists only from here on, and its chat is collected into the list instead of
        // printed.
        game.field_71439_g = new EntityPlayer() {@Override public void func_145747_a(ChatComponentText text){chat.add(text.toString());}};
        // A non-player entity joining must add no chat.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(new Entity()));
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(game.field_71439_g));
        assertEquals(Arrays.asList("A new version of old is available"), chat);
    }

    @Test
    public void loadWithoutAnOpenStoreLoadsNothing(){
        AppDirectories.baseDir = dir.getRoot();
        new CacheManager("unopened").create();
        new CacheManager("unopened").load();
        // create does not open a store and load returns early without one, so none appears.
        assertFalse(CacheStore.stores.containsKey("unopened"));
    }
}
