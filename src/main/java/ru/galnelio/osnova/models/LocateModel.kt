/*
 * Pairs an entity id with the kind of entity it points to.
 */
package ru.galnelio.osnova.models

data class LocateModel(
	val type: TYPE,
	val entityId: Long
) {
    enum class TYPE {
        SECTION,
        COMPANY,
        STATICPAGE,
        USER,
        COMMUNITY,
        BLOG,
        ENTRY
    }
}
