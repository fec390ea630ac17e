/*
 * Stores a fetched Rating in the database under a tag the caller gives, and exposes it back as
 * LiveData. saveRatings first clears the rating and subsite rows for that tag. It then maps every
 * tab into rating rows and every subsite into one subsite row, and inserts both batches. Each row
 * is stamped with the tag, and the tag is combined with the subsite id into a unique key.
 */
package ru.galnelio.osnova.storage

import androidx.lifecycle.LiveData

import javax.inject.Inject

import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.db.dao.RatingDao
import ru.galnelio.osnova.db.dao.SubsiteDao
import ru.galnelio.osnova.db.entities.DBRating
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.RatingPOJO
import ru.galnelio.osnova.mapper.RatingTabMapper
import ru.galnelio.osnova.mapper.SubsiteV2Mapper
import ru.galnelio.osnova.sdk.model.Rating
import ru.galnelio.osnova.sdk.model.SubsiteV2

class RatingsRepo @Inject constructor(
    database: AppDatabase,
    private val ratingDao: RatingDao,
    private val subsiteDao: SubsiteDao,
    private val ratingTabMapper: RatingTabMapper,
    private val subsiteV2Mapper: SubsiteV2Mapper,
): Repo<RatingDao>(database) {
    private fun buildTabRatings(tab: Rating.Tab, tag: String): List<DBRating> {
        return ratingTabMapper.convert(tab).map {
            it.inAppTagName = tag
            it.inAppUniqueTag = buildUniqueTag(it.subsiteId, tag)
            it
        }
    }

    private fun buildSubsite(subsiteV2: SubsiteV2, position: Int, tag: String): DBSubsite {
        return subsiteV2Mapper.convert(subsiteV2).also {
            it.inAppUniqueTag = buildUniqueTag(subsiteV2.id, tag)
            it.inAppTagName = tag
            // The position is the index in rating.subsites, so list order survives storage.
            it.inAppPosition = position
            it.inAppDataType = 2
            it.inAppSaveForever = true
        }
    }

    /**
     * Plain concatenation with no separator: id 12 with tag "top" gives "12top", and a null id
     * gives "nulltop".
     */
    private fun buildUniqueTag(id: Int?, tag: String): String {
        return "${id}${tag}"
    }

    fun observeRatings(tag: String, tabTag: String): LiveData<List<RatingPOJO>> {
        return ratingDao.observeRatings(tag, tabTag)
    }

    suspend fun saveRatings(rating: Rating, tag: String) {
        // Clearing both tables for this tag first means a new save replaces the old data for the
        // tag instead of merging with it.
        ratingDao.deleteByKey(tag)
        subsiteDao.deleteByKey(tag)
        val ratings: MutableList<DBRating> = mutableListOf()
        val subsites: MutableList<DBSubsite> = mutableListOf()

        rating.tabs.forEach {
            ratings.addAll(buildTabRatings(it, tag))
        }
        rating.subsites.forEachIndexed { index, subsiteV2 ->
            subsites.add(buildSubsite(subsiteV2, index, tag))
        }

        ratingDao.insertAll(ratings)
        subsiteDao.insertAll(subsites)
    }
}
