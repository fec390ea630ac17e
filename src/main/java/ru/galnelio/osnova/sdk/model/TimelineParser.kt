/*
 * Parses a timeline's items once, during construction, into entry lists, a rating block and the
 * positions of special blocks. Each item's type picks a branch, and unknown types are ignored;
 * entry and flash data are turned back into text and parsed again as EntryV2, and items that fail
 * are dropped without error. Positions index the raw item list, not entries, with -1 meaning
 * absent. A null timeline leaves both lists empty and lastId and lastSortingValue at zero.
 */
package ru.galnelio.osnova.sdk.model

import com.google.gson.Gson

open class TimelineParser(val gson: Gson, timeline: Timeline?) {
    companion object {
        private const val TYPE_ENTRY = "entry"
        private const val TYPE_ONBOARDING = "onboarding"
        private const val TYPE_FLASH = "flash"
        private const val TYPE_RATING = "rating"
    }

    var onboardingPosition = -1
    var flashPosition = -1
    var boosterPosition = -1
    /**
     * These two keep fixed defaults; the parser never assigns them, and boosterPosition is never
     * set here either.
     */
    var subscribeBannerPosition = 10
    var rateBannerPosition = 13
    var ratingBlockPosition = -1

    var flash = arrayListOf<EntryV2>()
    var entries = arrayListOf<EntryV2>()
    var lastId = timeline?.lastId ?: 0
    var lastSortingValue = timeline?.lastSortingValue ?: 0.0
    var rating: Rating? = null

    init {
        timeline?.items?.forEachIndexed { index, item ->
            when (item.type) {
                TYPE_ENTRY -> {
                    val data = item.data
                    val entry = try {
                        gson.fromJson(data.toString(), EntryV2::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (entry != null) {
                        entries.add(entry)
                    }
                }
                TYPE_FLASH -> {
                    // Set before parsing, so a flash item that fails to parse still records its
                    // index; with several flash items the last index wins.
                    flashPosition = index
                    val data = item.data
                    val entry = try {
                        gson.fromJson(data.toString(), EntryV2::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (entry != null) {
                        flash.add(entry)
                    }
                }
                TYPE_ONBOARDING -> {
                    onboardingPosition = index
                }
                TYPE_RATING -> {
                    ratingBlockPosition = index
                    rating = try {
                        gson.fromJson(item.data.toString(), Rating::class.java)
                    } catch (e: Exception) {
                        // A failed rating parse resets the position so it never points at a block
                        // with no data.
                        ratingBlockPosition = -1
                        null
                    }
                }
            }
        }
    }
}
