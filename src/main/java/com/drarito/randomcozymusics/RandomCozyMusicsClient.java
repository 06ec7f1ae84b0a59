/*
 * Runs on the client only and does two jobs on every client tick. First, it lowers the music
 * category volume while one of the mod's disc sounds plays near the player, easing toward the new
 * level so the change is gradual. Second, it plays a very quiet random track as ambience after the
 * mod's creative tab has stayed open for a while, and stops it when the tab or the screen is left.
 * The state shared across ticks lives in static fields: a sound listener, registered once,
 * collects disc sounds as they start, and the tick removes those that have ended.
 */
package com.drarito.randomcozymusics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@Mod(value = RandomCozyMusics.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = RandomCozyMusics.MODID, value = Dist.CLIENT)
public class RandomCozyMusicsClient {
    private static final double JUKEBOX_LISTENING_RADIUS = 64.0;
    private static final double JUKEBOX_FULL_DUCK_RADIUS = 10.0;
    /**
     * Each tick closes 5.5 percent of the gap to the target. Going from 1 toward 0, the remaining
     * gap is 0.945^n, which falls below 0.002 after about 110 ticks, roughly five and a half
     * seconds at 20 ticks per second.
     */
    private static final float MUSIC_FADE_SPEED = 0.055f;
    /**
     * Filled by onPlaySound and pruned on each tick by getJukeboxMusicFadeTarget.
     */
    private static final List<SoundInstance> ACTIVE_JUKEBOX_SOUNDS = new ArrayList<>();
    private static boolean soundListenerRegistered;
    /**
     * Multiplier applied to the player's music volume setting; 1 leaves the volume unchanged.
     */
    private static float musicFade = 1.0f;
    private static int cozyTabTicks;
    private static int ambienceCooldownTicks;
    private static SimpleSoundInstance currentAmbience;

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        // Guarded by a flag, so only the first tick adds the listener.
        registerSoundListener(minecraft);
        // Runs before the screen checks, so ducking continues on every tick whatever screen is
        // open.
        tickJukeboxMusicDucking(minecraft);

        if (!(minecraft.screen instanceof CreativeModeInventoryScreen screen)) {
            cozyTabTicks = 0;
            ambienceCooldownTicks = 0;
            stopAmbience(minecraft);
            return;
        }
        // Switching to another tab resets the tab timer but keeps the cooldown. Only closing the
        // creative screen clears the cooldown.
        if (!isCozyTabSelected(screen)) {
            cozyTabTicks = 0;
            stopAmbience(minecraft);
            return;
        }

        cozyTabTicks++;
        // The cooldown counts down only while the cozy tab is visible.
        if (ambienceCooldownTicks > 0) {
            ambienceCooldownTicks--;
        }

        // Quiet ambience starts after 20 seconds on the tab, then at most every 90 seconds.
        if (cozyTabTicks < 20 * 20 || ambienceCooldownTicks > 0 || RandomCozyMusics.TRACK_SOUNDS.isEmpty()) {
            return;
        }
        // A still-playing ambience blocks a new one even after the cooldown ends, so a track
        // longer than 90 seconds is never overlapped.
        if (currentAmbience != null && minecraft.getSoundManager().isActive(currentAmbience)) {
            return;
        }

