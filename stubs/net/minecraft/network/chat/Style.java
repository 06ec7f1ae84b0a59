// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(FontDescription font, ChatFormatting color) {
    public static final Style EMPTY = new Style(null, null);

    public Style withFont(FontDescription font) {
        return new Style(font, this.color);
    }

    public Style withColor(ChatFormatting color) {
        return new Style(this.font, color);
    }
}
