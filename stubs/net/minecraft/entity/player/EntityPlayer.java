// Stand-in for the game's EntityPlayer: chat goes to standard output.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.util.ChatComponentText;

public class EntityPlayer extends Entity {
    public void func_145747_a(ChatComponentText text){System.out.println("[CHAT] " + text);}
}
