/*
 * Turns a DBAttach into the parameters of one SQL UPDATE on the Attaches table, for Room's
 * update/delete adapter. createQuery supplies a statement with 111 SET placeholders and 4 WHERE
 * placeholders, and bind fills all 115 in order. bind walks the entity's top-level columns, then
 * its nested thumb, video, movie, link and social groups. When a nested object is null, every one
 * of its columns is bound as NULL, including the columns of objects nested inside it. The
 * placeholder numbers in bind must stay in step with the column order in the query string, so a
 * column added, removed or moved in one must be matched in the other.
 */
package ru.galnelio.osnova.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBAttach

/**
 * Room's base class prepares the SQL from createQuery, calls bind for each entity, then steps the
 * statement. This subclass only supplies the SQL text and the value mapping, and it declares no
 * fields of its own.
 */
class AttachUpdateAdapter : EntityDeleteOrUpdateAdapter<DBAttach>() {
    /**
     * Returns the same fixed string on every call, with no per-entity variation. Null values are
     * therefore handled entirely in bind, through bindNull, rather than by leaving columns out of
     * the SET list.
     */
    override fun createQuery(): String {
        // OR ABORT makes SQLite abort only this statement on a constraint violation, undoing its
        // own changes while leaving earlier statements of an enclosing transaction in place. The
        // row is chosen by id, commentId, mId and inAppTagName together. Those four columns also
        // appear in the SET list and are written back with the values that matched, so the row
        // keeps its key. Placeholders count from 1: 1–8 top-level, 9–26 thumb, 27–53 video, 54–75
        // movie, 76–97 link, 98–111 social, 112–115 the WHERE key.
        return "UPDATE OR ABORT `Attaches` SET `mId` = ?,`entryId` = ?,`commentId` = ?,`id` = ?,`type` = ?,`inAppTagName` = ?,`inAppSaveForever` = ?,`entityHash` = ?,`thumb_uuid` = ?,`thumb_width` = ?,`thumb_height` = ?,`thumb_type` = ?,`thumb_color` = ?,`thumb_previewBase64` = ?,`thumb_duration` = ?,`thumb_hasAudio` = ?,`thumb_bitrate` = ?,`thumb_size` = ?,`thumb_andropovType` = ?,`thumb_extService_name` = ?,`thumb_extService_id` = ?,`thumb_extService_mp4Url` = ?,`thumb_extService_data_name` = ?,`thumb_extService_data_oId` = ?,`thumb_extService_data_vId` = ?,`thumb_extService_data_hash` = ?,`video_time` = ?,`video_andropovType` = ?,`video_thumb_uuid` = ?,`video_thumb_width` = ?,`video_thumb_height` = ?,`video_thumb_type` = ?,`video_thumb_color` = ?,`video_thumb_previewBase64` = ?,`video_thumb_duration` = ?,`video_thumb_hasAudio` = ?,`video_thumb_bitrate` = ?,`video_thumb_size` = ?,`video_thumb_andropovType` = ?,`video_thumb_extService_name` = ?,`video_thumb_extService_id` = ?,`video_thumb_extService_mp4Url` = ?,`video_thumb_extService_data_name` = ?,`video_thumb_extService_data_oId` = ?,`video_thumb_extService_data_vId` = ?,`video_thumb_extService_data_hash` = ?,`video_extService_name` = ?,`video_extService_id` = ?,`video_extService_mp4Url` = ?,`video_extService_data_name` = ?,`video_extService_data_oId` = ?,`video_extService_data_vId` = ?,`video_extService_data_hash` = ?,`movie_bitrate` = ?,`movie_duration` = ?,`movie_hasAudio` = ?,`movie_andropovType` = ?,`movie_thumb_uuid` = ?,`movie_thumb_width` = ?,`movie_thumb_height` = ?,`movie_thumb_type` = ?,`movie_thumb_color` = ?,`movie_thumb_previewBase64` = ?,`movie_thumb_duration` = ?,`movie_thumb_hasAudio` = ?,`movie_thumb_bitrate` = ?,`movie_thumb_size` = ?,`movie_thumb_andropovType` = ?,`movie_thumb_extService_name` = ?,`movie_thumb_extService_id` = ?,`movie_thumb_extService_mp4Url` = ?,`movie_thumb_extService_data_name` = ?,`movie_thumb_extService_data_oId` = ?,`movie_thumb_extService_data_vId` = ?,`movie_thumb_extService_data_hash` = ?,`link_url` = ?,`link_title` = ?,`link_description` = ?,`link_domain` = ?,`link_thumb_uuid` = ?,`link_thumb_width` = ?,`link_thumb_height` = ?,`link_thumb_type` = ?,`link_thumb_color` = ?,`link_thumb_previewBase64` = ?,`link_thumb_duration` = ?,`link_thumb_hasAudio` = ?,`link_thumb_bitrate` = ?,`link_thumb_size` = ?,`link_thumb_andropovType` = ?,`link_thumb_extService_name` = ?,`link_thumb_extService_id` = ?,`link_thumb_extService_mp4Url` = ?,`link_thumb_extService_data_name` = ?,`link_thumb_extService_data_oId` = ?,`link_thumb_extService_data_vId` = ?,`link_thumb_extService_data_hash` = ?,`social_text` = ?,`social_url` = ?,`social_avatar` = ?,`social_name` = ?,`social_username` = ?,`social_time` = ?,`social_profileLink` = ?,`social_verified` = ?,`social_likesCount` = ?,`social_commentsCount` = ?,`social_viewsCount` = ?,`social_media` = ?,`social_quotedPostAuthorName` = ?,`social_quotedPostUrl` = ? WHERE `id` = ? AND `commentId` = ? AND `mId` = ? AND `inAppTagName` = ?"
    }

