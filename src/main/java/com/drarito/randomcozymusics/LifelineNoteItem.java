/*
 * Defines an item whose tooltip adds three fixed lines after whatever the base Item adds: a gray
 * note, the 988 Suicide & Crisis Lifeline in red, and a dark aqua line. Each line is built through
 * RandomCozyMusics.styled.
 */
package com.drarito.randomcozymusics;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class LifelineNoteItem extends Item {
    public LifelineNoteItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(
            ItemStack itemStack,
            TooltipContext context,
            TooltipDisplay tooltipDisplay,
            Consumer<Component> tooltipAdder,
            TooltipFlag tooltipFlag) {

        // Called first so the base lines come before the added ones; the tests compare the whole
        // list in order, so rewording or reordering these lines breaks them.
        super.appendHoverText(itemStack, context, tooltipDisplay, tooltipAdder, tooltipFlag);
        tooltipAdder.accept(RandomCozyMusics.styled("A note for the nights that feel too heavy.", ChatFormatting.GRAY));
        tooltipAdder.accept(RandomCozyMusics.styled("988 Suicide & Crisis Lifeline: call or text 988.", ChatFormatting.RED));
        tooltipAdder.accept(RandomCozyMusics.styled("Free and confidential, any time.", ChatFormatting.DARK_AQUA));
    }
}
