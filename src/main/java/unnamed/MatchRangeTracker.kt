package unnamed

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

// Records where the first match starts and where the latest match ends.
class MatchRangeTracker(
    val start: Ref.IntRef,
    val end: Ref.IntRef,
    val type: Int,
) : (MatchResult) -> String {

    override fun invoke(match: MatchResult): String {
        when (type) {
            else -> {
                // -1 marks "no match yet", so only the first match sets start.
                if (start.element == -1) start.element = match.range.first
                // end is exclusive. For matches at 2..4 and 7..9, start is 2 and end is 10.
                end.element = match.range.last + 1
            }
        }
        // Each match maps to an empty string, so used with Regex.replace it removes the text it
        // records.
        return ""
    }
}
