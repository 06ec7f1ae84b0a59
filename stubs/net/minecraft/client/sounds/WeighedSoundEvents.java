// Stand-in for Minecraft.
package net.minecraft.client.sounds;

public class WeighedSoundEvents {
}
