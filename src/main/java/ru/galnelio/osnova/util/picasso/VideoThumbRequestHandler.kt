/*
 * A Picasso handler for URIs whose scheme is videorequest. The URI host is read as a media-store
 * video id. The video's mini thumbnail is fetched, center-cropped to a 200-pixel square, and
 * reported to Picasso as loaded from disk.
 */
package ru.galnelio.osnova.util.picasso

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler

class VideoThumbRequestHandler(val context: Context) : RequestHandler() {

  companion object {
    private var SCHEME_VIDEO = "videorequest"
    const val SQUARE_SIZE = 200
  }

  override fun canHandleRequest(data: Request): Boolean {
    return SCHEME_VIDEO == data.uri.scheme
  }

  override fun load(data: Request, networkPolicy: Int): Result? {
    // A missing host or a non-numeric host throws here instead of yielding a null result.
    val bitmap = data.uri.host?.let {
      ThumbnailUtils.extractThumbnail(
        MediaStore.Video.Thumbnails.getThumbnail(
          context.contentResolver,
          it.toLong(),
          MediaStore.Video.Thumbnails.MINI_KIND,
          null
        ),
        SQUARE_SIZE,
        SQUARE_SIZE
      )
    }!!

    return Result(
      bitmap,
      Picasso.LoadedFrom.DISK
    )
  }
}
