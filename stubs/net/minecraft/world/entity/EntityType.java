// Stand-in for Minecraft.
package net.minecraft.world.entity;

public final class EntityType<T> {
    public static final EntityType<Entity> SKELETON = new EntityType<>();
    public static final EntityType<Entity> ZOMBIE = new EntityType<>();
    public static final EntityType<Entity> SPIDER = new EntityType<>();
}
