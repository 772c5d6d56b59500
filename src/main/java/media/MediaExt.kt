package media

import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/** Sets the uri as the player's only media item. */
fun ExoPlayer.setMediaUri(uri: Uri) = setMediaItem(MediaItem.fromUri(uri))
