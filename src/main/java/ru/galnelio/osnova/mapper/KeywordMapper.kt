/*
 * Turns an API KeywordDto into a DBKeyword row, keeping only its text.
 */
package ru.galnelio.osnova.mapper

import javax.inject.Inject
import ru.galnelio.osnova.db.entities.DBKeyword
import ru.galnelio.osnova.sdk.model.KeywordDto

class KeywordMapper @Inject constructor(): Mapper<KeywordDto, DBKeyword> {
	override fun convert(data: KeywordDto): DBKeyword {
		return DBKeyword(
			text = data.text
		)
	}
}
