/*
 * Holds one reaction asset: its id, FREE or PLUS tier, static and optional animated UUIDs, and
 * sort order. Equality, hashing and text form are written by hand over all five properties, so
 * instances with equal values compare and hash alike.
 */
package ru.galnelio.domain_reaction.model

import java.util.Locale

class ReactionAssetModel(
  val id: Int,
  val type: Type,
  val staticUuid: String,
  val animatedUuid: String?,
  val order: Int
) {
  enum class Type {
    FREE,
    PLUS;

    companion object {
      fun fromName(name: String): Type {
        // Uppercasing with Locale.ROOT makes "plus" map to PLUS whatever the device locale is. Any
        // name that is neither FREE nor PLUS makes valueOf throw IllegalArgumentException.
        return Type.valueOf(name.uppercase(Locale.ROOT))
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReactionAssetModel) return false

    if (id != other.id) return false
    if (type != other.type) return false
    if (staticUuid != other.staticUuid) return false
    if (animatedUuid != other.animatedUuid) return false
    return order == other.order
  }

  override fun hashCode(): Int {
    var result = id
    result = 31 * result + type.hashCode()
    result = 31 * result + staticUuid.hashCode()
    // A null animatedUuid adds 0, which stays consistent with equals treating two nulls as equal.
    result = 31 * result + (animatedUuid?.hashCode() ?: 0)
    result = 31 * result + order
    return result
  }

  override fun toString(): String {
    return "ReactionAssetModel(id=$id, type=$type, staticUuid=$staticUuid, animatedUuid=$animatedUuid, order=$order)"
  }
}
