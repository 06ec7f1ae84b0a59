/*
 * Sets up the mod's shared content: one sound event and one rare, single-stack, jukebox-playable
 * disc for each entry of TRACKS, plus a note item and a creative tab that lists the note and then
 * every disc. Static fields and the static block fill the deferred registers in textual order
 * while the class loads. The constructor then attaches those registers to the mod bus and
 * subscribes the instance to the game bus. On the game bus, onLivingDrops gives skeletons, zombies
 * and spiders a chance to drop one random disc. The helpers at the end build identifiers in the
 * mod namespace and literal text in the mod font.
 */
package com.drarito.randomcozymusics;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FontDescription;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod("randomcozymusics")
public class RandomCozyMusics {
    public static final String MODID = "randomcozymusics";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Resolves to randomcozymusics:learning_curve. Both styled and the tab title use it.
     */
    public static final Identifier LEARNING_CURVE_FONT = id("learning_curve");
    public static final FontDescription.Resource LEARNING_CURVE_FONT_DESCRIPTION =
            new FontDescription.Resource(LEARNING_CURVE_FONT);
    /**
     * Tooltip style identifier set on the note and on every disc.
     */
    public static final Identifier RAINY_TOOLTIP = id("rainy_panel");

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Filled by the static block in the order of TRACKS, so index i of TRACK_SOUNDS, MUSIC_DISCS
     * and TRACKS describes the same track. The client picks ambience from TRACK_SOUNDS, and drops
     * pick from MUSIC_DISCS, which holds discs only and not the note.
     */
    public static final List<DeferredHolder<SoundEvent, SoundEvent>> TRACK_SOUNDS = new ArrayList<>();
    public static final List<DeferredItem<Item>> MUSIC_DISCS = new ArrayList<>();
    /**
     * Each id names three registry entries and therefore should be distinct and a valid identifier
     * path. For example, "beanie" gives the sound music_disc.beanie, the item music_disc_beanie
     * and the jukebox song key randomcozymusics:beanie. The title becomes the item name and the
     * artist appears in the tooltip.
     */
    public static final Track[] TRACKS = {
            new Track("505", "505", "Arctic Monkeys"),
            new Track("seven_weeks_and_three_days", "7 Weeks & 3 Days", "IcyBeast"),
            new Track("beanie", "Beanie", "Chezile"),
            new Track("bing_bong", "bing bong", "bbno$, vnlla"),
            new Track("childhood", "childhood", "daniel.mp3, Zamaro"),
            new Track("disco", "Disco", "Surf Curse"),
            new Track("mamas_boy", "Mama's Boy", "Dominic Fike"),
            new Track("dumb_dumb", "dumb dumb", "mazie"),
            new Track("home", "Home", "Edith Whiskers"),
            new Track("fallen_down_extra_nostalgic", "fallen down (extra nostalgic)", "emptiness"),
            new Track("freaks", "Freaks", "Surf Curse"),
            new Track("i_thought_i_saw_your_face_today", "I Thought I Saw Your Face Today", "She & Him"),
            new Track("i_was_only_temporary_slowed_reverb", "i was only temporary (Slowed + Reverb)", "my head is empty"),
            new Track("in_this_shirt", "In This Shirt", "The Irrepressibles"),
            new Track("into_the_fray", "into the fray", "my head is empty"),
            new Track("waste", "WASTE", "KXLLSWXTCH"),
            new Track("let_down_remastered", "Let Down (Remastered)", "Radiohead"),
            new Track("mirrors_demo", "mirrors demo", "overtonight throwaways, overtonight"),
            new Track("notion_acoustic", "Notion (Acoustic)", "The Rare Occasions"),
            new Track("notion", "Notion", "The Rare Occasions"),
            new Track("no_surprises", "No Surprises", "Radiohead"),
            new Track("school_rooftop_slowed_down", "School Rooftop - Slowed Down Version", "hisohkah, WMD"),
            new Track("uh_oh", "UH OH! (feat. BENEE)", "Sub Urban"),
            new Track("subwoofer_lullaby_extra_nostalgic", "Subwoofer Lullaby (extra nostalgic)", "emptiness"),
            new Track("television_so_far_so_good", "Television / So Far So Good", "Rex Orange County, Alex O'Connor"),
            new Track("theres_a_field_thats_only_yours", "There's a Field (That's Only Yours)", "Daniel Caesar, Rex Orange County"),
            new Track("falling_in_love_feels_like", "this is what falling in love feels like", "JVKE, Jake Lawson, Zac Lawson"),
            new Track("another_love", "Another Love", "Tom Odell"),
            new Track("lights_are_on", "Lights Are On", "Tom Rosenthal"),
            new Track("washing_machine_heart", "Washing Machine Heart", "Mitski"),
            new Track("wont_you", "WON'T YOU", "phendste"),
            new Track("i_was_only_temporary_ultra_slowed", "I Was Only Temporary (Ultra Slowed + Extended)", "my head is empty")
    };

