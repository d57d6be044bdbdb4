/*
 * Plays up to three short sound effects through one shared SoundPool. The first play call creates
 * the pool with three streams on the system audio stream. Each play method owns one slot: it loads
 * its resource once, keeps the returned sample id, and replays that sample on later calls. The
 * load-complete listener installed with the pool plays each sample at full volume once it loads
 * successfully. Exceptions are caught and ignored everywhere, so callers get no error signal.
 */
package app.util;

import android.media.AudioManager;
import android.media.SoundPool;

import app.core.AppContext;

public class SoundPlayer {

    /**
     * Each flag is set before its load, so a slot never loads again even if its first load threw.
     */
    private boolean loaded1;
    private boolean loaded2;
    private boolean loaded3;
    private SoundPool soundPool;
    private int soundId1;
    private int soundId2;
    private int soundId3;

    private SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        return SoundPlayerHolder.INSTANCE;
    }

    /**
     * soundResId is used only on this slot's first call; later calls replay the first loaded
     * sample whatever id is passed.
     */
    public void playFirstSound(int soundResId) {
        try {

            if (soundPool == null) {
                // The listener belongs to the pool, so whichever play method creates the pool
                // installs the listener for all three slots.
                soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);

                // Set up a listener for when the sound is loaded
                soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                    if (status == 0) { // 0 means success
                        try {
                            // Play the sound once it's loaded
                            soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
            // Load the sound effect
            if (this.soundId1 == 0 && !loaded1) {
                loaded1 = true;
                this.soundId1 = soundPool.load(AppContext.getInstance().getContext(), soundResId, 1);
            }

            if (this.soundId1 != 0) {
                // If the load threw, the id stays 0 while the flag is already set, so this slot
                // stays silent from then on.
                soundPool.play(soundId1, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        } catch (Exception ignored) {
        }


    }

    public void playSecondSound(int soundResId) {
        try {

            if (soundPool == null) {
                soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);

// Set up a listener for when the sound is loaded
                soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                    if (status == 0) { // 0 means success
                        try {
                            // Play the sound once it's loaded
                            soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
            // Load the sound effect
            if (this.soundId2 == 0 && !loaded2) {
                loaded2 = true;
                this.soundId2 = soundPool.load(AppContext.getInstance().getContext(), soundResId, 1);
            }

            if (this.soundId2 != 0) {
                soundPool.play(soundId2, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        } catch (Exception ignored) {
        }


    }

    public void playThirdSound(int soundResId) {
        try {

            if (soundPool == null) {
                soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);

// Set up a listener for when the sound is loaded
                soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                    if (status == 0) { // 0 means success
                        try {
                            // Play the sound once it's loaded
                            soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
            // Load the sound effect
            if (this.soundId3 == 0 && !loaded3) {
                loaded3 = true;
                this.soundId3 = soundPool.load(AppContext.getInstance().getContext(), soundResId, 1);
            }

            if (this.soundId3 != 0) {
                soundPool.play(soundId3, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        } catch (Exception ignored) {
        }


    }

    /**
     * SingleHolder
     */
    private static abstract class SoundPlayerHolder {
        /**
         * Created when SoundPlayerHolder is first initialized, which happens on the first
         * getInstance call.
         */
        static final SoundPlayer INSTANCE = new SoundPlayer();
    }

}
