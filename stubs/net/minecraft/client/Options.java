// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.sounds.SoundSource;

public class Options {
    public float getSoundSourceVolume(SoundSource source) {
        // Always full volume in this stub; Minecraft returns the player's setting for that source.
        return 1.0f;
    }
}
