package app.util

import android.media.AudioAttributes
import android.media.SoundPool

/**
 * The app's shared SoundPool and the ids of the sounds NailsLibApp preloads into it: the spinning
 * loop of the shuffle picker and the success sound that stops it.
 */
object SoundEffects {
    var soundPool: SoundPool? = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    var spinLoopId: Int? = null
    var successId: Int? = null
    var shuffleStreamId: Int? = null

    var shuffleSoundId: Int?
        get() = spinLoopId
        set(value) { spinLoopId = value }

    var stopSoundId: Int?
        get() = successId
        set(value) { successId = value }
}
