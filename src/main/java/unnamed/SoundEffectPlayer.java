/*
 * Plays streamId once at full volume and normal rate, and does nothing until soundPool is set and
 * streamId isn't -1.
 */
package unnamed;

import android.media.SoundPool;

public class SoundEffectPlayer {
    public SoundPool soundPool;

    public int streamId = -1;

    public void play() {
        if (soundPool != null && streamId != -1) {
            soundPool.play(streamId, 1, 1, 1, 0, 1f);
        }
    }
}
