// Stand-in for Minecraft.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;

public class SoundManager {
    private final Set<SoundInstance> playing = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<SoundEventListener> listeners = new ArrayList<>();
    private final Map<SoundSource, Float> volumes = new EnumMap<>(SoundSource.class);

    public void play(SoundInstance sound) {
        // This stub only records the sound and tells listeners, with range 16; unlike Minecraft,
        // nothing is heard and a sound never finishes on its own.
        this.playing.add(sound);
        this.listeners.forEach(listener -> listener.onPlaySound(sound, new WeighedSoundEvents(), 16.0f));
    }

    public void stop(SoundInstance sound) {
        this.playing.remove(sound);
    }

    public boolean isActive(SoundInstance sound) {
        return this.playing.contains(sound);
    }

    public void addListener(SoundEventListener listener) {
        this.listeners.add(listener);
    }

    public void updateCategoryVolume(SoundSource source, float volume) {
        this.volumes.put(source, volume);
    }

    public float getVolume(SoundSource source) {
        return this.volumes.getOrDefault(source, 1.0f);
    }
}
