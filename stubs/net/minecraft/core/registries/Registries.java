// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registries {
    public static final ResourceKey SOUND_EVENT = key("sound_event");
    public static final ResourceKey ITEM = key("item");
    public static final ResourceKey CREATIVE_MODE_TAB = key("creative_mode_tab");
    public static final ResourceKey JUKEBOX_SONG = key("jukebox_song");

    private static ResourceKey key(String name) {
        return new ResourceKey(Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
