// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting {
    AQUA, DARK_AQUA, GRAY, RED
}
