// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity {
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        // Level and position are dropped here; Minecraft's entity keeps them.
        this.item = item;
    }

    public void setDefaultPickUpDelay() {
        this.pickupDelay = 10;
    }

    public ItemStack getItem() {
        return this.item;
    }

    public boolean hasPickUpDelay() {
        return this.pickupDelay > 0;
    }
}
