/*
 * Pairs each complaint reason with a numeric id and the string resource for its label; ids run 1
 * to 8 in declaration order, with OTHER last.
 */
package ru.galnelio.osnova.util

import ru.galnelio.osnova.R

enum class ComplaintReasons(val reasonId: Int, val stringRes: Int) {
    SPAM(1, R.string.complaint_reason_spam),
    INSULT(2, R.string.complaint_reason_insult),
    BREAKING_THE_LAW(3, R.string.complaint_reason_breaking_the_law),
    PORNOGRAPHY(4, R.string.complaint_reason_pornography),
    VIOLENCE(5, R.string.complaint_reason_violence),
    COPYRIGHT(6, R.string.complaint_reason_copyright),
    DECEPTION(7, R.string.complaint_reason_deception),
    OTHER(8, R.string.complaint_reason_other),
}
