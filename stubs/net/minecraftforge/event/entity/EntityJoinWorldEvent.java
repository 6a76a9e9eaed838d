// Stand-in for Forge's EntityJoinWorldEvent.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class EntityJoinWorldEvent {
    public final Entity entity;

    /**
     * Takes no world, unlike Forge's event, which also holds the world joined.
     */
    public EntityJoinWorldEvent(Entity entity){this.entity = entity;}
}
