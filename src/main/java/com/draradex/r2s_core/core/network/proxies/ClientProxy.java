package com.draradex.r2s_core.core.network.proxies;

import com.draradex.r2s_core.version.ModVersionRegistry;
import com.draradex.r2s_core.version.VersionChecker;
import com.draradex.r2s_core.core.config.AppDirectories;
import com.draradex.r2s_core.core.config.ConfigFlags;
import com.draradex.r2s_core.core.config.handlers.ForgeEventHandler;
import com.draradex.r2s_core.core.cache.store.impl.CacheManager;
import com.draradex.r2s_core.core.cache.store.impl.CacheStore;
import com.draradex.r2s_core.core.util.ApiLogger;
import com.draradex.r2s_core.core.util.ThreadUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;

/**
 * Client side proxy: checks mod versions, registers event handlers, sets up the caches and launches the updater.
 */
public class ClientProxy extends CommonProxy {
    
    @Override
    public File getDataDir() {
        
        return Minecraft.func_71410_x().field_71412_D; //Get the data directory of the minecraft application
        
    }
    
    VersionChecker versionChecker; //The VersionChecker {@link VersionChecker}
    
    ArrayList<Thread> threads = new ArrayList<>(); // the threads to check every mod
    
    /**
     * Static, so the list is shared by every ClientProxy and each call to checkVersions appends to
     * it; launchUpdater and getCheckers read it.
     */
    static ArrayList<VersionChecker> checkers = new ArrayList<>(); // the list of checkers
    
    List<String> command = new ArrayList<>(); // the command parameters of the updater/api
    
    /**
     * This method check the version of every mod
     * @param R2SMod
     */
    @Override
    public void checkVersions(Map<String, List<String>> R2SMod){
        
        
        Object[] keys = R2SMod.keySet().toArray(); // the mod ids

        // This loop initialize checking for mods
        int i = 0; // SET loop counter
        for (Object key : keys) {// for every mod retrieve data and add it to be checked

            // Only the keys of R2SMod are used; the values come from the registry. Each entry
            // needs at least three items: index 2 is the version-file URL and index 0 the current
            // version.
            List<String> lists = ModVersionRegistry.getMods().get(key); // the list of values to use
            // the newly created version checker added to the array list!
            checkers.add(new VersionChecker(lists.get(2), key.toString(), lists.get(0))); // adds the VersionChecker to the list
            // i keeps each thread at the same index as its checker, so both lists must grow in
            // step.
            threads.add(new Thread(checkers.get(i), "Version Checking : " + key.toString())); // creates the thread for the checker of the current mod
            threads.get(i).start(); // starts the checker correspondent to the current mod
            i++; // SET loop counter
        }
        
        // adds the checker of the core mod itself
        checkers.add(new VersionChecker("https://updates.example/mods/version-file/MC-1-8-9/R2S-Core","r2s_Core","1.1.0"));
        // After the loop i equals the number of mod keys, so the core checker takes the next free
        // index in both lists.
        threads.add(new Thread(checkers.get(i), "Version Checking : r2s_Core"));
        threads.get(i).start();
        
  
        for (int j = 0; j < checkers.size()-1; j++) { // the last checker (r2s_Core) is skipped
            
            ThreadUtils.delay(1); // set a small delay
            try {threads.get(j).join();} catch (InterruptedException e) {e.printStackTrace();} // waits for its check
            if(checkers.get(j).hasNewVersion && !checkers.get(j).hasFailed){ // a new version was found and the check did not fail
                ThreadUtils.notifyNewVersion(checkers.get(j));
            }
            ThreadUtils.delay(1); // set a small delay
        }
    }
    
    /**
     * This method is called to set listeners to game events.
     */
    
    @Override
    public void registerEventHandlers(){MinecraftForge.EVENT_BUS.register(new ForgeEventHandler());}
    
    /**
     * Initialize the caches which will be used by mods.
     */
    
    @Override
    public void initCache(){new CacheManager("r2s_c").create();}//r2s_api cache
    
    @Override
    public void startCaches(){

        // The name must match the one used in initCache. The store is opened before the manager
        // loads.
        CacheStore store = new CacheStore("r2s_c"); //gets the cache by its name
        CacheManager manager = new CacheManager("r2s_c");
        store.open();
        manager.load();
        
    }
    
