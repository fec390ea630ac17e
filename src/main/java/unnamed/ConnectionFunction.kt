/*
 * Packs up to three captured values and a caseIndex into one function object. Cases 0 and 1 pass
 * the string tag, the number and the CommentsDao_Impl, together with the incoming
 * SQLiteConnection, to a statement helper or a query helper. Any other case reports a footer click
 * for the pojo's id and the number.
 */
package unnamed

import android.view.View
import androidx.sqlite.SQLiteConnection
import ru.galnelio.osnova.db.dao.CommentsDao_Impl
import ru.galnelio.osnova.db.pojo.EntryPojoMini
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem

class ConnectionFunction(
	val first: Any?,
	val number: Long,
	val second: Any?,
	val caseIndex: Int
) : (Any?) -> Any? {

	/**
	 * Always builds case 0, so invoking it runs the statement helper.
	 */
	constructor(number: Long, first: String, second: CommentsDao_Impl) :
			this(first, number, second, 0)

	override fun invoke(it: Any?): Any? {
		when (caseIndex) {
			0 -> {
				val tag = first as String
				val comment_host = second as CommentsDao_Impl
				val connection = it as SQLiteConnection
				return CommentsDao_Impl.runStatementWithId(tag, number, comment_host, connection)
			}
			1 -> {
				val tag = first as String
				val comment_host = second as CommentsDao_Impl
				val connection = it as SQLiteConnection
				return CommentsDao_Impl.runQueryWithId(tag, number, comment_host, connection)
			}
			else -> {
				val listener = first as EntryFeedFooterListItem.Listener
				val pojo = second as EntryPojoMini

				it as View
				listener.onFooterClick(pojo.id, number)
				return Unit
			}
		}
	}

}
