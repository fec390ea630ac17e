/*
 * Holds one link record decoded with kotlinx.serialization; every field is nullable and defaults
 * to null when the input leaves it out.
 */
package ru.galnelio.libs_cloudtips.network.models

import kotlinx.serialization.Serializable

/**
 * The two ids are private, so callers reach them only through getLayoutId, which returns null when
 * neither id is present.
 */
@Serializable
data class LinkData(
    private val layoutId: String? = null,
    private val shortId: String? = null,
    val default: Boolean? = null,
    val disabled: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val text: String? = null,
    val paymentLink: String? = null,
    val backgroundId: String? = null,
    val backgroundUrl: String? = null,
    val qrLink: String? = null,
    val placeId: String? = null,
) {
    // Falls back to the short id when no layout id was sent
    fun getLayoutId(): String? = layoutId ?: shortId
}
