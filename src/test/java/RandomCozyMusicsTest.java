/*
 * JUnit tests that load the mod once through RandomCozyMusicsExample and keep the cozy tab's
 * items. They then check the discs and their sounds, the tooltips, disc drops from mobs, when the
 * cozy tab plays music, and how music fades near the mod's records. Ticks and drops are driven by
 * posting events to the global NeoForge bus. All tests share the Minecraft singleton, so a sound
 * listener, screen, player or level set by one test stays for the tests that follow.
 */
import com.drarito.randomcozymusics.RandomCozyMusics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RandomCozyMusicsTest {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    /**
     * Filled once before the tests: the note at index 0, then one disc per track, so track i's
     * disc sits at i + 1.
     */
    private static final List<ItemStack> TAB = new ArrayList<>();

    @BeforeClass
    public static void load() {
        // Runs once for the class; every test relies on the registrations and client handlers set
        // up here.
        RandomCozyMusicsExample.load();
        TAB.addAll(RandomCozyMusics.COZY_MUSICS_TAB.get().getDisplayItems());
    }

    @Test
    public void loadingListsTheNoteThenADiscPerTrackWithItsSound() throws IOException {
        // Read as raw text, so the match below assumes compact JSON with no spaces; reformatting
        // sounds.json would fail it.
        String sounds = new String(RandomCozyMusicsTest.class.getResourceAsStream("/assets/randomcozymusics/sounds.json").readAllBytes());
        assertTrue(RandomCozyMusicsTest.class.getResource("/assets/randomcozymusics/sounds/blank.ogg") != null);
        // 33 entries: the note plus the 32 discs checked below; the note is also the tab's icon.
        assertEquals(33, TAB.size());
        assertEquals(RandomCozyMusics.LIFELINE_NOTE.get(), RandomCozyMusics.COZY_MUSICS_TAB.get().getIconItem().getItem());
        assertEquals(RandomCozyMusics.LIFELINE_NOTE.get(), TAB.get(0).getItem());
        for (int i = 0; i < 32; i++) {
            // For a track whose id is x, the expected sound id is "randomcozymusics:music_disc.x".
            assertEquals("randomcozymusics:music_disc." + RandomCozyMusics.TRACKS[i].id(), sound(i).toString());
            // Each track's sound event must map only to randomcozymusics:blank, whose .ogg file is
            // checked to exist above.
            assertTrue(sounds.contains("\"" + sound(i).getPath() + "\":{\"sounds\":[\"randomcozymusics:blank\"]}"));
            // A disc's first line is its item name, which must equal the track title.
            assertEquals(RandomCozyMusics.TRACKS[i].title(), RandomCozyMusicsExample.lines(TAB.get(i + 1)).get(0));
        }
    }

    @Test
    public void theNoteAndTheDiscsShowTheirLines() {
        // The note gives its name, then the three lines LifelineNoteItem adds, in that order.
        assertEquals("[988 - LIFELINE!!, A note for the nights that feel too heavy., 988 Suicide & Crisis Lifeline: "
                + "call or text 988., Free and confidential, any time.]", RandomCozyMusicsExample.lines(TAB.get(0)).toString());
        // Index 3 is the disc of track 2: its title, the artist, a source line and the 988
        // reminder.
        assertEquals("[Beanie, Music by Chezile, Random cozy music from YouTube Music., Call 988 Lifeline if "
                + "life-ending thoughts show up.]", RandomCozyMusicsExample.lines(TAB.get(3)).toString());
    }

    @Test
    public void recentlyHitSkeletonsZombiesAndSpidersDropADiscAtTheirChance() {
        // The first roll of seed 6561 is 0.31, of seed 5000 0.09.
        ItemEntity drop = drops(EntityType.SKELETON, 6561, true).get(0);
        // Even at a roll of 0.31 a skeleton drops, and the drop must be one of the mod's discs.
        assertTrue(RandomCozyMusics.MUSIC_DISCS.stream().anyMatch(disc -> disc.get() == drop.getItem().getItem()));
        assertTrue(drop.hasPickUpDelay());
        // A zombie drops at 0.09 but, below, not at 0.31, so its chance lies between the two and
        // under the skeleton's.
        assertEquals(1, drops(EntityType.ZOMBIE, 5000, true).size());
        // Each case must drop nothing: a zombie or spider at 0.31, a skeleton that was not
        // recently hit, and an entity of another type.
        assertEquals(0, drops(EntityType.ZOMBIE, 6561, true).size() + drops(EntityType.SPIDER, 6561, true).size()
                + drops(EntityType.SKELETON, 5000, false).size() + drops(new EntityType<>(), 5000, true).size());
    }

    @Test
    public void theCozyTabPlaysAQuietTrackAfterTwentySecondsThenAtMostEveryNinety() {
        List<SimpleSoundInstance> played = new ArrayList<>();
        // Stays on the shared sound manager after this test; the cast assumes every sound played
        // is a SimpleSoundInstance.
        MINECRAFT.getSoundManager().addListener((sound, soundEvents, range) -> played.add((SimpleSoundInstance) sound));
        MINECRAFT.screen = new CreativeModeInventoryScreen(RandomCozyMusics.COZY_MUSICS_TAB.get());
        // Silence for 399 ticks and a track on the 400th: 400 ticks is 20 seconds at 20 ticks a
        // second.
        tick(399);
        assertEquals(0, played.size());
        tick(1);
        // Exactly 0.035, from a sound in the mod's namespace.
        assertEquals(0.035f, played.get(0).getVolume(), 0.0f);
        assertEquals(RandomCozyMusics.MODID, played.get(0).getIdentifier().getNamespace());
        MINECRAFT.getSoundManager().stop(played.get(0));
        // No second track in the next 1799 ticks, but one within 1801 after that, so tracks start
        // at least 1800 ticks (90 seconds) apart.
        tick(1799);
        assertEquals(1, played.size());
        tick(1801);
        assertEquals(2, played.size());
        // Closing the screen must stop the playing track within one tick.
        MINECRAFT.screen = null;
        tick(1);
        assertEquals(false, MINECRAFT.getSoundManager().isActive(played.get(1)));
    }

    @Test
    public void musicFadesNearARecordOfTheModAndComesBack() {
        // The player stands at the origin, so a record placed at x = distance is that many blocks
        // away.
        MINECRAFT.player = new Entity(new EntityType<>(), new Level(), 0.0, 0.0, 0.0, new Random());
        MINECRAFT.level = new Level();
        // A vanilla disc 5 blocks off and the mod's record 64 blocks off both leave the target at
        // 1.
        record(Identifier.fromNamespaceAndPath("minecraft", "music_disc.cat"), 5.0);
        record(sound(0), 64.0);
        assertFade(1.0f, 1.0f);
        SimpleSoundInstance record = record(sound(0), 37.0);
        // A mod record 37 blocks away gives target 0.5: 1 + 0.055 × (0.5 − 1) = 0.9725.
        assertFade(0.5f, 0.9725f);
        SimpleSoundInstance near = record(sound(1), 5.0);
        // With a second record 5 blocks away the nearer one sets target 0: 0.9725 − 0.055 × 0.9725
        // ≈ 0.919.
        assertFade(0.0f, 0.919f);
        MINECRAFT.getSoundManager().stop(record);
        MINECRAFT.getSoundManager().stop(near);
        // Stopped records no longer count, so the target is 1 again: 0.919 + 0.055 × 0.081 ≈
        // 0.9235.
        assertFade(1.0f, 0.9235f);
    }

    private static SimpleSoundInstance record(Identifier sound, double distance) {
        SimpleSoundInstance record = new SimpleSoundInstance(sound, SoundSource.RECORDS, 1.0f, 0.0, distance, 0.0);
        MINECRAFT.getSoundManager().play(record);
        return record;
    }

    // One tick moves the music volume by 5.5% of its gap to the target.
    private static void assertFade(float target, float expected) {
        tick(1);
        assertEquals(expected, MINECRAFT.getSoundManager().getVolume(SoundSource.MUSIC), 0.0005f);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each posted ClientTickEvent.Post counts as one client tick for the mod's handlers.
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
    }

    private static List<ItemEntity> drops(EntityType<?> type, long seed, boolean recentlyHit) {
        List<ItemEntity> drops = new ArrayList<>();
        // The seeded Random fixes the handler's roll; whatever a handler adds to drops is
        // returned.
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(new Entity(type, new Level(), 0.0, 0.0, 0.0, new Random(seed)), drops, recentlyHit));
        return drops;
    }

    private static Identifier sound(int track) {
        // TRACK_SOUNDS is indexed like TRACKS, as the first test checks.
        return RandomCozyMusics.TRACK_SOUNDS.get(track).get().location();
    }
}
