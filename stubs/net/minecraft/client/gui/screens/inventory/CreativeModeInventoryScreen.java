// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.item.CreativeModeTab;

public record CreativeModeInventoryScreen(CreativeModeTab getSelectedTab) {
}
