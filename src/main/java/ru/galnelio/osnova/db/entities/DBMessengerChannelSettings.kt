/*
 * Pairs a channel key, chId, with a readBeforeTime value, and defines equality, hashing and text
 * output over both fields.
 */
package ru.galnelio.osnova.db.entities

data class DBMessengerChannelSettings(
    var chId: String,
    var readBeforeTime: Long
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DBMessengerChannelSettings) return false

    if (chId != other.chId) return false
    if (readBeforeTime != other.readBeforeTime) return false

    return true
  }

  /**
   * For example, if chId hashes to h and readBeforeTime is 5, the result is 31 * h + 5.
   */
  override fun hashCode(): Int {
    var result = chId.hashCode()
    result = 31 * result + readBeforeTime.hashCode()
    return result
  }

  override fun toString(): String {
    return "DBMessengerChannelSettings(chId=$chId, readBeforeTime=$readBeforeTime)"
  }
}