    @Override
    public EntityPlayer getPlayer(){return Minecraft.func_71410_x().field_71439_g;}//return's the player object

    /**
     * This method is called to launch the updater/api when a mod is not up to date.
     */
    @Override
    public void launchUpdater() {
        
        boolean flagToUpdate = false; // true when the updater has to be opened

        for(VersionChecker checker : checkers){ // loops through all mods and check if is necessary to play the updater
            if(!(checker.isUpToDate())){ //checks if the mod is not up to date
                flagToUpdate = true; // a mod is not up to date, so the updater has to be launched
                ApiLogger.debugFlag(flagToUpdate);
            }
        }
        if(flagToUpdate&& ConfigFlags.updaterEnabled){ // if something is not up to date and the updater is enabled, launch it
            
            // mkdir creates only this last folder, so baseDir must already exist.
            File R2SFolder = new File(AppDirectories.baseDir,"Example Studio"); // the folder holding the updater jar
            if(!R2SFolder.exists()){//if DIRECTORY doesn't exists
                ApiLogger.debug("creating example studio folder");
                R2SFolder.mkdir(); // creates the new directory
            }
            
            command.add(0,"java"); // java program than will be executed

            command.add(1, "-jar"); //jar function of java

            command.add(2, R2SFolder + "/r2s_API.jar"); // jar-path of r2s-API jar

            // Each checker adds three arguments in this order: mod id, current version, URL. Two
            // mods plus the core give 3 + 9 = 12 entries.
            for(VersionChecker checker : checkers){
                
                command.add(checker.getModId());
                command.add(checker.getCurrentVersion());
                command.add(checker.getUrl());
            }
            
            ThreadUtils.sleep(50L);
            // Only the first checker thread is joined before the updater starts.
            try {threads.get(0).join();} catch (InterruptedException e) {e.printStackTrace();}
            runUpdater(command); // runs the updater
        }
    }

    /**
     * launch the updater
     * @param commandline
     */
    private void runUpdater(List<String> commandline) {

        //the process builder used to start the jar
        ProcessBuilder builder = new ProcessBuilder(commandline);

        // only reads the current output redirect
        builder.redirectOutput();

        try {

            ThreadUtils.delay(1); // short delay before starting
            
            Process process = builder.start(); // starts the updater!

            //get loggers from the api
            BufferedReader input = new BufferedReader( new InputStreamReader(process.getInputStream()));
            BufferedReader error = new BufferedReader( new InputStreamReader(process.getErrorStream()));

            // Both streams are drained on their own threads so the updater never blocks on a full
            // output pipe.
            Thread api = new Thread(new UpdaterOutputPumper(input, true), "r2s_API");
            api.start(); // pump logs from updater

            Thread err = new Thread(new UpdaterOutputPumper(error, false), "r2s_API");
            err.start(); // pump logs from updater
            
            int result = process.waitFor(); // waits for the updater to exit

            // Joined after waitFor so the remaining output is logged before the exit result.
            api.join();
            err.join();

            // Exit codes other than 0 and 1 are not logged.
            switch (result) {
                case 0: 
                    ApiLogger.info("updater closed properly", "R2S API");break;
                case 1: 
                    ApiLogger.error("updater Crashed something is wrong", "R2S API");break;
                default:
                    break;
            }

        }catch (IOException e1){ApiLogger.severe("Something went wrong " + e1);} catch (InterruptedException e2) {
            ApiLogger.severe("Something went wrong " + e2);
        }
    }
    
    
    class UpdaterOutputPumper implements Runnable {
        
        private final BufferedReader reader;
        private final boolean logInfo;
        
        UpdaterOutputPumper(BufferedReader reader, boolean normal){this.reader = reader;this.logInfo = normal;}

        @Override
        public void run() {
            
            try {
                String line;
                // readLine returns null once the updater closes the stream, which ends the thread.
                while ((line = reader.readLine()) != null) {

                    if (logInfo) {ApiLogger.info(line, "r2s_API");} else {ApiLogger.error(line, "r2s_API");}
                }
            }catch(IOException e){ApiLogger.severe("reading input from auto-updater " + e);}
        }
    }

    /**
     * Returns the live static list, not a copy.
     */
    public static ArrayList<VersionChecker> getCheckers() {
        return checkers;
    }
}
