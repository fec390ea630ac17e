/*
 * Rating option data; selected sits outside the constructor, so equals, hashCode and copy ignore
 * it.
 */
package ru.galnelio.libs_cloudtips.models

data class RatingComponent(
    val id: String?,
    val title: String?,
    val image: String?
) {
    var selected = false
}
