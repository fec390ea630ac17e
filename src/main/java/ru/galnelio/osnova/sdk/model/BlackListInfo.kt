/*
 * Holds five independent Int-keyed Boolean maps, each starting as a fresh empty HashMap.
 */
package ru.galnelio.osnova.sdk.model

data class BlackListInfo(
	val entries: HashMap<Int, Boolean> = HashMap(),
	val reports: HashMap<Int, Boolean> = HashMap(),
	val mutedAuthors: HashMap<Int, Boolean> = HashMap(),
	val mutedSubsites: HashMap<Int, Boolean> = HashMap(),
	val subscribedSubsites: HashMap<Int, Boolean> = HashMap()
)
