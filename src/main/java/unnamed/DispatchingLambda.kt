/*
 * Implements one untyped function whose fixed mode picks a small conversion or side effect:
 * reading ids, building mention models from regex matches, hiding or showing a view, or reading a
 * comment view's element or a UI state's class. No state is kept besides the mode, so one instance
 * always does the same thing.
 */
package unnamed

import android.view.View
import ru.galnelio.osnova.mvvm.companies.CompaniesViewModel
import ru.galnelio.osnova.mvvm.companies.model.CompanyCategoryUiModel
import ru.galnelio.osnova.view.listitem.comment.view.CommentView
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemState
import ru.galnelio.osnova.view.widget.comment.model.MentionTag
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch

/**
 * Each mode selects one behaviour. value must have the type that branch casts to, or a
 * ClassCastException is thrown. Any other mode does nothing.
 */
public class DispatchingLambda(
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
              2 -> Unit
              6 -> 
                (value as CompanyCategoryUiModel).id
              7 -> Unit
              10 -> Unit
              11 -> Unit
              12 -> Unit
              13 -> {
                val match = value as MatchResult
                // Group 1 must parse as a Long. A non-numeric id makes the whole result null
                // rather than throwing.
                val id = match.groupValues[1].toLongOrNull()
                if (id != null) {
                    // A blank or empty second group becomes a null name.
                    val name = match.groupValues[2].takeIf { it.isNotBlank() }
                    // MatchResult.range is inclusive, so last + 1 turns it into an end-exclusive
                    // offset: a match over indices 4..9 gives 4 and 10. The regex needs at least
                    // three groups.
                    MentionTag(id, name, match.groupValues[3], IntRange(match.range.first, match.range.last + 1))
                } else {
                    null
                }
              }
              14 -> {
                val match = value as MatchResult
                // Keeps only group 1, with start and end-exclusive offsets, as in mode 13.
                MentionTextMatch(match.groupValues[1], match.range.first, match.range.last + 1)
              }
              15 -> {
                val match = value as MatchResult
                MentionTextMatch(match.groupValues[1], match.range.first, match.range.last + 1)
              }
              // Visibility branches return Unit, because setVisibility has no result.
              16 -> (value as android.view.View).setVisibility(View.GONE)
              17 -> (value as android.view.View).setVisibility(View.GONE)
              18 -> (value as android.view.View).setVisibility(View.VISIBLE)
              19 -> (value as android.view.View).setVisibility(View.VISIBLE)
              20 -> (value as android.view.View).setVisibility(View.VISIBLE)
              21 -> (value as android.view.View).setVisibility(View.VISIBLE)
              22 -> (value as android.view.View).setVisibility(View.GONE)
              23 -> 
                (value as CommentView<*>).getElement()
              25 -> 
                (value as CompaniesViewModel.UiState)::class
              26 -> 
                (value as SubsiteItemState).id
              else -> Unit
        }
    }
}
