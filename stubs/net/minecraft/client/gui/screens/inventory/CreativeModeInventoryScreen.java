// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import net.minecraft.world.item.CreativeModeTab;

public record CreativeModeInventoryScreen(Page getCurrentPage) {
    public record Page(List<CreativeModeTab> getVisibleTabs) {
    }
}
