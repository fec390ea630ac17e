/*
 * True only when a comment is ignored and not peeked. Null flags count as false.
 */
package ru.galnelio.osnova.ext

import ru.galnelio.osnova.db.pojo.CommentPOJO

val CommentPOJO.isHiddenAsIgnored: Boolean
    get() = isIgnored == true && isPeekIgnoredComment != true
