/*
 * Defines a music disc item that keeps the track it plays and adds three lines under its tooltip,
 * all in the mod font: the track's artist in gray, then two fixed lines in dark aqua and red.
 */
package com.drarito.randomcozymusics;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class CozyMusicDiscItem extends Item {
    /**
     * Set once when the disc is registered. Only the artist is read here, because the title
     * already goes into the item name component.
     */
    private final RandomCozyMusics.Track track;

    public CozyMusicDiscItem(RandomCozyMusics.Track track, Properties properties) {
        super(properties);
        this.track = track;
    }

    @Override
    public void appendHoverText(
            ItemStack itemStack,
            TooltipContext context,
            TooltipDisplay tooltipDisplay,
            Consumer<Component> tooltipAdder,
            TooltipFlag tooltipFlag) {

        // Calling super first keeps any lines the base item adds above these three. Each added
        // line goes through styled, so it gets the custom font along with its color.
        super.appendHoverText(itemStack, context, tooltipDisplay, tooltipAdder, tooltipFlag);
        tooltipAdder.accept(RandomCozyMusics.styled("Music by " + this.track.artist(), ChatFormatting.GRAY));
        tooltipAdder.accept(RandomCozyMusics.styled("Random cozy music from YouTube Music.", ChatFormatting.DARK_AQUA));
        tooltipAdder.accept(RandomCozyMusics.styled("Call 988 Lifeline if life-ending thoughts show up.", ChatFormatting.RED));
    }
}
