/*
 * Builds the localized error shown when replying is refused because of a ban, inserting a
 * community or blog phrase into a shared template.
 */
package ru.galnelio.osnova.mvvm.model.entry

import android.content.Context
import ru.galnelio.dtf.R
import ru.galnelio.osnova.db.entities.DBSubsite

object SubsiteTypeHelper {
    fun getBannedReplyMessage(context: Context, type: DBSubsite.SubsiteSubType?): String {
        // The when has no else branch, so adding a subtype forces a choice here; null and all
        // non-community subtypes get the blog phrase.
        val typeString = when (type) {
            DBSubsite.SubsiteSubType.COMMUNITY -> context.getString(R.string.comments_reply_error_banned_in_community)
            DBSubsite.SubsiteSubType.BLOG, DBSubsite.SubsiteSubType.PERSONAL_BLOG, DBSubsite.SubsiteSubType.COMPANY,
            null -> context.getString(R.string.comments_reply_error_banned_in_blog)
        }
        return context.getString(R.string.comments_reply_error_banned, typeString)
    }
}
