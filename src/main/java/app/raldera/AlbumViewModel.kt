/*
 * Loads image albums and their images from the device's MediaStore files table on the IO
 * dispatcher and publishes them through LiveData. getAlbums runs queryAlbums, which issues one
 * query (grouped per bucket in SQL before Q, ungrouped from Q on), lets collectAlbums build one
 * Album per bucket, then prepends an "all" album with id -1. switchAlbum runs queryImages for the
 * chosen album, filtering by bucket unless the id is -1, and then sets the selected album and its
 * images together. Query failures end up as empty lists, and coroutine cancellation reaches the
 * provider through a CancellationSignal.
 */
package app.raldera

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.content.ContentUris
import androidx.core.content.ContentResolverCompat
import androidx.core.os.CancellationSignal
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlabex.yingpai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AlbumViewModel : ViewModel() {
  val albumsLiveData by lazy { MutableLiveData<List<Album>>(emptyList()) }
  val selectedAlbumLiveData by lazy { MutableLiveData<Album?>(null) }
  val imagesLiveData by lazy { MutableLiveData<List<AlbumMedia>>(emptyList()) }

  /**
   * The blocking query runs inside the coroutine block, which resumes the continuation once, with
   * either the album list or the thrown error.
   */
  private suspend fun queryAlbums(context: Context) = suspendCancellableCoroutine<List<Album>> { cont ->
    val controller = CancellationSignal()
    cont.invokeOnCancellation { controller.cancel() }
    val albums = mutableListOf<Album>()
    val selection: String
    val selectionArgs: Array<String>
    var coverUri = Uri.EMPTY
    var count = 0
    try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // Before Q the selection closes the WHERE clause so that rows are grouped per bucket
        selection = "media_type=? AND _size>0) GROUP BY (bucket_id"
        selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
      } else {
        selection = "media_type=? AND _size>0"
        selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
      }
      val c = ContentResolverCompat.query(context.contentResolver, filesUri
          , if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) albumProjection else bucketProjection
          , selection, selectionArgs, "datetaken DESC", controller)
      try {
        // Collect albums
        count = collectAlbums(albums, c)
        // Cover
        if (c.moveToFirst()) {
          // collectAlbums left the cursor at its end, so it is rewound here; on an empty cursor
          // the cover stays Uri.EMPTY.
          coverUri = cursorHelper.toContentUri(c)
        }
      } finally {
        c.close()
      }
    } catch (e: Throwable) {
      cont.resumeWithException(e)
      return@suspendCancellableCoroutine
    }
    // Id -1 marks the album of all images and is the value queryImages checks to drop the bucket
    // filter; its count is the total returned by collectAlbums.
    val albumAll = Album(-1, coverUri, context.getString(R.string.all), count)
    albums.add(0, albumAll)
    cont.resume(albums)
  }

  private suspend fun queryImages(context: Context, album: Album) = suspendCancellableCoroutine<List<AlbumMedia>> { cont ->
    val controller = CancellationSignal()
    cont.invokeOnCancellation { controller.cancel() }
    val selection: String
    val selectionArgs: Array<String>
    if (album.id == -1L) {
      selection = "media_type=? AND _size>0"
      selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
    } else {
      selection = "media_type=? AND " + " bucket_id=? AND " + "_size>0"
      selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), album.id.toString())
    }
    val imgs = mutableListOf<AlbumMedia>()
    try {
      val c = ContentResolverCompat.query(context.contentResolver, filesUri, mediaProjection, selection, selectionArgs
          , "datetaken DESC", controller)
      try {
        // _id, mime_type, _size, duration
        while (c.moveToNext()) {
          // A row that fails to read is skipped, so one bad row does not empty the whole list.
          try {
            imgs += AlbumMedia(cursorHelper.readLong(c, MediaStore.Files.FileColumns._ID)
                , cursorHelper.readString(c, MediaStore.Files.FileColumns.MIME_TYPE)
                , cursorHelper.toContentUri(c)
                , cursorHelper.readLong(c, MediaStore.Files.FileColumns.SIZE)
                , cursorHelper.readLong(c, MediaStore.Files.FileColumns.DURATION))
          } catch (e: Throwable) {
            //ignore
          }
        }
      } finally {
        c.close()
      }
      cont.resume(imgs)
    } catch (e: Throwable) {
      cont.resumeWithException(e)
    }
  }

  /**
   * Appends one Album per bucket and returns the total image count. Before Q each row already is a
   * bucket with its count; from Q on the cursor holds one row per image and is walked twice.
   */
  private fun collectAlbums(albums: MutableList<Album>, c: Cursor): Int {
    var count = 0
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      while (c.moveToNext()) {
        val albumId = cursorHelper.readLong(c, MediaStore.Files.FileColumns.BUCKET_ID)
        val albumName = cursorHelper.readString(c, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
        val albumCover = cursorHelper.toContentUri(c)
        val idx = c.getColumnIndex("count")
        // The "count" column exists only through the COUNT(*) alias in albumProjection; without it
        // the album counts 0.
        val imgCount = if (idx < 0) 0 else c.getInt(idx)
        albums += Album(albumId, albumCover, albumName, imgCount)
        count += imgCount
      }
    } else {
      // Count the images of each bucket
      val albumId2Idx = linkedMapOf<Long, Int>()
      while (c.moveToNext()) {
        val albumId = cursorHelper.readLong(c, MediaStore.Files.FileColumns.BUCKET_ID)
        val idx = albumId2Idx[albumId]
        albumId2Idx[albumId] = if (idx == null) 1 else idx + 1
        count += 1
      }
      // Second pass: because rows are sorted newest first, the first row met for a bucket supplies
      // its name and cover, and albums come out in order of their newest image.
      if (c.moveToFirst()) {

        val visitedGroups = linkedSetOf<Long>()
        do {
          val albumId = cursorHelper.readLong(c, MediaStore.Files.FileColumns.BUCKET_ID)
          if(albumId !in visitedGroups) {
            visitedGroups += albumId
            //  first row of a bucket represents the album
            val albumName = cursorHelper.readString(c, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            val albumCover = cursorHelper.toContentUri(c)
            // Every bucket id met here was counted in the first pass over the same rows.
            val imgCount = albumId2Idx[albumId] ?: 0
            albums += Album(albumId, albumCover, albumName, imgCount)
          }
        } while (c.moveToNext())
      }
    }
    return count
  }

  /**
   * Results are set on the main thread; any failure replaces the current list with an empty one.
   */
  fun getAlbums(context: Context) {
    viewModelScope.launch {
      val albums = try {
        withContext(Dispatchers.IO) { queryAlbums(context) }
      } catch (e: Throwable) {
        //ignored
        emptyList<Album>()
      }
      albumsLiveData.value = albums
    }
  }

  fun switchAlbum(context: Context, album: Album) {
    // Choosing the album that is already selected starts no query.
    if (album == selectedAlbumLiveData.value) {
      return
    }
    viewModelScope.launch {
      val imgs = try {
        withContext(Dispatchers.IO) { queryImages(context, album) }
      } catch (e: Throwable) {
        //ignored
        emptyList<AlbumMedia>()
      }
      // The album and its images are published only after the query finishes, so observers see
      // them change together.
      selectedAlbumLiveData.value = album
      imagesLiveData.value = imgs
    }
  }

  companion object {
    /**
     * The external files table holds all media types, which is why every selection filters on
     * media_type.
     */
    private val filesUri = MediaStore.Files.getContentUri("external")

    private val albumProjection =
        arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            "COUNT(*) AS count" //used in SDK<29
        )

    private val bucketProjection =
        arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE
        )
    /**
     * Projection for single images; each column is read by name, so an absent one yields 0 or "".
     */
    private val mediaProjection =
        arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DURATION
        )
    private val cursorHelper = CursorHelper()

    internal class CursorHelper {
      // Returns 0 when the cursor has no such column.
      fun readLong(c: Cursor, colName: String) = c.getColumnIndex(colName).let {
        if (it < 0) {
          0L
        } else {
          c.getLong(it)
        }
      }

      fun readString(c: Cursor, colName: String) = c.getColumnIndex(colName).let {
        if (it < 0) {
          ""
        } else {
          c.getString(it)
        }
      }

      fun toContentUri(c: Cursor): Uri {
        val id = readLong(c, MediaStore.MediaColumns._ID)
        val coverMimeType = readString(c, MediaStore.Images.Media.MIME_TYPE)
        val coverUri = ContentUris.withAppendedId(when {
          coverMimeType.startsWith("image", true) -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
          coverMimeType.startsWith("video", true) -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
          else -> MediaStore.Files.getContentUri("external")
        }, id)
        return coverUri
      }
    }
  }
}
