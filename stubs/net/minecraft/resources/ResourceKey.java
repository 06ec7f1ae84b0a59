// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceKey(Identifier location) {
    public static ResourceKey create(ResourceKey registryKey, Identifier location) {
        // Registry ignored here, unlike Minecraft.
        return new ResourceKey(location);
    }
}
