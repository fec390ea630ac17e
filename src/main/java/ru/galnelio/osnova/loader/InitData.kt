package ru.galnelio.osnova.loader

import java.util.UUID

class InitData(
    val flagA: Boolean,
    val flagB: Boolean,
    val flagC: Boolean,
    val flagD: Boolean,
    val flagE: Boolean
) {
    /**
     * A fresh random value per instance, so two separately built instances with the same flags
     * compare unequal.
     */
    val summary = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InitData

        if (flagA != other.flagA) return false
        if (flagB != other.flagB) return false
        if (flagC != other.flagC) return false
        if (flagD != other.flagD) return false
        if (flagE != other.flagE) return false
        if (summary != other.summary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = flagA.hashCode()
        result = 31 * result + flagB.hashCode()
        result = 31 * result + flagC.hashCode()
        result = 31 * result + flagD.hashCode()
        result = 31 * result + flagE.hashCode()
        result = 31 * result + summary.hashCode()
        return result
    }
}
