// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public record MutableComponent(String getString, Style style) implements Component {
    public MutableComponent withStyle(UnaryOperator<Style> styleUpdater) {
        // Returns a copy; Minecraft's changes this component.
        return new MutableComponent(this.getString, styleUpdater.apply(this.style));
    }
}
