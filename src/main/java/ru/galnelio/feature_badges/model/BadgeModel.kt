/*
 * Describes a badge by id, type, a static uuid and an optional animated uuid.
 */
package ru.galnelio.feature_badges.model

data class BadgeModel(
    val id: String,
    val type: Type,
    val staticUuid: String,
    val animatedUuid: String?
) {

    enum class Type {
        PLUS,
        PRO,
        VERIFIED;

        fun toLowerCaseName(): String = name.lowercase()

        companion object {
            // Matching ignores case, so "pro" gives PRO, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            fun fromName(name: String): Type =
                valueOf(name.uppercase())
        }
    }
}
