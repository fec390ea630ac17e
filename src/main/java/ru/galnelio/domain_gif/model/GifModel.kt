package ru.galnelio.domain_gif.model

import java.util.ArrayList

/**
 * items is a mutable ArrayList, so changing it changes the hash. Don't mutate it while the model
 * is in a hashed collection.
 */
data class GifModel(
    val next: String,
    val items: ArrayList<GifItemModel>
) {

    // Hashing and printing follow the order items, next
    override fun hashCode(): Int {
        return items.hashCode() * 31 + next.hashCode()
    }

    override fun toString(): String {
        return "GifModel(items=$items, next=$next)"
    }
}
