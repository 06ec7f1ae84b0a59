/*
 * Registers the mod outside the game, then prints the cozy tab's title and each listed item's name
 * and tooltip lines. load hands the mod constructor a new mod bus, registers
 * RandomCozyMusicsClient on the global NeoForge bus, then posts RegisterEvent; the tab is read
 * only after that post, and the tests reuse both load and lines.
 */
import com.drarito.randomcozymusics.RandomCozyMusics;
import com.drarito.randomcozymusics.RandomCozyMusicsClient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RandomCozyMusicsExample {
    public static void main(String[] args) {
        load();
        System.out.println(RandomCozyMusics.COZY_MUSICS_TAB.get().getDisplayName().getString());
        for (ItemStack stack : RandomCozyMusics.COZY_MUSICS_TAB.get().getDisplayItems()) {
            System.out.println("  " + String.join("\n      ", lines(stack)));
        }
    }

    static void load() {
        IEventBus modEventBus = BusBuilder.builder().build();
        new RandomCozyMusics(modEventBus);
        NeoForge.EVENT_BUS.register(RandomCozyMusicsClient.class);
        modEventBus.post(new RegisterEvent());
    }

    // An item's name, then the lines that its tooltip adds.
    static List<String> lines(ItemStack stack) {
        // A mutable list, because the tooltip consumer below appends to it.
        List<String> lines = new ArrayList<>(List.of(stack.get(DataComponents.ITEM_NAME).getString()));
        // Context, display and flag are null, so this suits only items whose tooltip code ignores
        // them, as LifelineNoteItem's does.
        stack.getItem().appendHoverText(stack, null, null, line -> lines.add(line.getString()), null);
        return lines;
    }
}
