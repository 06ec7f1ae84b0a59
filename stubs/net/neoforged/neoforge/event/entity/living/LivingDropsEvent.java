// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import java.util.Collection;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.bus.api.Event;

public class LivingDropsEvent extends Event {
    private final Entity entity;
    private final Collection<ItemEntity> drops;
    private final boolean recentlyHit;

    /**
     * No damage source here, unlike NeoForge's event.
     */
    public LivingDropsEvent(Entity entity, Collection<ItemEntity> drops, boolean recentlyHit) {
        this.entity = entity;
        this.drops = drops;
        this.recentlyHit = recentlyHit;
    }

    public Entity getEntity() {
        return this.entity;
    }

    public Collection<ItemEntity> getDrops() {
        return this.drops;
    }

    public boolean isRecentlyHit() {
        return this.recentlyHit;
    }
}
