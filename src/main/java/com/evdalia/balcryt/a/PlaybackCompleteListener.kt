package com.evdalia.balcryt.a

import android.media.MediaPlayer

object PlaybackCompleteListener : MediaPlayer.OnCompletionListener {
    /**
     * Frees the player once it finishes; it can't be replayed afterwards.
     */
    override fun onCompletion(mp: MediaPlayer) = mp.release()
}