    /**
     * Binds by absolute index, counting from 1 as SQLite requires. Every index from 1 to 115 is
     * bound on every path through this method, either with a value or with NULL. A prepared SQLite
     * statement keeps its earlier bindings after a reset, so this stops one entity's values from
     * carrying into the next when the statement is reused.
     */
    override fun bind(statement: SQLiteStatement, entity: DBAttach) {
        // mId, entryId, commentId, id, inAppTagName, inAppSaveForever and entityHash are bound
        // with no null branch, since their types here are non-null. Among the top-level columns,
        // only type can become NULL.
        statement.bindText(1, entity.mId)
        // Integer properties are converted with toLong because SQLiteStatement binds integers only
        // through bindLong; for example, an entryId of 42 is bound as 42L and stored as an SQLite
        // INTEGER.
        statement.bindLong(2, entity.entryId.toLong())
        statement.bindLong(3, entity.commentId.toLong())
        statement.bindLong(4, entity.id.toLong())
        // A null type becomes SQL NULL in column 5; otherwise its text is bound. The same
        // check-then-bind pattern repeats for every nullable field below.
        if (entity.type == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.type!!)
        }
        statement.bindText(6, entity.inAppTagName)
        // Booleans are stored as integers, with true as 1 and false as 0, so column 7 only ever
        // receives 0 or 1 from this adapter.
        statement.bindLong(7, (if (entity.inAppSaveForever) 1 else 0).toLong())
        statement.bindText(8, entity.entityHash)
        // thumb fills indices 9–26: its eleven direct fields take 9–19, its extService takes
        // 20–22, and that service's data takes 23–26. Reading it once into a local means the null
        // check and every read below use the same reference.
        val thumb = entity.thumb
        if (thumb != null) {
            if (thumb.uuid == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, thumb.uuid!!)
            }
            if (thumb.width == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, thumb.width!!.toLong())
            }
            if (thumb.height == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, thumb.height!!.toLong())
            }
            if (thumb.type == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, thumb.type!!)
            }
            if (thumb.color == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, thumb.color!!)
            }
            if (thumb.previewBase64 == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, thumb.previewBase64)
            }
            if (thumb.duration == null) {
                statement.bindNull(15)
            } else {
                // duration is bound as a REAL with bindDouble; for example, 12.5 goes in as 12.5
                // unchanged.
                statement.bindDouble(15, thumb.duration!!)
            }
            // hasAudio is a nullable Boolean mapped to three states: null stays NULL, true becomes
            // 1 and false becomes 0. This keeps "unknown" and "false" distinct in column 16, and
            // the same scheme is used for every hasAudio and for verified.
            val _tmp: Int? = thumb.hasAudio?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(16)
            } else {
                statement.bindLong(16, _tmp.toLong())
            }
            if (thumb.bitrate == null) {
                statement.bindNull(17)
            } else {
                statement.bindLong(17, thumb.bitrate!!.toLong())
            }
            if (thumb.size == null) {
                statement.bindNull(18)
            } else {
                statement.bindLong(18, thumb.size!!.toLong())
            }
            if (thumb.andropovType == null) {
                statement.bindNull(19)
            } else {
                statement.bindText(19, thumb.andropovType!!)
            }
            // The extService block has three outcomes. A service with data fills all of 20–26 from
            // values. A service without data fills 20–22 and binds 23–26 as NULL. No service at
            // all binds all seven as NULL.
            val extService = thumb.extService
            if (extService != null) {
                if (extService.name == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, extService.name)
                }
                if (extService.id == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, extService.id)
                }
                if (extService.mp4Url == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, extService.mp4Url)
                }
                val data = extService.data
                if (data != null) {
                    if (data.name == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindText(23, data.name)
                    }
                    if (data.oId == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindText(24, data.oId)
                    }
                    if (data.vId == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindText(25, data.vId)
                    }
                    if (data.hash == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindText(26, data.hash)
                    }
                } else {
                    // data is null, so its four columns are bound NULL explicitly; skipping them
                    // would let values bound for an earlier entity remain on a reused statement.
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                }
            } else {
                // Without an extService, its three own columns and the four belonging to its data
                // are all NULL, indices 20 through 26.
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
            }
        } else {
            // With no thumb, all 18 thumb columns are NULL, including the seven belonging to its
            // extService and data, since there is no object to read them from.
            statement.bindNull(9)
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
            statement.bindNull(13)
            statement.bindNull(14)
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
            statement.bindNull(19)
            statement.bindNull(20)
            statement.bindNull(21)
            statement.bindNull(22)
            statement.bindNull(23)
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
        }
        // video fills 27–53. time and andropovType take 27–28, and its own thumb takes 29–46 in
        // the same layout as the top-level thumb, shifted by 20. A direct extService with its data
        // takes 47–53. For example, thumb width lands at 10 at the top level and at 30 here.
        val video = entity.video
        if (video != null) {
            if (video.time == null) {
                statement.bindNull(27)
            } else {
                // time is converted with toLong and bound as an INTEGER in column 27.
                statement.bindLong(27, video.time.toLong())
            }
            if (video.andropovType == null) {
                statement.bindNull(28)
            } else {
                statement.bindText(28, video.andropovType)
            }
            // The video's thumb uses the same eighteen-field layout as entity.thumb; only the
            // indices differ. A change to the thumb columns therefore has to be repeated at all
            // four thumb sites, which start at 9, 29, 58 and 80.
            val thumb_1 = video.thumb
            if (thumb_1 != null) {
                if (thumb_1.uuid == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, thumb_1.uuid!!)
                }
                if (thumb_1.width == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindLong(30, thumb_1.width!!.toLong())
                }
                if (thumb_1.height == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindLong(31, thumb_1.height!!.toLong())
                }
                if (thumb_1.type == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, thumb_1.type!!)
                }
                if (thumb_1.color == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(33, thumb_1.color!!)
                }
                if (thumb_1.previewBase64 == null) {
                    statement.bindNull(34)
                } else {
                    statement.bindText(34, thumb_1.previewBase64)
                }
                if (thumb_1.duration == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindDouble(35, thumb_1.duration!!)
                }
                // The video thumb's hasAudio follows the same null/1/0 mapping, into column 36.
                val _tmp_1: Int? = thumb_1.hasAudio?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindLong(36, _tmp_1.toLong())
                }
                if (thumb_1.bitrate == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindLong(37, thumb_1.bitrate!!.toLong())
                }
                if (thumb_1.size == null) {
                    statement.bindNull(38)
                } else {
                    statement.bindLong(38, thumb_1.size!!.toLong())
                }
                if (thumb_1.andropovType == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindText(39, thumb_1.andropovType!!)
                }
                // This is the extService nested in the video's thumb: columns 40–42, with its data
                // at 43–46. It is separate from the video's own extService, which is bound at
                // 47–53.
                val extService_1 = thumb_1.extService
                if (extService_1 != null) {
                    if (extService_1.name == null) {
                        statement.bindNull(40)
                    } else {
                        statement.bindText(40, extService_1.name)
                    }
                    if (extService_1.id == null) {
                        statement.bindNull(41)
                    } else {
                        statement.bindText(41, extService_1.id)
                    }
                    if (extService_1.mp4Url == null) {
                        statement.bindNull(42)
                    } else {
                        statement.bindText(42, extService_1.mp4Url)
                    }
                    val data_1 = extService_1.data
                    if (data_1 != null) {
                        if (data_1.name == null) {
                            statement.bindNull(43)
                        } else {
                            statement.bindText(43, data_1.name)
                        }
                        if (data_1.oId == null) {
                            statement.bindNull(44)
                        } else {
                            statement.bindText(44, data_1.oId)
                        }
                        if (data_1.vId == null) {
                            statement.bindNull(45)
                        } else {
                            statement.bindText(45, data_1.vId)
                        }
                        if (data_1.hash == null) {
                            statement.bindNull(46)
                        } else {
                            statement.bindText(46, data_1.hash)
                        }
                    } else {
                        statement.bindNull(43)
                        statement.bindNull(44)
                        statement.bindNull(45)
                        statement.bindNull(46)
                    }
                } else {
                    statement.bindNull(40)
                    statement.bindNull(41)
                    statement.bindNull(42)
                    statement.bindNull(43)
                    statement.bindNull(44)
                    statement.bindNull(45)
                    statement.bindNull(46)
                }
            } else {
                // A video whose thumb is null still binds its other fields. Only 29–46 are NULL
                // here; time, andropovType and the video's own extService keep their values.
                statement.bindNull(29)
                statement.bindNull(30)
                statement.bindNull(31)
                statement.bindNull(32)
                statement.bindNull(33)
                statement.bindNull(34)
                statement.bindNull(35)
                statement.bindNull(36)
                statement.bindNull(37)
                statement.bindNull(38)
                statement.bindNull(39)
                statement.bindNull(40)
                statement.bindNull(41)
                statement.bindNull(42)
                statement.bindNull(43)
                statement.bindNull(44)
                statement.bindNull(45)
                statement.bindNull(46)
            }
            // video.extService is a second, independent service reference at the video level, of
            // the same Embeds.DBExtService type used inside thumbs. It fills 47–49, with its data
            // at 50–53.
            val extService_2: Embeds.DBExtService? = video.extService
            if (extService_2 != null) {
                if (extService_2.name == null) {
                    statement.bindNull(47)
                } else {
                    statement.bindText(47, extService_2.name)
                }
                if (extService_2.id == null) {
                    statement.bindNull(48)
                } else {
                    statement.bindText(48, extService_2.id)
                }
                if (extService_2.mp4Url == null) {
                    statement.bindNull(49)
                } else {
                    statement.bindText(49, extService_2.mp4Url)
                }
                // If the video-level service is present but has no data, 47–49 keep their values
                // and 50–53 go NULL.
                val data_2 = extService_2.data
                if (data_2 != null) {
                    if (data_2.name == null) {
                        statement.bindNull(50)
                    } else {
                        statement.bindText(50, data_2.name)
                    }
                    if (data_2.oId == null) {
                        statement.bindNull(51)
                    } else {
                        statement.bindText(51, data_2.oId)
                    }
                    if (data_2.vId == null) {
                        statement.bindNull(52)
                    } else {
                        statement.bindText(52, data_2.vId)
                    }
                    if (data_2.hash == null) {
                        statement.bindNull(53)
                    } else {
                        statement.bindText(53, data_2.hash)
                    }
                } else {
                    statement.bindNull(50)
                    statement.bindNull(51)
                    statement.bindNull(52)
                    statement.bindNull(53)
                }
            } else {
                // No video-level service means 47–53 are all NULL, whether or not the video's
                // thumb had a service.
                statement.bindNull(47)
                statement.bindNull(48)
                statement.bindNull(49)
                statement.bindNull(50)
                statement.bindNull(51)
                statement.bindNull(52)
                statement.bindNull(53)
            }
        } else {
            // No video at all: every one of the 27 video columns (27–53) is NULL, covering its
            // thumb and both service groups.
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
            statement.bindNull(33)
            statement.bindNull(34)
            statement.bindNull(35)
            statement.bindNull(36)
            statement.bindNull(37)
            statement.bindNull(38)
            statement.bindNull(39)
            statement.bindNull(40)
            statement.bindNull(41)
            statement.bindNull(42)
            statement.bindNull(43)
            statement.bindNull(44)
            statement.bindNull(45)
            statement.bindNull(46)
            statement.bindNull(47)
            statement.bindNull(48)
            statement.bindNull(49)
            statement.bindNull(50)
            statement.bindNull(51)
            statement.bindNull(52)
            statement.bindNull(53)
        }
        // movie fills 54–75. bitrate, duration, hasAudio and andropovType take 54–57 directly, and
        // its thumb takes 58–75 in the usual eighteen-column layout. Unlike video, movie has no
        // service of its own outside its thumb.
        val movie = entity.movie
        if (movie != null) {
            if (movie.bitrate == null) {
                statement.bindNull(54)
            } else {
                // bitrate is converted with toLong into column 54; the duration below is bound as
                // a REAL in column 55.
                statement.bindLong(54, movie.bitrate.toLong())
            }
            if (movie.duration == null) {
                statement.bindNull(55)
            } else {
                statement.bindDouble(55, movie.duration)
            }
            // The movie's own hasAudio goes in column 56, separate from its thumb's hasAudio in
            // 65; both use the null/1/0 scheme.
            val _tmp_2: Int? = movie.hasAudio?.let { if (it) 1 else 0 }
            if (_tmp_2 == null) {
                statement.bindNull(56)
            } else {
                statement.bindLong(56, _tmp_2.toLong())
            }
            if (movie.andropovType == null) {
                statement.bindNull(57)
            } else {
                statement.bindText(57, movie.andropovType)
            }
            // The movie thumb occupies 58–75, the top-level thumb layout shifted by 49; for
            // example, its uuid is at 58 where the top-level thumb's uuid is at 9.
            val thumb_2 = movie.thumb
            if (thumb_2 != null) {
                if (thumb_2.uuid == null) {
                    statement.bindNull(58)
                } else {
                    statement.bindText(58, thumb_2.uuid!!)
                }
                if (thumb_2.width == null) {
                    statement.bindNull(59)
                } else {
                    statement.bindLong(59, thumb_2.width!!.toLong())
                }
                if (thumb_2.height == null) {
                    statement.bindNull(60)
                } else {
                    statement.bindLong(60, thumb_2.height!!.toLong())
                }
                if (thumb_2.type == null) {
                    statement.bindNull(61)
                } else {
                    statement.bindText(61, thumb_2.type!!)
                }
                if (thumb_2.color == null) {
                    statement.bindNull(62)
                } else {
                    statement.bindText(62, thumb_2.color!!)
                }
                if (thumb_2.previewBase64 == null) {
                    statement.bindNull(63)
                } else {
                    statement.bindText(63, thumb_2.previewBase64)
                }
                if (thumb_2.duration == null) {
                    statement.bindNull(64)
                } else {
                    statement.bindDouble(64, thumb_2.duration!!)
                }
                val _tmp_3: Int? = thumb_2.hasAudio?.let { if (it) 1 else 0 }
                if (_tmp_3 == null) {
                    statement.bindNull(65)
                } else {
                    statement.bindLong(65, _tmp_3.toLong())
                }
                if (thumb_2.bitrate == null) {
                    statement.bindNull(66)
                } else {
                    statement.bindLong(66, thumb_2.bitrate!!.toLong())
                }
                if (thumb_2.size == null) {
                    statement.bindNull(67)
                } else {
                    statement.bindLong(67, thumb_2.size!!.toLong())
                }
                if (thumb_2.andropovType == null) {
                    statement.bindNull(68)
                } else {
                    statement.bindText(68, thumb_2.andropovType!!)
                }
                // The movie-thumb service takes 69–71, with its data at 72–75.
                val extService_3: Embeds.DBExtService? = thumb_2.extService
                if (extService_3 != null) {
                    if (extService_3.name == null) {
                        statement.bindNull(69)
                    } else {
                        statement.bindText(69, extService_3.name)
                    }
                    if (extService_3.id == null) {
                        statement.bindNull(70)
                    } else {
                        statement.bindText(70, extService_3.id)
                    }
                    if (extService_3.mp4Url == null) {
                        statement.bindNull(71)
                    } else {
                        statement.bindText(71, extService_3.mp4Url)
                    }
                    val data_3 = extService_3.data
                    if (data_3 != null) {
                        if (data_3.name == null) {
                            statement.bindNull(72)
                        } else {
                            statement.bindText(72, data_3.name)
                        }
                        if (data_3.oId == null) {
                            statement.bindNull(73)
                        } else {
                            statement.bindText(73, data_3.oId)
                        }
                        if (data_3.vId == null) {
                            statement.bindNull(74)
                        } else {
                            statement.bindText(74, data_3.vId)
                        }
                        if (data_3.hash == null) {
                            statement.bindNull(75)
                        } else {
                            statement.bindText(75, data_3.hash)
                        }
                    } else {
                        statement.bindNull(72)
                        statement.bindNull(73)
                        statement.bindNull(74)
                        statement.bindNull(75)
                    }
                } else {
                    statement.bindNull(69)
                    statement.bindNull(70)
                    statement.bindNull(71)
                    statement.bindNull(72)
                    statement.bindNull(73)
                    statement.bindNull(74)
                    statement.bindNull(75)
                }
            } else {
                // A movie without a thumb still binds 54–57 from its own fields; only 58–75 become
                // NULL.
                statement.bindNull(58)
                statement.bindNull(59)
                statement.bindNull(60)
                statement.bindNull(61)
                statement.bindNull(62)
                statement.bindNull(63)
                statement.bindNull(64)
                statement.bindNull(65)
                statement.bindNull(66)
                statement.bindNull(67)
                statement.bindNull(68)
                statement.bindNull(69)
                statement.bindNull(70)
                statement.bindNull(71)
                statement.bindNull(72)
                statement.bindNull(73)
                statement.bindNull(74)
                statement.bindNull(75)
            }
        } else {
            // No movie: all 22 columns from 54 to 75 are NULL.
            statement.bindNull(54)
            statement.bindNull(55)
            statement.bindNull(56)
            statement.bindNull(57)
            statement.bindNull(58)
            statement.bindNull(59)
            statement.bindNull(60)
            statement.bindNull(61)
            statement.bindNull(62)
            statement.bindNull(63)
            statement.bindNull(64)
            statement.bindNull(65)
            statement.bindNull(66)
            statement.bindNull(67)
            statement.bindNull(68)
            statement.bindNull(69)
            statement.bindNull(70)
            statement.bindNull(71)
            statement.bindNull(72)
            statement.bindNull(73)
            statement.bindNull(74)
            statement.bindNull(75)
        }
        // link fills 76–97: url, title, description and domain take 76–79, followed by its thumb
        // at 80–97.
        val link = entity.link
        if (link != null) {
            if (link.url == null) {
                statement.bindNull(76)
            } else {
                statement.bindText(76, link.url)
            }
            if (link.title == null) {
                statement.bindNull(77)
            } else {
                statement.bindText(77, link.title)
            }
            if (link.description == null) {
                statement.bindNull(78)
            } else {
                statement.bindText(78, link.description)
            }
            if (link.domain == null) {
                statement.bindNull(79)
            } else {
                statement.bindText(79, link.domain)
            }
            // The link thumb occupies 80–97, the top-level layout shifted by 71; for example, its
            // width is at 81.
            val thumb_3: Embeds.DBThumb? = link.thumb
            if (thumb_3 != null) {
                if (thumb_3.uuid == null) {
                    statement.bindNull(80)
                } else {
                    statement.bindText(80, thumb_3.uuid!!)
                }
                if (thumb_3.width == null) {
                    statement.bindNull(81)
                } else {
                    statement.bindLong(81, thumb_3.width!!.toLong())
                }
                if (thumb_3.height == null) {
                    statement.bindNull(82)
                } else {
                    statement.bindLong(82, thumb_3.height!!.toLong())
                }
                if (thumb_3.type == null) {
                    statement.bindNull(83)
                } else {
                    statement.bindText(83, thumb_3.type!!)
                }
                if (thumb_3.color == null) {
                    statement.bindNull(84)
                } else {
                    statement.bindText(84, thumb_3.color!!)
                }
                if (thumb_3.previewBase64 == null) {
                    statement.bindNull(85)
                } else {
                    statement.bindText(85, thumb_3.previewBase64)
                }
                if (thumb_3.duration == null) {
                    statement.bindNull(86)
                } else {
                    statement.bindDouble(86, thumb_3.duration!!)
                }
                // The link thumb's hasAudio goes in column 87, using the same null/1/0 mapping as
                // elsewhere.
                val _tmp_4: Int? = thumb_3.hasAudio?.let { if (it) 1 else 0 }
                if (_tmp_4 == null) {
                    statement.bindNull(87)
                } else {
                    statement.bindLong(87, _tmp_4.toLong())
                }
                if (thumb_3.bitrate == null) {
                    statement.bindNull(88)
                } else {
                    statement.bindLong(88, thumb_3.bitrate!!.toLong())
                }
                if (thumb_3.size == null) {
                    statement.bindNull(89)
                } else {
                    statement.bindLong(89, thumb_3.size!!.toLong())
                }
                if (thumb_3.andropovType == null) {
                    statement.bindNull(90)
                } else {
                    statement.bindText(90, thumb_3.andropovType!!)
                }
                // The link-thumb service takes 91–93, with its data at 94–97.
                val extService_4 = thumb_3.extService
                if (extService_4 != null) {
                    if (extService_4.name == null) {
                        statement.bindNull(91)
                    } else {
                        statement.bindText(91, extService_4.name)
                    }
                    if (extService_4.id == null) {
                        statement.bindNull(92)
                    } else {
                        statement.bindText(92, extService_4.id)
                    }
                    if (extService_4.mp4Url == null) {
                        statement.bindNull(93)
                    } else {
                        statement.bindText(93, extService_4.mp4Url)
                    }
                    val data_4 = extService_4.data
                    if (data_4 != null) {
                        if (data_4.name == null) {
                            statement.bindNull(94)
                        } else {
                            statement.bindText(94, data_4.name)
                        }
                        if (data_4.oId == null) {
                            statement.bindNull(95)
                        } else {
                            statement.bindText(95, data_4.oId)
                        }
                        if (data_4.vId == null) {
                            statement.bindNull(96)
                        } else {
                            statement.bindText(96, data_4.vId)
                        }
                        if (data_4.hash == null) {
                            statement.bindNull(97)
                        } else {
                            statement.bindText(97, data_4.hash)
                        }
                    } else {
                        statement.bindNull(94)
                        statement.bindNull(95)
                        statement.bindNull(96)
                        statement.bindNull(97)
                    }
                } else {
                    statement.bindNull(91)
                    statement.bindNull(92)
                    statement.bindNull(93)
                    statement.bindNull(94)
                    statement.bindNull(95)
                    statement.bindNull(96)
                    statement.bindNull(97)
                }
            } else {
                // A link without a thumb keeps its values in 76–79 and binds 80–97 as NULL.
                statement.bindNull(80)
                statement.bindNull(81)
                statement.bindNull(82)
                statement.bindNull(83)
                statement.bindNull(84)
                statement.bindNull(85)
                statement.bindNull(86)
                statement.bindNull(87)
                statement.bindNull(88)
                statement.bindNull(89)
                statement.bindNull(90)
                statement.bindNull(91)
                statement.bindNull(92)
                statement.bindNull(93)
                statement.bindNull(94)
                statement.bindNull(95)
                statement.bindNull(96)
                statement.bindNull(97)
            }
        } else {
            // No link: all 22 link columns from 76 to 97 are NULL.
            statement.bindNull(76)
            statement.bindNull(77)
            statement.bindNull(78)
            statement.bindNull(79)
            statement.bindNull(80)
            statement.bindNull(81)
            statement.bindNull(82)
            statement.bindNull(83)
            statement.bindNull(84)
            statement.bindNull(85)
            statement.bindNull(86)
            statement.bindNull(87)
            statement.bindNull(88)
            statement.bindNull(89)
            statement.bindNull(90)
            statement.bindNull(91)
            statement.bindNull(92)
            statement.bindNull(93)
            statement.bindNull(94)
            statement.bindNull(95)
            statement.bindNull(96)
            statement.bindNull(97)
        }
        // social fills 98–111 with flat fields only; it has no nested thumb or service.
        val social = entity.social
        if (social != null) {
            if (social.text == null) {
                statement.bindNull(98)
            } else {
                statement.bindText(98, social.text)
            }
            if (social.url == null) {
                statement.bindNull(99)
            } else {
                statement.bindText(99, social.url)
            }
            if (social.avatar == null) {
                statement.bindNull(100)
            } else {
                statement.bindText(100, social.avatar)
            }
            if (social.name == null) {
                statement.bindNull(101)
            } else {
                statement.bindText(101, social.name)
            }
            if (social.username == null) {
                statement.bindNull(102)
            } else {
                statement.bindText(102, social.username)
            }
            // time is converted with toLong into the INTEGER column 103.
            if (social.time == null) {
                statement.bindNull(103)
            } else {
                statement.bindLong(103, social.time.toLong())
            }
            if (social.profileLink == null) {
                statement.bindNull(104)
            } else {
                statement.bindText(104, social.profileLink)
            }
            // verified uses the same null/1/0 mapping, so a null verified is stored as NULL rather
            // than as 0.
            val _tmp_5: Int? = social.verified?.let { if (it) 1 else 0 }
            if (_tmp_5 == null) {
                statement.bindNull(105)
            } else {
                statement.bindLong(105, _tmp_5.toLong())
            }
            // likesCount and commentsCount are bound with no null branch, so whenever social is
            // present they always get a number; for example, 0 likes is stored as 0, not NULL.
            // They become NULL only when the whole social object is absent, as in the else branch
            // below.
            statement.bindLong(106, social.likesCount.toLong())
            statement.bindLong(107, social.commentsCount.toLong())
            // viewsCount is bound as text, unlike the two integer counts above, so its string is
            // stored exactly as held.
            if (social.viewsCount == null) {
                statement.bindNull(108)
            } else {
                statement.bindText(108, social.viewsCount)
            }
            if (social.media == null) {
                statement.bindNull(109)
            } else {
                statement.bindText(109, social.media)
            }
            if (social.quotedPostAuthorName == null) {
                statement.bindNull(110)
            } else {
                statement.bindText(110, social.quotedPostAuthorName)
            }
            if (social.quotedPostUrl == null) {
                statement.bindNull(111)
            } else {
                statement.bindText(111, social.quotedPostUrl)
            }
        } else {
            statement.bindNull(98)
            statement.bindNull(99)
            statement.bindNull(100)
            statement.bindNull(101)
            statement.bindNull(102)
            statement.bindNull(103)
            statement.bindNull(104)
            statement.bindNull(105)
            // likesCount and commentsCount never receive NULL while social exists, but they are
            // NULL here because there is no social object to read.
            statement.bindNull(106)
            statement.bindNull(107)
            statement.bindNull(108)
            statement.bindNull(109)
            statement.bindNull(110)
            statement.bindNull(111)
        }
        // WHERE parameters 112–115 follow the SET list and must match the WHERE clause's order:
        // id, commentId, mId, inAppTagName. That order differs from the SET list, where the same
        // columns sit at 4, 3, 1 and 6. If no row matches all four, the update changes nothing.
        statement.bindLong(112, entity.id.toLong())
        statement.bindLong(113, entity.commentId.toLong())
        statement.bindText(114, entity.mId)
        statement.bindText(115, entity.inAppTagName)
    }
}
