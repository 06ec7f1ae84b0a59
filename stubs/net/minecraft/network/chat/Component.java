// Stand-in for Minecraft.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, Style.EMPTY);
    }

    static MutableComponent translatable(String key) {
        // Text stays the key here; Minecraft translates it.
        return new MutableComponent(key, Style.EMPTY);
    }
}
