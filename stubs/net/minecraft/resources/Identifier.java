// Stand-in for Minecraft.
package net.minecraft.resources;

public record Identifier(String getNamespace, String getPath) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        // No character check, unlike Minecraft, which throws.
        return new Identifier(namespace, path);
    }

    @Override
    public String toString() {
        return this.getNamespace + ":" + this.getPath;
    }
}