        int index = ThreadLocalRandom.current().nextInt(RandomCozyMusics.TRACK_SOUNDS.size());
        // A UI sound without a position, at pitch 1.0 and volume 0.035, so it plays quietly
        // wherever the player is.
        currentAmbience = SimpleSoundInstance.forUI(RandomCozyMusics.TRACK_SOUNDS.get(index).get(), 1.0f, 0.035f);
        minecraft.getSoundManager().play(currentAmbience);
        // 20 ticks times 90 gives 1800 ticks, which is 90 seconds.
        ambienceCooldownTicks = 20 * 90;
    }

    private static boolean isCozyTabSelected(CreativeModeInventoryScreen screen) {
        // Compares by reference against the tab instance created through the deferred register.
        return screen.getSelectedTab() == RandomCozyMusics.COZY_MUSICS_TAB.get();
    }

    private static void stopAmbience(Minecraft minecraft) {
        if (currentAmbience != null) {
            minecraft.getSoundManager().stop(currentAmbience);
            // Clearing the field makes repeated calls on later ticks do nothing.
            currentAmbience = null;
        }
    }

    private static void registerSoundListener(Minecraft minecraft) {
        if (soundListenerRegistered) {
            return;
        }
        minecraft.getSoundManager().addListener(RandomCozyMusicsClient::onPlaySound);
        soundListenerRegistered = true;
    }

    /**
     * Keeps only sounds in the RECORDS category whose identifier is in the mod namespace and whose
     * path starts with music_disc., which are the per-track sound events. Sounds in any other
     * category are ignored, even when they use the same event.
     */
    private static void onPlaySound(SoundInstance soundInstance, WeighedSoundEvents soundEvents, float range) {
        Identifier soundId = soundInstance.getIdentifier();
        if (soundInstance.getSource() != SoundSource.RECORDS
                || !RandomCozyMusics.MODID.equals(soundId.getNamespace())
                || !soundId.getPath().startsWith("music_disc.")) {
            return;
        }

        ACTIVE_JUKEBOX_SOUNDS.add(soundInstance);
    }

    private static void tickJukeboxMusicDucking(Minecraft minecraft) {
        float targetFade = getJukeboxMusicFadeTarget(minecraft);
        // Moves a fixed fraction of the way toward the target, so larger gaps change faster at
        // first.
        musicFade += (targetFade - musicFade) * MUSIC_FADE_SPEED;
        // Snaps to the target once it is close, so musicFade settles exactly instead of creeping
        // toward it forever.
        if (Math.abs(targetFade - musicFade) < 0.002f) {
            musicFade = targetFade;
        }

        float baseMusicVolume = minecraft.options.getSoundSourceVolume(SoundSource.MUSIC);
        // The volume is applied on every tick. For example, a music setting of 0.8 with musicFade
        // at 0.5 gives 0.4.
        minecraft.getSoundManager().updateCategoryVolume(SoundSource.MUSIC, baseMusicVolume * musicFade);
    }

    private static float getJukeboxMusicFadeTarget(Minecraft minecraft) {
        // With no player or level, for example outside a world, the tracked sounds are dropped and
        // music stays at full volume.
        if (minecraft.player == null || minecraft.level == null || ACTIVE_JUKEBOX_SOUNDS.isEmpty()) {
            ACTIVE_JUKEBOX_SOUNDS.clear();
            return 1.0f;
        }

        double nearestDistance = Double.MAX_VALUE;
        Iterator<SoundInstance> iterator = ACTIVE_JUKEBOX_SOUNDS.iterator();
        while (iterator.hasNext()) {
            SoundInstance soundInstance = iterator.next();
            // Sounds that have finished are removed here. If every tracked sound is removed,
            // nearestDistance stays at Double.MAX_VALUE and the method returns 1.
            if (!minecraft.getSoundManager().isActive(soundInstance)) {
                iterator.remove();
                continue;
            }

            double distanceSqr = minecraft.player.distanceToSqr(soundInstance.getX(), soundInstance.getY(), soundInstance.getZ());
            nearestDistance = Math.min(nearestDistance, Math.sqrt(distanceSqr));
        }

        if (nearestDistance >= JUKEBOX_LISTENING_RADIUS) {
            return 1.0f;
        }

        // Smoothstep from fully ducked at the inner radius to full volume at the listening radius.
        double t = (nearestDistance - JUKEBOX_FULL_DUCK_RADIUS) / (JUKEBOX_LISTENING_RADIUS - JUKEBOX_FULL_DUCK_RADIUS);
        // A distance of 37 gives t = 27 / 54 = 0.5 and a result of 0.25 × 2 = 0.5. At a distance
        // of 10 or less, t is clamped to 0 and the music is fully silenced.
        t = Math.max(0.0, Math.min(1.0, t));
        return (float) (t * t * (3.0 - 2.0 * t));
    }
}
