// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.world.level.Level;

public record Entity(EntityType<?> getType, Level level, double getX, double getY, double getZ, Random getRandom) {
    public double distanceToSqr(double x, double y, double z) {
        double dx = this.getX - x;
        double dy = this.getY - y;
        double dz = this.getZ - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
