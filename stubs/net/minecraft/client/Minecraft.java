// Stand-in for the Minecraft 1.8.9 client: only what the mod calls, by its SRG names.
package net.minecraft.client;

import java.io.File;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final File field_71412_D; // data directory
    public EntityPlayer field_71439_g; // the player, null until in a world

    public Minecraft(File dataDir){field_71412_D = dataDir;instance = this;}

    public static Minecraft func_71410_x(){return instance;}
}
