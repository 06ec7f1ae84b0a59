// Stand-in for Minecraft.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public record SimpleSoundInstance(Identifier getIdentifier, SoundSource getSource, float getVolume, double getX, double getY, double getZ)
        implements SoundInstance {
    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch, float volume) {
        // Pitch is dropped in this stub; Minecraft's forUI keeps it.
        return new SimpleSoundInstance(sound.location(), SoundSource.UI, volume, 0.0, 0.0, 0.0);
    }
}
