/*
 * Implements the AttachesDao operations against a RoomDatabase. One operation deletes every row of
 * the Attaches table. The other finds one row by a uuid and rebuilds it as a DBAttach. Both pass
 * their SQL to performSuspending, which supplies a SQLiteConnection: the delete runs as a write
 * inside a transaction, and the lookup runs as a read without one. The lookup rebuilds the row
 * column by column, and each embedded block (thumb, video, movie, link, social) and each nested
 * thumb, external service and data object is null only when every one of its columns is NULL. Each
 * call prepares its own statement and closes it, so calls share nothing but the database.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.galnelio.osnova.db.Embeds.DBBlockLink
import ru.galnelio.osnova.db.Embeds.DBBlockMovie
import ru.galnelio.osnova.db.Embeds.DBBlockSocial
import ru.galnelio.osnova.db.Embeds.DBBlockVideo
import ru.galnelio.osnova.db.Embeds.DBExtService
import ru.galnelio.osnova.db.Embeds.DBThumb
import ru.galnelio.osnova.db.entities.DBAttach

/**
 * Holds only the database handle. Each method prepares, uses and closes its own statement within
 * one performSuspending call, so an instance keeps no per-query state and its two methods have no
 * required call order.
 */
class AttachesDao_Impl(
  private val __db: RoomDatabase,
) : AttachesDao {
  /**
   * Removes every row from Attaches and returns Unit, so callers get no count of deleted rows. The
   * flags false and true ask performSuspending for a writable connection and a transaction, so the
   * single DELETE is applied as one transaction.
   */
  override suspend fun clearAll() {
    // There is no WHERE clause, so every row goes. On an already empty table the statement
    // succeeds and changes nothing.
    val _sql: String = "DELETE FROM Attaches"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step() executes the DELETE. Its Boolean result, which reports whether a result row
        // was produced, is ignored because a DELETE yields no rows.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when step() throws. Any
        // exception still propagates to the caller of clearAll.
        _stmt.close()
      }
    }
  }

  /**
   * Finds at most one attachment whose top-level, video or movie thumb uuid matches, and returns
   * null when none does. The flags true and false request a read-only connection with no
   * transaction. The row mapping lives in getByStatement, which needs only the connection and no
   * instance state.
   */
  override suspend fun getBy(uuid: String): DBAttach? = performSuspending(__db, true, false) { _connection ->
      getByStatement(uuid, _connection) }

  /**
   * Holds the statement code apart from the instance. getByStatement is private, so getBy is its
   * only caller here.
   */
  public companion object {
    /**
     * Reports that this DAO needs no type converters. Every column below is mapped with plain
     * getText, getLong and getDouble calls, plus integer-to-Boolean comparisons.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Expects an open connection from performSuspending. Returns the first matching row as a
     * DBAttach, or null when nothing matches, and always closes the statement before it returns or
     * throws.
     */
    private fun getByStatement(uuid: String, _connection: SQLiteConnection): DBAttach? {
      // The same uuid is tested against three columns: the top-level thumb, the video block's
      // thumb and the movie block's thumb. link_thumb_uuid is not among them, so a uuid stored
      // only on a link thumb yields null. Because the test uses LIKE, % and _ inside uuid act as
      // wildcards, and SQLite by default ignores ASCII case. LIMIT 1 with no ORDER BY leaves the
      // choice among several matches to SQLite.
      val _sql: String = "SELECT * FROM Attaches where thumb_uuid like ? or video_thumb_uuid like ? or movie_thumb_uuid like ? LIMIT 1"
      // run makes the prepared statement the receiver, so bindText, step, isNull, getText and
      // close below all act on it. Because run is inline, the return inside it leaves
      // getByStatement directly.
      return _connection.prepare(_sql).run {
        try {
          // Placeholders are numbered from 1 in order of appearance, and all three receive the
          // same value. For uuid "ab", indexes 1, 2 and 3 are each bound to "ab", so any one of
          // the three columns can match.
          var _argIndex: Int = 1
          bindText(_argIndex, uuid)
          _argIndex = 2
          bindText(_argIndex, uuid)
          _argIndex = 3
          bindText(_argIndex, uuid)
          // Every column position is resolved once, by name, before the row is read. If the SELECT
          // * result lacks any mapped column, getColumnIndexOrThrow throws here, so a schema
          // mismatch fails loudly instead of reading a wrong column later.
          val _columnIndexOfMId: Int = getColumnIndexOrThrow(this, "mId")
          val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(this, "entryId")
          val _columnIndexOfCommentId: Int = getColumnIndexOrThrow(this, "commentId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(this, "id")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(this, "type")
          val _columnIndexOfInAppTagName: Int = getColumnIndexOrThrow(this, "inAppTagName")
          val _columnIndexOfInAppSaveForever: Int = getColumnIndexOrThrow(this, "inAppSaveForever")
          val _columnIndexOfEntityHash: Int = getColumnIndexOrThrow(this, "entityHash")
          // From here on, the columns belong to flattened embedded objects and are named by
          // prefix. thumb_ holds the top-level thumb, thumb_extService_ holds its external
          // service, and thumb_extService_data_ holds that service's data. Each thumb spans
          // eighteen columns.
          val _columnIndexOfThumbUuid: Int = getColumnIndexOrThrow(this, "thumb_uuid")
          val _columnIndexOfThumbWidth: Int = getColumnIndexOrThrow(this, "thumb_width")
          val _columnIndexOfThumbHeight: Int = getColumnIndexOrThrow(this, "thumb_height")
          val _columnIndexOfThumbType: Int = getColumnIndexOrThrow(this, "thumb_type")
          val _columnIndexOfThumbColor: Int = getColumnIndexOrThrow(this, "thumb_color")
          val _columnIndexOfThumbPreviewBase64: Int = getColumnIndexOrThrow(this, "thumb_previewBase64")
          val _columnIndexOfThumbDuration: Int = getColumnIndexOrThrow(this, "thumb_duration")
          val _columnIndexOfThumbHasAudio: Int = getColumnIndexOrThrow(this, "thumb_hasAudio")
          val _columnIndexOfThumbBitrate: Int = getColumnIndexOrThrow(this, "thumb_bitrate")
          val _columnIndexOfThumbSize: Int = getColumnIndexOrThrow(this, "thumb_size")
          val _columnIndexOfThumbAndropovType: Int = getColumnIndexOrThrow(this, "thumb_andropovType")
          val _columnIndexOfThumbExtServiceName: Int = getColumnIndexOrThrow(this, "thumb_extService_name")
          val _columnIndexOfThumbExtServiceId: Int = getColumnIndexOrThrow(this, "thumb_extService_id")
          val _columnIndexOfThumbExtServiceMp4Url: Int = getColumnIndexOrThrow(this, "thumb_extService_mp4Url")
          val _columnIndexOfThumbExtServiceDataName: Int = getColumnIndexOrThrow(this, "thumb_extService_data_name")
          val _columnIndexOfThumbExtServiceDataOId: Int = getColumnIndexOrThrow(this, "thumb_extService_data_oId")
          val _columnIndexOfThumbExtServiceDataVId: Int = getColumnIndexOrThrow(this, "thumb_extService_data_vId")
          val _columnIndexOfThumbExtServiceDataHash: Int = getColumnIndexOrThrow(this, "thumb_extService_data_hash")
          // video_ columns hold the video block. They cover its own time and andropovType, a full
          // thumb under video_thumb_, and a separate external service under video_extService_.
          val _columnIndexOfVideoTime: Int = getColumnIndexOrThrow(this, "video_time")
          val _columnIndexOfVideoAndropovType: Int = getColumnIndexOrThrow(this, "video_andropovType")
          val _columnIndexOfVideoThumbUuid: Int = getColumnIndexOrThrow(this, "video_thumb_uuid")
          val _columnIndexOfVideoThumbWidth: Int = getColumnIndexOrThrow(this, "video_thumb_width")
          val _columnIndexOfVideoThumbHeight: Int = getColumnIndexOrThrow(this, "video_thumb_height")
          val _columnIndexOfVideoThumbType: Int = getColumnIndexOrThrow(this, "video_thumb_type")
          val _columnIndexOfVideoThumbColor: Int = getColumnIndexOrThrow(this, "video_thumb_color")
          val _columnIndexOfVideoThumbPreviewBase64: Int = getColumnIndexOrThrow(this, "video_thumb_previewBase64")
          val _columnIndexOfVideoThumbDuration: Int = getColumnIndexOrThrow(this, "video_thumb_duration")
          val _columnIndexOfVideoThumbHasAudio: Int = getColumnIndexOrThrow(this, "video_thumb_hasAudio")
          val _columnIndexOfVideoThumbBitrate: Int = getColumnIndexOrThrow(this, "video_thumb_bitrate")
          val _columnIndexOfVideoThumbSize: Int = getColumnIndexOrThrow(this, "video_thumb_size")
          val _columnIndexOfVideoThumbAndropovType: Int = getColumnIndexOrThrow(this, "video_thumb_andropovType")
          val _columnIndexOfVideoThumbExtServiceName: Int = getColumnIndexOrThrow(this, "video_thumb_extService_name")
          val _columnIndexOfVideoThumbExtServiceId: Int = getColumnIndexOrThrow(this, "video_thumb_extService_id")
          val _columnIndexOfVideoThumbExtServiceMp4Url: Int = getColumnIndexOrThrow(this, "video_thumb_extService_mp4Url")
          val _columnIndexOfVideoThumbExtServiceDataName: Int =
              getColumnIndexOrThrow(this, "video_thumb_extService_data_name")
          val _columnIndexOfVideoThumbExtServiceDataOId: Int =
              getColumnIndexOrThrow(this, "video_thumb_extService_data_oId")
          val _columnIndexOfVideoThumbExtServiceDataVId: Int =
              getColumnIndexOrThrow(this, "video_thumb_extService_data_vId")
          val _columnIndexOfVideoThumbExtServiceDataHash: Int =
              getColumnIndexOrThrow(this, "video_thumb_extService_data_hash")
          // These seven video_extService_ columns belong to the video block itself, not to its
          // thumb. The thumb's service uses the video_thumb_extService_ prefix above.
          val _columnIndexOfVideoExtServiceName: Int = getColumnIndexOrThrow(this, "video_extService_name")
          val _columnIndexOfVideoExtServiceId: Int = getColumnIndexOrThrow(this, "video_extService_id")
          val _columnIndexOfVideoExtServiceMp4Url: Int = getColumnIndexOrThrow(this, "video_extService_mp4Url")
          val _columnIndexOfVideoExtServiceDataName: Int = getColumnIndexOrThrow(this, "video_extService_data_name")
          val _columnIndexOfVideoExtServiceDataOId: Int = getColumnIndexOrThrow(this, "video_extService_data_oId")
          val _columnIndexOfVideoExtServiceDataVId: Int = getColumnIndexOrThrow(this, "video_extService_data_vId")
          val _columnIndexOfVideoExtServiceDataHash: Int = getColumnIndexOrThrow(this, "video_extService_data_hash")
          // movie_ columns hold the movie block's bitrate, duration, hasAudio and andropovType,
          // followed by its thumb under movie_thumb_. The movie block has no service of its own
          // outside the thumb.
          val _columnIndexOfMovieBitrate: Int = getColumnIndexOrThrow(this, "movie_bitrate")
          val _columnIndexOfMovieDuration: Int = getColumnIndexOrThrow(this, "movie_duration")
          val _columnIndexOfMovieHasAudio: Int = getColumnIndexOrThrow(this, "movie_hasAudio")
          val _columnIndexOfMovieAndropovType: Int = getColumnIndexOrThrow(this, "movie_andropovType")
          val _columnIndexOfMovieThumbUuid: Int = getColumnIndexOrThrow(this, "movie_thumb_uuid")
          val _columnIndexOfMovieThumbWidth: Int = getColumnIndexOrThrow(this, "movie_thumb_width")
          val _columnIndexOfMovieThumbHeight: Int = getColumnIndexOrThrow(this, "movie_thumb_height")
          val _columnIndexOfMovieThumbType: Int = getColumnIndexOrThrow(this, "movie_thumb_type")
          val _columnIndexOfMovieThumbColor: Int = getColumnIndexOrThrow(this, "movie_thumb_color")
          val _columnIndexOfMovieThumbPreviewBase64: Int = getColumnIndexOrThrow(this, "movie_thumb_previewBase64")
          val _columnIndexOfMovieThumbDuration: Int = getColumnIndexOrThrow(this, "movie_thumb_duration")
          val _columnIndexOfMovieThumbHasAudio: Int = getColumnIndexOrThrow(this, "movie_thumb_hasAudio")
          val _columnIndexOfMovieThumbBitrate: Int = getColumnIndexOrThrow(this, "movie_thumb_bitrate")
          val _columnIndexOfMovieThumbSize: Int = getColumnIndexOrThrow(this, "movie_thumb_size")
          val _columnIndexOfMovieThumbAndropovType: Int = getColumnIndexOrThrow(this, "movie_thumb_andropovType")
          val _columnIndexOfMovieThumbExtServiceName: Int = getColumnIndexOrThrow(this, "movie_thumb_extService_name")
          val _columnIndexOfMovieThumbExtServiceId: Int = getColumnIndexOrThrow(this, "movie_thumb_extService_id")
          val _columnIndexOfMovieThumbExtServiceMp4Url: Int =
              getColumnIndexOrThrow(this, "movie_thumb_extService_mp4Url")
          val _columnIndexOfMovieThumbExtServiceDataName: Int =
              getColumnIndexOrThrow(this, "movie_thumb_extService_data_name")
          val _columnIndexOfMovieThumbExtServiceDataOId: Int =
              getColumnIndexOrThrow(this, "movie_thumb_extService_data_oId")
          val _columnIndexOfMovieThumbExtServiceDataVId: Int =
              getColumnIndexOrThrow(this, "movie_thumb_extService_data_vId")
          val _columnIndexOfMovieThumbExtServiceDataHash: Int =
              getColumnIndexOrThrow(this, "movie_thumb_extService_data_hash")
          // link_ columns hold the link block's url, title, description and domain, then its thumb
          // under link_thumb_, which has the same eighteen columns as the other thumbs.
          val _columnIndexOfLinkUrl: Int = getColumnIndexOrThrow(this, "link_url")
          val _columnIndexOfLinkTitle: Int = getColumnIndexOrThrow(this, "link_title")
          val _columnIndexOfLinkDescription: Int = getColumnIndexOrThrow(this, "link_description")
          val _columnIndexOfLinkDomain: Int = getColumnIndexOrThrow(this, "link_domain")
          val _columnIndexOfLinkThumbUuid: Int = getColumnIndexOrThrow(this, "link_thumb_uuid")
          val _columnIndexOfLinkThumbWidth: Int = getColumnIndexOrThrow(this, "link_thumb_width")
          val _columnIndexOfLinkThumbHeight: Int = getColumnIndexOrThrow(this, "link_thumb_height")
          val _columnIndexOfLinkThumbType: Int = getColumnIndexOrThrow(this, "link_thumb_type")
          val _columnIndexOfLinkThumbColor: Int = getColumnIndexOrThrow(this, "link_thumb_color")
          val _columnIndexOfLinkThumbPreviewBase64: Int = getColumnIndexOrThrow(this, "link_thumb_previewBase64")
          val _columnIndexOfLinkThumbDuration: Int = getColumnIndexOrThrow(this, "link_thumb_duration")
          val _columnIndexOfLinkThumbHasAudio: Int = getColumnIndexOrThrow(this, "link_thumb_hasAudio")
          val _columnIndexOfLinkThumbBitrate: Int = getColumnIndexOrThrow(this, "link_thumb_bitrate")
          val _columnIndexOfLinkThumbSize: Int = getColumnIndexOrThrow(this, "link_thumb_size")
          val _columnIndexOfLinkThumbAndropovType: Int = getColumnIndexOrThrow(this, "link_thumb_andropovType")
          val _columnIndexOfLinkThumbExtServiceName: Int = getColumnIndexOrThrow(this, "link_thumb_extService_name")
          val _columnIndexOfLinkThumbExtServiceId: Int = getColumnIndexOrThrow(this, "link_thumb_extService_id")
          val _columnIndexOfLinkThumbExtServiceMp4Url: Int =
              getColumnIndexOrThrow(this, "link_thumb_extService_mp4Url")
          val _columnIndexOfLinkThumbExtServiceDataName: Int =
              getColumnIndexOrThrow(this, "link_thumb_extService_data_name")
          val _columnIndexOfLinkThumbExtServiceDataOId: Int =
              getColumnIndexOrThrow(this, "link_thumb_extService_data_oId")
          val _columnIndexOfLinkThumbExtServiceDataVId: Int =
              getColumnIndexOrThrow(this, "link_thumb_extService_data_vId")
          val _columnIndexOfLinkThumbExtServiceDataHash: Int =
              getColumnIndexOrThrow(this, "link_thumb_extService_data_hash")
          // social_ columns are flat, fourteen in all, with no nested objects. The social block
          // therefore needs only one all-NULL test.
          val _columnIndexOfSocialText: Int = getColumnIndexOrThrow(this, "social_text")
          val _columnIndexOfSocialUrl: Int = getColumnIndexOrThrow(this, "social_url")
          val _columnIndexOfSocialAvatar: Int = getColumnIndexOrThrow(this, "social_avatar")
          val _columnIndexOfSocialName: Int = getColumnIndexOrThrow(this, "social_name")
          val _columnIndexOfSocialUsername: Int = getColumnIndexOrThrow(this, "social_username")
          val _columnIndexOfSocialTime: Int = getColumnIndexOrThrow(this, "social_time")
          val _columnIndexOfSocialProfileLink: Int = getColumnIndexOrThrow(this, "social_profileLink")
          val _columnIndexOfSocialVerified: Int = getColumnIndexOrThrow(this, "social_verified")
          val _columnIndexOfSocialLikesCount: Int = getColumnIndexOrThrow(this, "social_likesCount")
          val _columnIndexOfSocialCommentsCount: Int = getColumnIndexOrThrow(this, "social_commentsCount")
          val _columnIndexOfSocialViewsCount: Int = getColumnIndexOrThrow(this, "social_viewsCount")
          val _columnIndexOfSocialMedia: Int = getColumnIndexOrThrow(this, "social_media")
          val _columnIndexOfSocialQuotedPostAuthorName: Int =
              getColumnIndexOrThrow(this, "social_quotedPostAuthorName")
          val _columnIndexOfSocialQuotedPostUrl: Int = getColumnIndexOrThrow(this, "social_quotedPostUrl")
          // _result is assigned in both branches below, so it is definitely set before the return.
          val _result: DBAttach?
          if (step()) {
            // mId, entryId, commentId, id, inAppTagName, inAppSaveForever and entityHash are read
            // with no isNull check into non-null locals. These columns are expected to hold a
            // value on every row.
            val _tmpMId: String
            _tmpMId = getText(_columnIndexOfMId)
            val _tmpEntryId: Int
            // entryId is read as a Long and narrowed with toInt(), which keeps only the low 32
            // bits, so 2147483648 would come back as -2147483648. commentId and id stay at full
            // Long width.
            _tmpEntryId = getLong(_columnIndexOfEntryId).toInt()
            val _tmpCommentId: Long
            _tmpCommentId = getLong(_columnIndexOfCommentId)
            val _tmpId: Long
            _tmpId = getLong(_columnIndexOfId)
            // type is the only top-level text column that is allowed to be NULL, and a NULL maps
            // to a Kotlin null.
            val _tmpType: String?
            if (isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = getText(_columnIndexOfType)
            }
            val _tmpInAppTagName: String
            _tmpInAppTagName = getText(_columnIndexOfInAppTagName)
            val _tmpInAppSaveForever: Boolean
            // SQLite has no Boolean type, so the flag is stored as an integer. Any nonzero value
            // reads as true: 1 or 2 give true, and 0 gives false.
            val _tmp: Int
            _tmp = getLong(_columnIndexOfInAppSaveForever).toInt()
            _tmpInAppSaveForever = _tmp != 0
            val _tmpEntityHash: String
            _tmpEntityHash = getText(_columnIndexOfEntityHash)
            // The top-level thumb is rebuilt only if at least one of its eighteen columns, nested
            // service and data included, is non-NULL; otherwise the whole thumb is null. If only
            // thumb_width were 640, the result would be a DBThumb with width 640, every other
            // field null and no external service.
            val _tmpThumb: DBThumb?
            if (isNull(_columnIndexOfThumbUuid) && isNull(_columnIndexOfThumbWidth) &&
                isNull(_columnIndexOfThumbHeight) && isNull(_columnIndexOfThumbType) &&
                isNull(_columnIndexOfThumbColor) && isNull(_columnIndexOfThumbPreviewBase64) &&
                isNull(_columnIndexOfThumbDuration) && isNull(_columnIndexOfThumbHasAudio) &&
                isNull(_columnIndexOfThumbBitrate) && isNull(_columnIndexOfThumbSize) &&
                isNull(_columnIndexOfThumbAndropovType) && isNull(_columnIndexOfThumbExtServiceName)
                &&
                isNull(_columnIndexOfThumbExtServiceId) && isNull(_columnIndexOfThumbExtServiceMp4Url)
                &&
                isNull(_columnIndexOfThumbExtServiceDataName) &&
                isNull(_columnIndexOfThumbExtServiceDataOId) &&
                isNull(_columnIndexOfThumbExtServiceDataVId) &&
                isNull(_columnIndexOfThumbExtServiceDataHash)) {
              _tmpThumb = null
            } else {
              // Inside a present thumb, each field is checked separately. Any single column may
              // still be NULL and become a null field, while the thumb itself stays non-null.
              val _tmpUuid: String?
              if (isNull(_columnIndexOfThumbUuid)) {
                _tmpUuid = null
              } else {
                _tmpUuid = getText(_columnIndexOfThumbUuid)
              }
              // Width and height are stored as integers and narrowed from Long with toInt(), the
              // same way as entryId.
              val _tmpWidth: Int?
              if (isNull(_columnIndexOfThumbWidth)) {
                _tmpWidth = null
              } else {
                _tmpWidth = getLong(_columnIndexOfThumbWidth).toInt()
              }
              val _tmpHeight: Int?
              if (isNull(_columnIndexOfThumbHeight)) {
                _tmpHeight = null
              } else {
                _tmpHeight = getLong(_columnIndexOfThumbHeight).toInt()
              }
              // These are the thumb's own type and colour texts, separate from the attachment's
              // type read earlier. The colour column thumb_color becomes the dominant colour
              // argument of DBThumb.
              val _tmpType_1: String?
              if (isNull(_columnIndexOfThumbType)) {
                _tmpType_1 = null
              } else {
                _tmpType_1 = getText(_columnIndexOfThumbType)
              }
              val _tmpDominantColor: String?
              if (isNull(_columnIndexOfThumbColor)) {
                _tmpDominantColor = null
              } else {
                _tmpDominantColor = getText(_columnIndexOfThumbColor)
              }
              // The preview text is copied exactly as stored. Nothing here decodes it.
              val _tmpPreviewBase64: String?
              if (isNull(_columnIndexOfThumbPreviewBase64)) {
                _tmpPreviewBase64 = null
              } else {
                _tmpPreviewBase64 = getText(_columnIndexOfThumbPreviewBase64)
              }
              // Duration is a floating-point column read with getDouble. A value such as 12.5
              // keeps its fraction.
              val _tmpDuration: Double?
              if (isNull(_columnIndexOfThumbDuration)) {
                _tmpDuration = null
              } else {
                _tmpDuration = getDouble(_columnIndexOfThumbDuration)
              }
              // hasAudio keeps three states: NULL becomes null, 0 becomes false, and any other
              // integer becomes true. The intermediate Int? exists so that the null survives the
              // conversion to Boolean?.
              val _tmp_1: Int?
              if (isNull(_columnIndexOfThumbHasAudio)) {
                _tmp_1 = null
              } else {
                _tmp_1 = getLong(_columnIndexOfThumbHasAudio).toInt()
              }
              val _tmpHasAudio: Boolean?
              _tmpHasAudio = _tmp_1?.let { it != 0 }
              // Bitrate and size are kept as Long with no narrowing, unlike width and height.
              val _tmpBitrate: Long?
              if (isNull(_columnIndexOfThumbBitrate)) {
                _tmpBitrate = null
              } else {
                _tmpBitrate = getLong(_columnIndexOfThumbBitrate)
              }
              val _tmpSize: Long?
              if (isNull(_columnIndexOfThumbSize)) {
                _tmpSize = null
              } else {
                _tmpSize = getLong(_columnIndexOfThumbSize)
              }
              val _tmpAndropovType: String?
              if (isNull(_columnIndexOfThumbAndropovType)) {
                _tmpAndropovType = null
              } else {
                _tmpAndropovType = getText(_columnIndexOfThumbAndropovType)
              }
              // The external service is null only when all seven thumb_extService_ columns, data
              // included, are NULL. A lone data hash is enough to build a DBExtService whose name,
              // id and mp4Url are null.
              val _tmpExtService: DBExtService?
              if (isNull(_columnIndexOfThumbExtServiceName) &&
                  isNull(_columnIndexOfThumbExtServiceId) &&
                  isNull(_columnIndexOfThumbExtServiceMp4Url) &&
                  isNull(_columnIndexOfThumbExtServiceDataName) &&
                  isNull(_columnIndexOfThumbExtServiceDataOId) &&
                  isNull(_columnIndexOfThumbExtServiceDataVId) &&
                  isNull(_columnIndexOfThumbExtServiceDataHash)) {
                _tmpExtService = null
              } else {
                // The service's name, id and mp4Url are each nullable on their own, like the thumb
                // fields.
                val _tmpName: String?
                if (isNull(_columnIndexOfThumbExtServiceName)) {
                  _tmpName = null
                } else {
                  _tmpName = getText(_columnIndexOfThumbExtServiceName)
                }
                val _tmpId_1: String?
                if (isNull(_columnIndexOfThumbExtServiceId)) {
                  _tmpId_1 = null
                } else {
                  _tmpId_1 = getText(_columnIndexOfThumbExtServiceId)
                }
                val _tmpMp4Url: String?
                if (isNull(_columnIndexOfThumbExtServiceMp4Url)) {
                  _tmpMp4Url = null
                } else {
                  _tmpMp4Url = getText(_columnIndexOfThumbExtServiceMp4Url)
                }
                // The data object has its own four-column all-NULL test. A service with a name but
                // no data columns therefore gets a null data, while the service itself stays
                // non-null.
                val _tmpData: DBExtService.Data?
                if (isNull(_columnIndexOfThumbExtServiceDataName) &&
                    isNull(_columnIndexOfThumbExtServiceDataOId) &&
                    isNull(_columnIndexOfThumbExtServiceDataVId) &&
                    isNull(_columnIndexOfThumbExtServiceDataHash)) {
                  _tmpData = null
                } else {
                  val _tmpName_1: String?
                  if (isNull(_columnIndexOfThumbExtServiceDataName)) {
                    _tmpName_1 = null
                  } else {
                    _tmpName_1 = getText(_columnIndexOfThumbExtServiceDataName)
                  }
                  val _tmpOId: String?
                  if (isNull(_columnIndexOfThumbExtServiceDataOId)) {
                    _tmpOId = null
                  } else {
                    _tmpOId = getText(_columnIndexOfThumbExtServiceDataOId)
                  }
                  val _tmpVId: String?
                  if (isNull(_columnIndexOfThumbExtServiceDataVId)) {
                    _tmpVId = null
                  } else {
                    _tmpVId = getText(_columnIndexOfThumbExtServiceDataVId)
                  }
                  val _tmpHash: String?
                  if (isNull(_columnIndexOfThumbExtServiceDataHash)) {
                    _tmpHash = null
                  } else {
                    _tmpHash = getText(_columnIndexOfThumbExtServiceDataHash)
                  }
                  // Arguments go in by position as name, oId, vId, hash. If the Data constructor's
                  // parameters were reordered, these values would land in the wrong fields with no
                  // error.
                  _tmpData = DBExtService.Data(
                      _tmpName_1,
                      _tmpOId,
                      _tmpVId,
                      _tmpHash
                  )
                }
                // DBExtService receives name, id, mp4Url and data in that order, with data built
                // just above or left null.
                _tmpExtService = DBExtService(
                    _tmpName,
                    _tmpId_1,
                    _tmpMp4Url,
                    _tmpData
                )
              }
              // DBThumb's constructor takes the external service before andropovType, the reverse
              // of the order the columns were read. The positional arguments must follow the
              // constructor, not the column order.
              _tmpThumb = DBThumb(
                  _tmpUuid,
                  _tmpWidth,
                  _tmpHeight,
                  _tmpType_1,
                  _tmpDominantColor,
                  _tmpPreviewBase64,
                  _tmpDuration,
                  _tmpHasAudio,
                  _tmpBitrate,
                  _tmpSize,
                  _tmpExtService,
                  _tmpAndropovType
              )
            }
            // The video block is null only when all twenty-seven of its columns are NULL: its own
            // two, its thumb's eighteen and its own service's seven. A row with only video_time =
            // 30 gives a DBBlockVideo with time 30 and a null thumb and service.
            val _tmpVideo: DBBlockVideo?
            if (isNull(_columnIndexOfVideoTime) && isNull(_columnIndexOfVideoAndropovType) &&
                isNull(_columnIndexOfVideoThumbUuid) && isNull(_columnIndexOfVideoThumbWidth) &&
                isNull(_columnIndexOfVideoThumbHeight) && isNull(_columnIndexOfVideoThumbType) &&
                isNull(_columnIndexOfVideoThumbColor) &&
                isNull(_columnIndexOfVideoThumbPreviewBase64) &&
                isNull(_columnIndexOfVideoThumbDuration) && isNull(_columnIndexOfVideoThumbHasAudio)
                &&
                isNull(_columnIndexOfVideoThumbBitrate) && isNull(_columnIndexOfVideoThumbSize) &&
                isNull(_columnIndexOfVideoThumbAndropovType) &&
                isNull(_columnIndexOfVideoThumbExtServiceName) &&
                isNull(_columnIndexOfVideoThumbExtServiceId) &&
                isNull(_columnIndexOfVideoThumbExtServiceMp4Url) &&
                isNull(_columnIndexOfVideoThumbExtServiceDataName) &&
                isNull(_columnIndexOfVideoThumbExtServiceDataOId) &&
                isNull(_columnIndexOfVideoThumbExtServiceDataVId) &&
                isNull(_columnIndexOfVideoThumbExtServiceDataHash) &&
                isNull(_columnIndexOfVideoExtServiceName) &&
                isNull(_columnIndexOfVideoExtServiceId) &&
                isNull(_columnIndexOfVideoExtServiceMp4Url) &&
                isNull(_columnIndexOfVideoExtServiceDataName) &&
                isNull(_columnIndexOfVideoExtServiceDataOId) &&
                isNull(_columnIndexOfVideoExtServiceDataVId) &&
                isNull(_columnIndexOfVideoExtServiceDataHash)) {
              _tmpVideo = null
            } else {
              // Video time is narrowed from Long to Int with toInt(). The social block's time, by
              // contrast, stays a Long.
              val _tmpVideoTime: Int?
              if (isNull(_columnIndexOfVideoTime)) {
                _tmpVideoTime = null
              } else {
                _tmpVideoTime = getLong(_columnIndexOfVideoTime).toInt()
              }
              val _tmpVideoAndroupovType: String?
              if (isNull(_columnIndexOfVideoAndropovType)) {
                _tmpVideoAndroupovType = null
              } else {
                _tmpVideoAndroupovType = getText(_columnIndexOfVideoAndropovType)
              }
              // The video's thumb applies the same mapping as the top-level thumb to the
              // video_thumb_ columns. It becomes null on its own when those eighteen columns are
              // all NULL, even though the video block exists.
              val _tmpVideoThumb: DBThumb?
              if (isNull(_columnIndexOfVideoThumbUuid) && isNull(_columnIndexOfVideoThumbWidth) &&
                  isNull(_columnIndexOfVideoThumbHeight) && isNull(_columnIndexOfVideoThumbType) &&
                  isNull(_columnIndexOfVideoThumbColor) &&
                  isNull(_columnIndexOfVideoThumbPreviewBase64) &&
                  isNull(_columnIndexOfVideoThumbDuration) && isNull(_columnIndexOfVideoThumbHasAudio)
                  &&
                  isNull(_columnIndexOfVideoThumbBitrate) && isNull(_columnIndexOfVideoThumbSize) &&
                  isNull(_columnIndexOfVideoThumbAndropovType) &&
                  isNull(_columnIndexOfVideoThumbExtServiceName) &&
                  isNull(_columnIndexOfVideoThumbExtServiceId) &&
                  isNull(_columnIndexOfVideoThumbExtServiceMp4Url) &&
                  isNull(_columnIndexOfVideoThumbExtServiceDataName) &&
                  isNull(_columnIndexOfVideoThumbExtServiceDataOId) &&
                  isNull(_columnIndexOfVideoThumbExtServiceDataVId) &&
                  isNull(_columnIndexOfVideoThumbExtServiceDataHash)) {
                _tmpVideoThumb = null
              } else {
                // The uuid read here is one of the three values the WHERE clause searched, so on a
                // match through the video thumb it is the matched uuid.
                val _tmpUuid_1: String?
                if (isNull(_columnIndexOfVideoThumbUuid)) {
                  _tmpUuid_1 = null
                } else {
                  _tmpUuid_1 = getText(_columnIndexOfVideoThumbUuid)
                }
                // Width and height are narrowed to Int, exactly as for the top-level thumb.
                val _tmpWidth_1: Int?
                if (isNull(_columnIndexOfVideoThumbWidth)) {
                  _tmpWidth_1 = null
                } else {
                  _tmpWidth_1 = getLong(_columnIndexOfVideoThumbWidth).toInt()
                }
                val _tmpHeight_1: Int?
                if (isNull(_columnIndexOfVideoThumbHeight)) {
                  _tmpHeight_1 = null
                } else {
                  _tmpHeight_1 = getLong(_columnIndexOfVideoThumbHeight).toInt()
                }
                val _tmpType_2: String?
                if (isNull(_columnIndexOfVideoThumbType)) {
                  _tmpType_2 = null
                } else {
                  _tmpType_2 = getText(_columnIndexOfVideoThumbType)
                }
                val _tmpDominantColor_1: String?
                if (isNull(_columnIndexOfVideoThumbColor)) {
                  _tmpDominantColor_1 = null
                } else {
                  _tmpDominantColor_1 = getText(_columnIndexOfVideoThumbColor)
                }
                val _tmpPreviewBase64_1: String?
                if (isNull(_columnIndexOfVideoThumbPreviewBase64)) {
                  _tmpPreviewBase64_1 = null
                } else {
                  _tmpPreviewBase64_1 = getText(_columnIndexOfVideoThumbPreviewBase64)
                }
                // The same floating-point duration read as the top-level thumb.
                val _tmpDuration_1: Double?
                if (isNull(_columnIndexOfVideoThumbDuration)) {
                  _tmpDuration_1 = null
                } else {
                  _tmpDuration_1 = getDouble(_columnIndexOfVideoThumbDuration)
                }
                // The tri-state mapping again: NULL stays null, 0 becomes false, and anything else
                // becomes true.
                val _tmp_2: Int?
                if (isNull(_columnIndexOfVideoThumbHasAudio)) {
                  _tmp_2 = null
                } else {
                  _tmp_2 = getLong(_columnIndexOfVideoThumbHasAudio).toInt()
                }
                val _tmpHasAudio_1: Boolean?
                _tmpHasAudio_1 = _tmp_2?.let { it != 0 }
                // Bitrate and size keep full Long width inside the video thumb as well.
                val _tmpBitrate_1: Long?
                if (isNull(_columnIndexOfVideoThumbBitrate)) {
                  _tmpBitrate_1 = null
                } else {
                  _tmpBitrate_1 = getLong(_columnIndexOfVideoThumbBitrate)
                }
                val _tmpSize_1: Long?
                if (isNull(_columnIndexOfVideoThumbSize)) {
                  _tmpSize_1 = null
                } else {
                  _tmpSize_1 = getLong(_columnIndexOfVideoThumbSize)
                }
                val _tmpAndropovType_1: String?
                if (isNull(_columnIndexOfVideoThumbAndropovType)) {
                  _tmpAndropovType_1 = null
                } else {
                  _tmpAndropovType_1 = getText(_columnIndexOfVideoThumbAndropovType)
                }
                // This is the service nested in the video's thumb. It is distinct from the video's
                // own service, which is read further below from the video_extService_ columns.
                val _tmpExtService_1: DBExtService?
                if (isNull(_columnIndexOfVideoThumbExtServiceName) &&
                    isNull(_columnIndexOfVideoThumbExtServiceId) &&
                    isNull(_columnIndexOfVideoThumbExtServiceMp4Url) &&
                    isNull(_columnIndexOfVideoThumbExtServiceDataName) &&
                    isNull(_columnIndexOfVideoThumbExtServiceDataOId) &&
                    isNull(_columnIndexOfVideoThumbExtServiceDataVId) &&
                    isNull(_columnIndexOfVideoThumbExtServiceDataHash)) {
                  _tmpExtService_1 = null
                } else {
                  val _tmpName_2: String?
                  if (isNull(_columnIndexOfVideoThumbExtServiceName)) {
                    _tmpName_2 = null
                  } else {
                    _tmpName_2 = getText(_columnIndexOfVideoThumbExtServiceName)
                  }
                  val _tmpId_2: String?
                  if (isNull(_columnIndexOfVideoThumbExtServiceId)) {
                    _tmpId_2 = null
                  } else {
                    _tmpId_2 = getText(_columnIndexOfVideoThumbExtServiceId)
                  }
                  val _tmpMp4Url_1: String?
                  if (isNull(_columnIndexOfVideoThumbExtServiceMp4Url)) {
                    _tmpMp4Url_1 = null
                  } else {
                    _tmpMp4Url_1 = getText(_columnIndexOfVideoThumbExtServiceMp4Url)
                  }
                  // The data object is tested on its four video_thumb_extService_data_ columns
                  // alone.
                  val _tmpData_1: DBExtService.Data?
                  if (isNull(_columnIndexOfVideoThumbExtServiceDataName) &&
                      isNull(_columnIndexOfVideoThumbExtServiceDataOId) &&
                      isNull(_columnIndexOfVideoThumbExtServiceDataVId) &&
                      isNull(_columnIndexOfVideoThumbExtServiceDataHash)) {
                    _tmpData_1 = null
                  } else {
                    val _tmpName_3: String?
                    if (isNull(_columnIndexOfVideoThumbExtServiceDataName)) {
                      _tmpName_3 = null
                    } else {
                      _tmpName_3 = getText(_columnIndexOfVideoThumbExtServiceDataName)
                    }
                    val _tmpOId_1: String?
                    if (isNull(_columnIndexOfVideoThumbExtServiceDataOId)) {
                      _tmpOId_1 = null
                    } else {
                      _tmpOId_1 = getText(_columnIndexOfVideoThumbExtServiceDataOId)
                    }
                    val _tmpVId_1: String?
                    if (isNull(_columnIndexOfVideoThumbExtServiceDataVId)) {
                      _tmpVId_1 = null
                    } else {
                      _tmpVId_1 = getText(_columnIndexOfVideoThumbExtServiceDataVId)
                    }
                    val _tmpHash_1: String?
                    if (isNull(_columnIndexOfVideoThumbExtServiceDataHash)) {
                      _tmpHash_1 = null
                    } else {
                      _tmpHash_1 = getText(_columnIndexOfVideoThumbExtServiceDataHash)
                    }
                    // Positional order here is name, oId, vId, hash, matching the top-level
                    // thumb's data.
                    _tmpData_1 = DBExtService.Data(
                        _tmpName_3,
                        _tmpOId_1,
                        _tmpVId_1,
                        _tmpHash_1
                    )
                  }
                  // A service built here always carries name, id and mp4Url, any of which may be
                  // null, plus the data decided above.
                  _tmpExtService_1 = DBExtService(
                      _tmpName_2,
                      _tmpId_2,
                      _tmpMp4Url_1,
                      _tmpData_1
                  )
                }
                // Same positional order as the top-level thumb: the service is the eleventh
                // argument and andropovType the twelfth.
                _tmpVideoThumb = DBThumb(
                    _tmpUuid_1,
                    _tmpWidth_1,
                    _tmpHeight_1,
                    _tmpType_2,
                    _tmpDominantColor_1,
                    _tmpPreviewBase64_1,
                    _tmpDuration_1,
                    _tmpHasAudio_1,
                    _tmpBitrate_1,
                    _tmpSize_1,
                    _tmpExtService_1,
                    _tmpAndropovType_1
                )
              }
              // This is the video's own external service, separate from the one inside its thumb.
              // Both may be present on one row, each decided by its own seven columns.
              val _tmpVideoExtService: DBExtService?
              if (isNull(_columnIndexOfVideoExtServiceName) &&
                  isNull(_columnIndexOfVideoExtServiceId) &&
                  isNull(_columnIndexOfVideoExtServiceMp4Url) &&
                  isNull(_columnIndexOfVideoExtServiceDataName) &&
                  isNull(_columnIndexOfVideoExtServiceDataOId) &&
                  isNull(_columnIndexOfVideoExtServiceDataVId) &&
                  isNull(_columnIndexOfVideoExtServiceDataHash)) {
                _tmpVideoExtService = null
              } else {
                val _tmpName_4: String?
                if (isNull(_columnIndexOfVideoExtServiceName)) {
                  _tmpName_4 = null
                } else {
                  _tmpName_4 = getText(_columnIndexOfVideoExtServiceName)
                }
                val _tmpId_3: String?
                if (isNull(_columnIndexOfVideoExtServiceId)) {
                  _tmpId_3 = null
                } else {
                  _tmpId_3 = getText(_columnIndexOfVideoExtServiceId)
                }
                val _tmpMp4Url_2: String?
                if (isNull(_columnIndexOfVideoExtServiceMp4Url)) {
                  _tmpMp4Url_2 = null
                } else {
                  _tmpMp4Url_2 = getText(_columnIndexOfVideoExtServiceMp4Url)
                }
                // The data test for the video's own service covers only its four
                // video_extService_data_ columns.
                val _tmpData_2: DBExtService.Data?
                if (isNull(_columnIndexOfVideoExtServiceDataName) &&
                    isNull(_columnIndexOfVideoExtServiceDataOId) &&
                    isNull(_columnIndexOfVideoExtServiceDataVId) &&
                    isNull(_columnIndexOfVideoExtServiceDataHash)) {
                  _tmpData_2 = null
                } else {
                  val _tmpName_5: String?
                  if (isNull(_columnIndexOfVideoExtServiceDataName)) {
                    _tmpName_5 = null
                  } else {
                    _tmpName_5 = getText(_columnIndexOfVideoExtServiceDataName)
                  }
                  val _tmpOId_2: String?
                  if (isNull(_columnIndexOfVideoExtServiceDataOId)) {
                    _tmpOId_2 = null
                  } else {
                    _tmpOId_2 = getText(_columnIndexOfVideoExtServiceDataOId)
                  }
                  val _tmpVId_2: String?
                  if (isNull(_columnIndexOfVideoExtServiceDataVId)) {
                    _tmpVId_2 = null
                  } else {
                    _tmpVId_2 = getText(_columnIndexOfVideoExtServiceDataVId)
                  }
                  val _tmpHash_2: String?
                  if (isNull(_columnIndexOfVideoExtServiceDataHash)) {
                    _tmpHash_2 = null
                  } else {
                    _tmpHash_2 = getText(_columnIndexOfVideoExtServiceDataHash)
                  }
                  // Data for the video's own service is built in the same name, oId, vId, hash
                  // order.
                  _tmpData_2 = DBExtService.Data(
                      _tmpName_5,
                      _tmpOId_2,
                      _tmpVId_2,
                      _tmpHash_2
                  )
                }
                // Order is name, id, mp4Url, data, the same as every other DBExtService built in
                // this method.
                _tmpVideoExtService = DBExtService(
                    _tmpName_4,
                    _tmpId_3,
                    _tmpMp4Url_2,
                    _tmpData_2
                )
              }
              // DBBlockVideo receives thumb, service, time and andropovType in that order, which
              // again differs from the column order.
              _tmpVideo = DBBlockVideo(
                  _tmpVideoThumb,
                  _tmpVideoExtService,
                  _tmpVideoTime,
                  _tmpVideoAndroupovType
              )
            }
            // The movie block is null only when all twenty-two movie_ columns are NULL: its own
            // four plus its thumb's eighteen.
            val _tmpMovie: DBBlockMovie?
            if (isNull(_columnIndexOfMovieBitrate) && isNull(_columnIndexOfMovieDuration) &&
                isNull(_columnIndexOfMovieHasAudio) && isNull(_columnIndexOfMovieAndropovType) &&
                isNull(_columnIndexOfMovieThumbUuid) && isNull(_columnIndexOfMovieThumbWidth) &&
                isNull(_columnIndexOfMovieThumbHeight) && isNull(_columnIndexOfMovieThumbType) &&
                isNull(_columnIndexOfMovieThumbColor) &&
                isNull(_columnIndexOfMovieThumbPreviewBase64) &&
                isNull(_columnIndexOfMovieThumbDuration) && isNull(_columnIndexOfMovieThumbHasAudio)
                &&
                isNull(_columnIndexOfMovieThumbBitrate) && isNull(_columnIndexOfMovieThumbSize) &&
                isNull(_columnIndexOfMovieThumbAndropovType) &&
                isNull(_columnIndexOfMovieThumbExtServiceName) &&
                isNull(_columnIndexOfMovieThumbExtServiceId) &&
                isNull(_columnIndexOfMovieThumbExtServiceMp4Url) &&
                isNull(_columnIndexOfMovieThumbExtServiceDataName) &&
                isNull(_columnIndexOfMovieThumbExtServiceDataOId) &&
                isNull(_columnIndexOfMovieThumbExtServiceDataVId) &&
                isNull(_columnIndexOfMovieThumbExtServiceDataHash)) {
              _tmpMovie = null
            } else {
              // Movie bitrate stays Long and movie duration stays Double, the same types the
              // thumbs use for these fields.
              val _tmpMovieBitrate: Long?
              if (isNull(_columnIndexOfMovieBitrate)) {
                _tmpMovieBitrate = null
              } else {
                _tmpMovieBitrate = getLong(_columnIndexOfMovieBitrate)
              }
              val _tmpMovieDuration: Double?
              if (isNull(_columnIndexOfMovieDuration)) {
                _tmpMovieDuration = null
              } else {
                _tmpMovieDuration = getDouble(_columnIndexOfMovieDuration)
              }
              // Movie hasAudio uses the same null, zero or nonzero mapping as the thumb flags. A
              // stored 0 gives false, not null.
              val _tmp_3: Int?
              if (isNull(_columnIndexOfMovieHasAudio)) {
                _tmp_3 = null
              } else {
                _tmp_3 = getLong(_columnIndexOfMovieHasAudio).toInt()
              }
              val _tmpMovieHasAudio: Boolean?
              _tmpMovieHasAudio = _tmp_3?.let { it != 0 }
              val _tmpMovieAndroupovType: String?
              if (isNull(_columnIndexOfMovieAndropovType)) {
                _tmpMovieAndroupovType = null
              } else {
                _tmpMovieAndroupovType = getText(_columnIndexOfMovieAndropovType)
              }
              // The movie's thumb is decided separately from the movie. A movie with only
              // movie_bitrate set gets a non-null DBBlockMovie with a null thumb.
              val _tmpMovieThumb: DBThumb?
              if (isNull(_columnIndexOfMovieThumbUuid) && isNull(_columnIndexOfMovieThumbWidth) &&
                  isNull(_columnIndexOfMovieThumbHeight) && isNull(_columnIndexOfMovieThumbType) &&
                  isNull(_columnIndexOfMovieThumbColor) &&
                  isNull(_columnIndexOfMovieThumbPreviewBase64) &&
                  isNull(_columnIndexOfMovieThumbDuration) && isNull(_columnIndexOfMovieThumbHasAudio)
                  &&
                  isNull(_columnIndexOfMovieThumbBitrate) && isNull(_columnIndexOfMovieThumbSize) &&
                  isNull(_columnIndexOfMovieThumbAndropovType) &&
                  isNull(_columnIndexOfMovieThumbExtServiceName) &&
                  isNull(_columnIndexOfMovieThumbExtServiceId) &&
                  isNull(_columnIndexOfMovieThumbExtServiceMp4Url) &&
                  isNull(_columnIndexOfMovieThumbExtServiceDataName) &&
                  isNull(_columnIndexOfMovieThumbExtServiceDataOId) &&
                  isNull(_columnIndexOfMovieThumbExtServiceDataVId) &&
                  isNull(_columnIndexOfMovieThumbExtServiceDataHash)) {
                _tmpMovieThumb = null
              } else {
                // This uuid is the third column the WHERE clause searched, so a match through the
                // movie thumb is read back here.
                val _tmpUuid_2: String?
                if (isNull(_columnIndexOfMovieThumbUuid)) {
                  _tmpUuid_2 = null
                } else {
                  _tmpUuid_2 = getText(_columnIndexOfMovieThumbUuid)
                }
                val _tmpWidth_2: Int?
                if (isNull(_columnIndexOfMovieThumbWidth)) {
                  _tmpWidth_2 = null
                } else {
                  _tmpWidth_2 = getLong(_columnIndexOfMovieThumbWidth).toInt()
                }
                val _tmpHeight_2: Int?
                if (isNull(_columnIndexOfMovieThumbHeight)) {
                  _tmpHeight_2 = null
                } else {
                  _tmpHeight_2 = getLong(_columnIndexOfMovieThumbHeight).toInt()
                }
                val _tmpType_3: String?
                if (isNull(_columnIndexOfMovieThumbType)) {
                  _tmpType_3 = null
                } else {
                  _tmpType_3 = getText(_columnIndexOfMovieThumbType)
                }
                val _tmpDominantColor_2: String?
                if (isNull(_columnIndexOfMovieThumbColor)) {
                  _tmpDominantColor_2 = null
                } else {
                  _tmpDominantColor_2 = getText(_columnIndexOfMovieThumbColor)
                }
                val _tmpPreviewBase64_2: String?
                if (isNull(_columnIndexOfMovieThumbPreviewBase64)) {
                  _tmpPreviewBase64_2 = null
                } else {
                  _tmpPreviewBase64_2 = getText(_columnIndexOfMovieThumbPreviewBase64)
                }
                val _tmpDuration_2: Double?
                if (isNull(_columnIndexOfMovieThumbDuration)) {
                  _tmpDuration_2 = null
                } else {
                  _tmpDuration_2 = getDouble(_columnIndexOfMovieThumbDuration)
                }
                // The movie thumb's own audio flag is distinct from the movie-level hasAudio read
                // above, and either may be null independently.
                val _tmp_4: Int?
                if (isNull(_columnIndexOfMovieThumbHasAudio)) {
                  _tmp_4 = null
                } else {
                  _tmp_4 = getLong(_columnIndexOfMovieThumbHasAudio).toInt()
                }
                val _tmpHasAudio_2: Boolean?
                _tmpHasAudio_2 = _tmp_4?.let { it != 0 }
                val _tmpBitrate_2: Long?
                if (isNull(_columnIndexOfMovieThumbBitrate)) {
                  _tmpBitrate_2 = null
                } else {
                  _tmpBitrate_2 = getLong(_columnIndexOfMovieThumbBitrate)
                }
                val _tmpSize_2: Long?
                if (isNull(_columnIndexOfMovieThumbSize)) {
                  _tmpSize_2 = null
                } else {
                  _tmpSize_2 = getLong(_columnIndexOfMovieThumbSize)
                }
                val _tmpAndropovType_2: String?
                if (isNull(_columnIndexOfMovieThumbAndropovType)) {
                  _tmpAndropovType_2 = null
                } else {
                  _tmpAndropovType_2 = getText(_columnIndexOfMovieThumbAndropovType)
                }
                // The service nested in the movie thumb is null when its seven
                // movie_thumb_extService_ columns are all NULL.
                val _tmpExtService_2: DBExtService?
                if (isNull(_columnIndexOfMovieThumbExtServiceName) &&
                    isNull(_columnIndexOfMovieThumbExtServiceId) &&
                    isNull(_columnIndexOfMovieThumbExtServiceMp4Url) &&
                    isNull(_columnIndexOfMovieThumbExtServiceDataName) &&
                    isNull(_columnIndexOfMovieThumbExtServiceDataOId) &&
                    isNull(_columnIndexOfMovieThumbExtServiceDataVId) &&
                    isNull(_columnIndexOfMovieThumbExtServiceDataHash)) {
                  _tmpExtService_2 = null
                } else {
                  val _tmpName_6: String?
                  if (isNull(_columnIndexOfMovieThumbExtServiceName)) {
                    _tmpName_6 = null
                  } else {
                    _tmpName_6 = getText(_columnIndexOfMovieThumbExtServiceName)
                  }
                  val _tmpId_4: String?
                  if (isNull(_columnIndexOfMovieThumbExtServiceId)) {
                    _tmpId_4 = null
                  } else {
                    _tmpId_4 = getText(_columnIndexOfMovieThumbExtServiceId)
                  }
                  val _tmpMp4Url_3: String?
                  if (isNull(_columnIndexOfMovieThumbExtServiceMp4Url)) {
                    _tmpMp4Url_3 = null
                  } else {
                    _tmpMp4Url_3 = getText(_columnIndexOfMovieThumbExtServiceMp4Url)
                  }
                  // The movie thumb's data object has its own four-column all-NULL check, as
                  // elsewhere.
                  val _tmpData_3: DBExtService.Data?
                  if (isNull(_columnIndexOfMovieThumbExtServiceDataName) &&
                      isNull(_columnIndexOfMovieThumbExtServiceDataOId) &&
                      isNull(_columnIndexOfMovieThumbExtServiceDataVId) &&
                      isNull(_columnIndexOfMovieThumbExtServiceDataHash)) {
                    _tmpData_3 = null
                  } else {
                    val _tmpName_7: String?
                    if (isNull(_columnIndexOfMovieThumbExtServiceDataName)) {
                      _tmpName_7 = null
                    } else {
                      _tmpName_7 = getText(_columnIndexOfMovieThumbExtServiceDataName)
                    }
                    val _tmpOId_3: String?
                    if (isNull(_columnIndexOfMovieThumbExtServiceDataOId)) {
                      _tmpOId_3 = null
                    } else {
                      _tmpOId_3 = getText(_columnIndexOfMovieThumbExtServiceDataOId)
                    }
                    val _tmpVId_3: String?
                    if (isNull(_columnIndexOfMovieThumbExtServiceDataVId)) {
                      _tmpVId_3 = null
                    } else {
                      _tmpVId_3 = getText(_columnIndexOfMovieThumbExtServiceDataVId)
                    }
                    val _tmpHash_3: String?
                    if (isNull(_columnIndexOfMovieThumbExtServiceDataHash)) {
                      _tmpHash_3 = null
                    } else {
                      _tmpHash_3 = getText(_columnIndexOfMovieThumbExtServiceDataHash)
                    }
                    // Positional name, oId, vId, hash again.
                    _tmpData_3 = DBExtService.Data(
                        _tmpName_7,
                        _tmpOId_3,
                        _tmpVId_3,
                        _tmpHash_3
                    )
                  }
                  // The movie thumb's service is assembled with the same argument order as the
                  // others.
                  _tmpExtService_2 = DBExtService(
                      _tmpName_6,
                      _tmpId_4,
                      _tmpMp4Url_3,
                      _tmpData_3
                  )
                }
                // The eleventh and twelfth positions again take the service and then andropovType.
                _tmpMovieThumb = DBThumb(
                    _tmpUuid_2,
                    _tmpWidth_2,
                    _tmpHeight_2,
                    _tmpType_3,
                    _tmpDominantColor_2,
                    _tmpPreviewBase64_2,
                    _tmpDuration_2,
                    _tmpHasAudio_2,
                    _tmpBitrate_2,
                    _tmpSize_2,
                    _tmpExtService_2,
                    _tmpAndropovType_2
                )
              }
              // DBBlockMovie receives the thumb first, then bitrate, duration, hasAudio and
              // andropovType.
              _tmpMovie = DBBlockMovie(
                  _tmpMovieThumb,
                  _tmpMovieBitrate,
                  _tmpMovieDuration,
                  _tmpMovieHasAudio,
                  _tmpMovieAndroupovType
              )
            }
            // The link block is null only when all twenty-two link_ columns are NULL: url, title,
            // description, domain and eighteen thumb columns. A row with only link_url set gives a
            // link with a null thumb.
            val _tmpLink: DBBlockLink?
            if (isNull(_columnIndexOfLinkUrl) && isNull(_columnIndexOfLinkTitle) &&
                isNull(_columnIndexOfLinkDescription) && isNull(_columnIndexOfLinkDomain) &&
                isNull(_columnIndexOfLinkThumbUuid) && isNull(_columnIndexOfLinkThumbWidth) &&
                isNull(_columnIndexOfLinkThumbHeight) && isNull(_columnIndexOfLinkThumbType) &&
                isNull(_columnIndexOfLinkThumbColor) &&
                isNull(_columnIndexOfLinkThumbPreviewBase64) &&
                isNull(_columnIndexOfLinkThumbDuration) && isNull(_columnIndexOfLinkThumbHasAudio)
                &&
                isNull(_columnIndexOfLinkThumbBitrate) && isNull(_columnIndexOfLinkThumbSize) &&
                isNull(_columnIndexOfLinkThumbAndropovType) &&
                isNull(_columnIndexOfLinkThumbExtServiceName) &&
                isNull(_columnIndexOfLinkThumbExtServiceId) &&
                isNull(_columnIndexOfLinkThumbExtServiceMp4Url) &&
                isNull(_columnIndexOfLinkThumbExtServiceDataName) &&
                isNull(_columnIndexOfLinkThumbExtServiceDataOId) &&
                isNull(_columnIndexOfLinkThumbExtServiceDataVId) &&
                isNull(_columnIndexOfLinkThumbExtServiceDataHash)) {
              _tmpLink = null
            } else {
              // The four link texts are independent nullable strings, each checked on its own.
              val _tmpUrl: String?
              if (isNull(_columnIndexOfLinkUrl)) {
                _tmpUrl = null
              } else {
                _tmpUrl = getText(_columnIndexOfLinkUrl)
              }
              val _tmpTitle: String?
              if (isNull(_columnIndexOfLinkTitle)) {
                _tmpTitle = null
              } else {
                _tmpTitle = getText(_columnIndexOfLinkTitle)
              }
              val _tmpDescription: String?
              if (isNull(_columnIndexOfLinkDescription)) {
                _tmpDescription = null
              } else {
                _tmpDescription = getText(_columnIndexOfLinkDescription)
              }
              val _tmpDomain: String?
              if (isNull(_columnIndexOfLinkDomain)) {
                _tmpDomain = null
              } else {
                _tmpDomain = getText(_columnIndexOfLinkDomain)
              }
              // The link thumb is mapped like the others. Because link_thumb_uuid is not searched
              // by the query, this thumb is read only as part of a row found through another
              // column.
              val _tmpThumb_1: DBThumb?
              if (isNull(_columnIndexOfLinkThumbUuid) && isNull(_columnIndexOfLinkThumbWidth) &&
                  isNull(_columnIndexOfLinkThumbHeight) && isNull(_columnIndexOfLinkThumbType) &&
                  isNull(_columnIndexOfLinkThumbColor) &&
                  isNull(_columnIndexOfLinkThumbPreviewBase64) &&
                  isNull(_columnIndexOfLinkThumbDuration) && isNull(_columnIndexOfLinkThumbHasAudio)
                  &&
                  isNull(_columnIndexOfLinkThumbBitrate) && isNull(_columnIndexOfLinkThumbSize) &&
                  isNull(_columnIndexOfLinkThumbAndropovType) &&
                  isNull(_columnIndexOfLinkThumbExtServiceName) &&
                  isNull(_columnIndexOfLinkThumbExtServiceId) &&
                  isNull(_columnIndexOfLinkThumbExtServiceMp4Url) &&
                  isNull(_columnIndexOfLinkThumbExtServiceDataName) &&
                  isNull(_columnIndexOfLinkThumbExtServiceDataOId) &&
                  isNull(_columnIndexOfLinkThumbExtServiceDataVId) &&
                  isNull(_columnIndexOfLinkThumbExtServiceDataHash)) {
                _tmpThumb_1 = null
              } else {
                // This uuid is read back but played no part in choosing the row.
                val _tmpUuid_3: String?
                if (isNull(_columnIndexOfLinkThumbUuid)) {
                  _tmpUuid_3 = null
                } else {
                  _tmpUuid_3 = getText(_columnIndexOfLinkThumbUuid)
                }
                val _tmpWidth_3: Int?
                if (isNull(_columnIndexOfLinkThumbWidth)) {
                  _tmpWidth_3 = null
                } else {
                  _tmpWidth_3 = getLong(_columnIndexOfLinkThumbWidth).toInt()
                }
                val _tmpHeight_3: Int?
                if (isNull(_columnIndexOfLinkThumbHeight)) {
                  _tmpHeight_3 = null
                } else {
                  _tmpHeight_3 = getLong(_columnIndexOfLinkThumbHeight).toInt()
                }
                val _tmpType_4: String?
                if (isNull(_columnIndexOfLinkThumbType)) {
                  _tmpType_4 = null
                } else {
                  _tmpType_4 = getText(_columnIndexOfLinkThumbType)
                }
                val _tmpDominantColor_3: String?
                if (isNull(_columnIndexOfLinkThumbColor)) {
                  _tmpDominantColor_3 = null
                } else {
                  _tmpDominantColor_3 = getText(_columnIndexOfLinkThumbColor)
                }
                val _tmpPreviewBase64_3: String?
                if (isNull(_columnIndexOfLinkThumbPreviewBase64)) {
                  _tmpPreviewBase64_3 = null
                } else {
                  _tmpPreviewBase64_3 = getText(_columnIndexOfLinkThumbPreviewBase64)
                }
                val _tmpDuration_3: Double?
                if (isNull(_columnIndexOfLinkThumbDuration)) {
                  _tmpDuration_3 = null
                } else {
                  _tmpDuration_3 = getDouble(_columnIndexOfLinkThumbDuration)
                }
                // The flag mapping again: NULL stays null, 0 becomes false, and any other value
                // becomes true.
                val _tmp_5: Int?
                if (isNull(_columnIndexOfLinkThumbHasAudio)) {
                  _tmp_5 = null
                } else {
                  _tmp_5 = getLong(_columnIndexOfLinkThumbHasAudio).toInt()
                }
                val _tmpHasAudio_3: Boolean?
                _tmpHasAudio_3 = _tmp_5?.let { it != 0 }
                val _tmpBitrate_3: Long?
                if (isNull(_columnIndexOfLinkThumbBitrate)) {
                  _tmpBitrate_3 = null
                } else {
                  _tmpBitrate_3 = getLong(_columnIndexOfLinkThumbBitrate)
                }
                val _tmpSize_3: Long?
                if (isNull(_columnIndexOfLinkThumbSize)) {
                  _tmpSize_3 = null
                } else {
                  _tmpSize_3 = getLong(_columnIndexOfLinkThumbSize)
                }
                val _tmpAndropovType_3: String?
                if (isNull(_columnIndexOfLinkThumbAndropovType)) {
                  _tmpAndropovType_3 = null
                } else {
                  _tmpAndropovType_3 = getText(_columnIndexOfLinkThumbAndropovType)
                }
                // The link thumb's service is null when its seven link_thumb_extService_ columns
                // are all NULL.
                val _tmpExtService_3: DBExtService?
                if (isNull(_columnIndexOfLinkThumbExtServiceName) &&
                    isNull(_columnIndexOfLinkThumbExtServiceId) &&
                    isNull(_columnIndexOfLinkThumbExtServiceMp4Url) &&
                    isNull(_columnIndexOfLinkThumbExtServiceDataName) &&
                    isNull(_columnIndexOfLinkThumbExtServiceDataOId) &&
                    isNull(_columnIndexOfLinkThumbExtServiceDataVId) &&
                    isNull(_columnIndexOfLinkThumbExtServiceDataHash)) {
                  _tmpExtService_3 = null
                } else {
                  val _tmpName_8: String?
                  if (isNull(_columnIndexOfLinkThumbExtServiceName)) {
                    _tmpName_8 = null
                  } else {
                    _tmpName_8 = getText(_columnIndexOfLinkThumbExtServiceName)
                  }
                  val _tmpId_5: String?
                  if (isNull(_columnIndexOfLinkThumbExtServiceId)) {
                    _tmpId_5 = null
                  } else {
                    _tmpId_5 = getText(_columnIndexOfLinkThumbExtServiceId)
                  }
                  val _tmpMp4Url_4: String?
                  if (isNull(_columnIndexOfLinkThumbExtServiceMp4Url)) {
                    _tmpMp4Url_4 = null
                  } else {
                    _tmpMp4Url_4 = getText(_columnIndexOfLinkThumbExtServiceMp4Url)
                  }
                  // The link thumb's data object is tested on its four data columns only.
                  val _tmpData_4: DBExtService.Data?
                  if (isNull(_columnIndexOfLinkThumbExtServiceDataName) &&
                      isNull(_columnIndexOfLinkThumbExtServiceDataOId) &&
                      isNull(_columnIndexOfLinkThumbExtServiceDataVId) &&
                      isNull(_columnIndexOfLinkThumbExtServiceDataHash)) {
                    _tmpData_4 = null
                  } else {
                    val _tmpName_9: String?
                    if (isNull(_columnIndexOfLinkThumbExtServiceDataName)) {
                      _tmpName_9 = null
                    } else {
                      _tmpName_9 = getText(_columnIndexOfLinkThumbExtServiceDataName)
                    }
                    val _tmpOId_4: String?
                    if (isNull(_columnIndexOfLinkThumbExtServiceDataOId)) {
                      _tmpOId_4 = null
                    } else {
                      _tmpOId_4 = getText(_columnIndexOfLinkThumbExtServiceDataOId)
                    }
                    val _tmpVId_4: String?
                    if (isNull(_columnIndexOfLinkThumbExtServiceDataVId)) {
                      _tmpVId_4 = null
                    } else {
                      _tmpVId_4 = getText(_columnIndexOfLinkThumbExtServiceDataVId)
                    }
                    val _tmpHash_4: String?
                    if (isNull(_columnIndexOfLinkThumbExtServiceDataHash)) {
                      _tmpHash_4 = null
                    } else {
                      _tmpHash_4 = getText(_columnIndexOfLinkThumbExtServiceDataHash)
                    }
                    // Data arguments keep the name, oId, vId, hash order.
                    _tmpData_4 = DBExtService.Data(
                        _tmpName_9,
                        _tmpOId_4,
                        _tmpVId_4,
                        _tmpHash_4
                    )
                  }
                  // Name, id, mp4Url and data, in that order.
                  _tmpExtService_3 = DBExtService(
                      _tmpName_8,
                      _tmpId_5,
                      _tmpMp4Url_4,
                      _tmpData_4
                  )
                }
                // The link thumb follows the same constructor order, with the service eleventh and
                // andropovType twelfth.
                _tmpThumb_1 = DBThumb(
                    _tmpUuid_3,
                    _tmpWidth_3,
                    _tmpHeight_3,
                    _tmpType_4,
                    _tmpDominantColor_3,
                    _tmpPreviewBase64_3,
                    _tmpDuration_3,
                    _tmpHasAudio_3,
                    _tmpBitrate_3,
                    _tmpSize_3,
                    _tmpExtService_3,
                    _tmpAndropovType_3
                )
              }
              // DBBlockLink takes url, title, description and domain, then the thumb.
              _tmpLink = DBBlockLink(
                  _tmpUrl,
                  _tmpTitle,
                  _tmpDescription,
                  _tmpDomain,
                  _tmpThumb_1
              )
            }
            // The social block is null only when all fourteen social_ columns are NULL. This test
            // includes likesCount and commentsCount, which are read below without their own null
            // check.
            val _tmpSocial: DBBlockSocial?
            if (isNull(_columnIndexOfSocialText) && isNull(_columnIndexOfSocialUrl) &&
                isNull(_columnIndexOfSocialAvatar) && isNull(_columnIndexOfSocialName) &&
                isNull(_columnIndexOfSocialUsername) && isNull(_columnIndexOfSocialTime) &&
                isNull(_columnIndexOfSocialProfileLink) && isNull(_columnIndexOfSocialVerified) &&
                isNull(_columnIndexOfSocialLikesCount) && isNull(_columnIndexOfSocialCommentsCount) &&
                isNull(_columnIndexOfSocialViewsCount) && isNull(_columnIndexOfSocialMedia) &&
                isNull(_columnIndexOfSocialQuotedPostAuthorName) &&
                isNull(_columnIndexOfSocialQuotedPostUrl)) {
              _tmpSocial = null
            } else {
              // The text, url, avatar, name and username columns each become a nullable String on
              // their own.
              val _tmpText: String?
              if (isNull(_columnIndexOfSocialText)) {
                _tmpText = null
              } else {
                _tmpText = getText(_columnIndexOfSocialText)
              }
              val _tmpUrl_1: String?
              if (isNull(_columnIndexOfSocialUrl)) {
                _tmpUrl_1 = null
              } else {
                _tmpUrl_1 = getText(_columnIndexOfSocialUrl)
              }
              val _tmpAvatar: String?
              if (isNull(_columnIndexOfSocialAvatar)) {
                _tmpAvatar = null
              } else {
                _tmpAvatar = getText(_columnIndexOfSocialAvatar)
              }
              val _tmpName_10: String?
              if (isNull(_columnIndexOfSocialName)) {
                _tmpName_10 = null
              } else {
                _tmpName_10 = getText(_columnIndexOfSocialName)
              }
              val _tmpUsername: String?
              if (isNull(_columnIndexOfSocialUsername)) {
                _tmpUsername = null
              } else {
                _tmpUsername = getText(_columnIndexOfSocialUsername)
              }
              // Social time is kept as a full Long with no narrowing, unlike the video time.
              val _tmpTime: Long?
              if (isNull(_columnIndexOfSocialTime)) {
                _tmpTime = null
              } else {
                _tmpTime = getLong(_columnIndexOfSocialTime)
              }
              val _tmpProfileLink: String?
              if (isNull(_columnIndexOfSocialProfileLink)) {
                _tmpProfileLink = null
              } else {
                _tmpProfileLink = getText(_columnIndexOfSocialProfileLink)
              }
              // verified is tri-state: NULL becomes null, 0 becomes false, and any other value
              // becomes true.
              val _tmp_6: Int?
              if (isNull(_columnIndexOfSocialVerified)) {
                _tmp_6 = null
              } else {
                _tmp_6 = getLong(_columnIndexOfSocialVerified).toInt()
              }
              val _tmpVerified: Boolean?
              _tmpVerified = _tmp_6?.let { it != 0 }
              // likesCount and commentsCount are read directly into non-null locals. likesCount
              // stays Long, while commentsCount is narrowed with toInt(), so only its low 32 bits
              // are kept.
              val _tmpLikesCount: Long
              _tmpLikesCount = getLong(_columnIndexOfSocialLikesCount)
              val _tmpCommentsCount: Int
              _tmpCommentsCount = getLong(_columnIndexOfSocialCommentsCount).toInt()
              // viewsCount is a text column, so it reaches DBBlockSocial as a String rather than a
              // number.
              val _tmpViewsCount: String?
              if (isNull(_columnIndexOfSocialViewsCount)) {
                _tmpViewsCount = null
              } else {
                _tmpViewsCount = getText(_columnIndexOfSocialViewsCount)
              }
              // media is kept as a single text value. It is not split into parts here.
              val _tmpMedia: String?
              if (isNull(_columnIndexOfSocialMedia)) {
                _tmpMedia = null
              } else {
                _tmpMedia = getText(_columnIndexOfSocialMedia)
              }
              // The quoted-post author name and url are the last two nullable text fields of the
              // block.
              val _tmpQuotedAuthorName: String?
              if (isNull(_columnIndexOfSocialQuotedPostAuthorName)) {
                _tmpQuotedAuthorName = null
              } else {
                _tmpQuotedAuthorName = getText(_columnIndexOfSocialQuotedPostAuthorName)
              }
              val _tmpQuotedPostUrl: String?
              if (isNull(_columnIndexOfSocialQuotedPostUrl)) {
                _tmpQuotedPostUrl = null
              } else {
                _tmpQuotedPostUrl = getText(_columnIndexOfSocialQuotedPostUrl)
              }
              // Fourteen positional arguments in column order, with verified eighth and the two
              // counts ninth and tenth.
              _tmpSocial = DBBlockSocial(
                  _tmpText,
                  _tmpUrl_1,
                  _tmpAvatar,
                  _tmpName_10,
                  _tmpUsername,
                  _tmpTime,
                  _tmpProfileLink,
                  _tmpVerified,
                  _tmpLikesCount,
                  _tmpCommentsCount,
                  _tmpViewsCount,
                  _tmpMedia,
                  _tmpQuotedAuthorName,
                  _tmpQuotedPostUrl
              )
            }
            // DBAttach receives, in order, the identifiers and type, then the five embedded
            // blocks, then inAppTagName, inAppSaveForever and entityHash. The positions must match
            // DBAttach's constructor.
            _result = DBAttach(
                _tmpMId,
                _tmpEntryId,
                _tmpCommentId,
                _tmpId,
                _tmpType,
                _tmpThumb,
                _tmpVideo,
                _tmpMovie,
                _tmpLink,
                _tmpSocial,
                _tmpInAppTagName,
                _tmpInAppSaveForever,
                _tmpEntityHash
            )
          } else {
            // No row matched, so the method returns null and getBy reports no attachment.
            _result = null
          }
          // This return leaves getByStatement from inside run, but the finally block below still
          // runs before control reaches the caller.
          return _result
        } finally {
          // This is the statement's close(), reached through run's receiver. It runs after a
          // result, after a null result and after any exception thrown while binding or reading.
          close()
        }
      }
    }
  }
}
