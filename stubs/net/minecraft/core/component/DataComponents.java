// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DataComponents {
    public static final DataComponentType<Component> ITEM_NAME = new DataComponentType<>();
    public static final DataComponentType<Identifier> TOOLTIP_STYLE = new DataComponentType<>();
    /**
     * A JukeboxPlayable in Minecraft, not a key.
     */
    public static final DataComponentType<ResourceKey> JUKEBOX_PLAYABLE = new DataComponentType<>();
}
