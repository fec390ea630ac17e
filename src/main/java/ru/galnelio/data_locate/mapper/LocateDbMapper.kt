/*
 * Turns a stored locate row back into a LocateModel. The row's type string picks the case, and for
 * types that carry data, the JSON blob written by LocateDbProvider is decoded into the matching
 * DTO, whose ids fill the model. UNDEFINED and PLUS never read the blob.
 */
package ru.galnelio.data_locate.mapper

import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.galnelio.core_model.locate.LocateModel
import ru.galnelio.core_utils.mapper.Mapper
import ru.galnelio.osnova.db.entities.LocateDb
import ru.galnelio.osnova.sdk.model.LocateDto

class LocateDbMapper @Inject constructor(
    private val json: Json
) : Mapper<LocateDb, LocateModel> {
    override fun convert(db: LocateDb): LocateModel {
        return LocateModel(
            data = when (LocateDto.Type.fromName(db.type)) {
                LocateDto.Type.UNDEFINED -> LocateModel.Data.None
                LocateDto.Type.POST -> LocateModel.Data.Post(parsePost(db).id)
                LocateDto.Type.COMMENT -> parseComment(db).let { comment ->
                    LocateModel.Data.Comment(
                        id = comment.commentId,
                        postId = comment.post.id
                    )
                }
                LocateDto.Type.COMMUNITY -> LocateModel.Data.User(parseSubsite(db).id)
                LocateDto.Type.USER -> LocateModel.Data.User(parseSubsite(db).id)
                LocateDto.Type.BLOG -> LocateModel.Data.User(parseSubsite(db).id)
                LocateDto.Type.SECTION -> LocateModel.Data.User(parseSubsite(db).id)
                LocateDto.Type.STATIC_PAGE -> LocateModel.Data.Post(parseSubsite(db).id)
                LocateDto.Type.COMPANY -> LocateModel.Data.User(parseSubsite(db).id)
                LocateDto.Type.PLUS -> LocateModel.Data.Plus
            }
        )
    }

    /**
     * Each parse helper throws IllegalArgumentException when the blob is null, and a serialization
     * exception when the JSON does not fit the DTO, so a row whose type and blob disagree makes
     * convert fail rather than yield a default.
     */
    private fun parseComment(db: LocateDb): LocateDto.Comment {
        return json.decodeFromString(requireNotNull(db.dataBlob))
    }

    private fun parsePost(db: LocateDb): LocateDto.Post {
        return json.decodeFromString(requireNotNull(db.dataBlob))
    }

    private fun parseSubsite(db: LocateDb): LocateDto.Subsite {
        return json.decodeFromString(requireNotNull(db.dataBlob))
    }

}