    /**
     * Declared before the static block, so the note is registered ahead of the discs. The creative
     * tab also uses it as its icon.
     */
    public static final DeferredItem<Item> LIFELINE_NOTE = ITEMS.register(
            "lifeline_note",
            () -> new LifelineNoteItem(
                    itemProperties("lifeline_note")
                            .stacksTo(1)
                            .component(DataComponents.ITEM_NAME, styled("988 - LIFELINE!!", ChatFormatting.RED))
                            .component(DataComponents.TOOLTIP_STYLE, RAINY_TOOLTIP)
            )
    );

    // Registers one sound event and one jukebox-playable disc per track.
    static {
        // Static initializers run top to bottom, so ITEMS, SOUND_EVENTS and TRACKS are already
        // built here. Moving this block above them would make it read null. Each supplier captures
        // its own track and runs later, when the registry fires.
        for (Track track : TRACKS) {
            DeferredHolder<SoundEvent, SoundEvent> sound = SOUND_EVENTS.register(
                    "music_disc." + track.id(),
                    () -> SoundEvent.createVariableRangeEvent(id("music_disc." + track.id()))
            );
            TRACK_SOUNDS.add(sound);

            // Kept in a local so the item supplier can capture it, and so that the registry name
            // and the key passed to setId stay the same string.
            String discId = "music_disc_" + track.id();
            MUSIC_DISCS.add(ITEMS.register(
                    discId,
                    () -> new CozyMusicDiscItem(
                            track,
                            itemProperties(discId)
                                    .stacksTo(1)
                                    .rarity(Rarity.RARE)
                                    .jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, id(track.id())))
                                    .component(DataComponents.ITEM_NAME, styled(track.title(), ChatFormatting.AQUA))
                                    .component(DataComponents.TOOLTIP_STYLE, RAINY_TOOLTIP)
                    )
            ));
        }
    }

    /**
     * Placed after the combat tab. Its contents are the note first, then the discs in TRACKS
     * order.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> COZY_MUSICS_TAB =
            CREATIVE_TABS.register(
                    "cozy_musics",
                    () -> CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.randomcozymusics.cozy_musics")
                                    .withStyle(style -> style.withFont(LEARNING_CURVE_FONT_DESCRIPTION)))
                            .withTabsBefore(CreativeModeTabs.COMBAT)
                            .icon(() -> LIFELINE_NOTE.get().getDefaultInstance())
                            .displayItems((parameters, output) -> {
                                // These get() calls run only when the tab builds its item list,
                                // which happens after the registers have created their entries,
                                // not while the class loads.
                                output.accept(LIFELINE_NOTE.get());
                                MUSIC_DISCS.forEach(output::accept);
                            })
                            .build()
            );

    /**
     * The mod bus is the one the mod loader passes in. Attaching the three registers to it is what
     * creates their entries, and registering this instance on the game bus is what delivers
     * LivingDropsEvent to onLivingDrops.
     */
    public RandomCozyMusics(IEventBus modEventBus) {
        SOUND_EVENTS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        float dropChance = dropChanceFor(event.getEntity().getType());
        // There are three early exits: a type with zero chance, an event that reports no recent
        // hit, and a failed roll. nextFloat returns values in [0, 1), so with a chance of 0.42 a
        // roll of 0.41 drops a disc and 0.42 does not, which comes to about 42 percent of
        // qualifying skeleton deaths.
        if (dropChance <= 0.0f || !event.isRecentlyHit() || event.getEntity().getRandom().nextFloat() >= dropChance) {
            return;
        }

        // Uniform pick over all 32 discs, so each disc has a 1 in 32 chance once the drop roll
        // succeeds.
        DeferredItem<Item> drop = MUSIC_DISCS.get(event.getEntity().getRandom().nextInt(MUSIC_DISCS.size()));
        ItemStack stack = new ItemStack(drop.get());
        ItemEntity itemEntity = new ItemEntity(
                event.getEntity().level(),
                event.getEntity().getX(),
                event.getEntity().getY(),
                event.getEntity().getZ(),
                stack
        );
        // Adding the entity to the event's drop list, instead of spawning it directly, lets the
        // disc be handled together with the mob's other drops.
        itemEntity.setDefaultPickUpDelay();
        event.getDrops().add(itemEntity);
    }

    /**
     * Only these three types get a nonzero chance; any other entity type returns 0 and never drops
     * a disc.
     */
    private static float dropChanceFor(EntityType<?> type) {
        if (type == EntityType.SKELETON) {
            return 0.42f;
        }
        if (type == EntityType.ZOMBIE || type == EntityType.SPIDER) {
            return 0.12f;
        }
        return 0.0f;
    }

    /**
     * For example, id("beanie") gives randomcozymusics:beanie.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path);
    }

    /**
     * Builds a literal, untranslated text component with both the mod font and the given color.
     * Every tooltip line and every item name in the mod goes through this method.
     */
    public static MutableComponent styled(String text, ChatFormatting color) {
        return Component.literal(text).withStyle(style -> style
                .withFont(LEARNING_CURVE_FONT_DESCRIPTION)
                .withColor(color));
    }

    /**
     * The properties carry the item's registry key before the item is built. The key uses the same
     * path the item is registered under.
     */
    private static Item.Properties itemProperties(String itemId) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id(itemId)));
    }

    public record Track(String id, String title, String artist) {}
}
