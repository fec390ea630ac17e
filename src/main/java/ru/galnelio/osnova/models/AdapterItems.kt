/*
 * Pairs a list with an integer tag and an itemAnimator flag, and compares, hashes and prints by
 * all of them; the mask constructor fills in defaults, so mask 12 gives tag -1 and itemAnimator
 * false, while mask 0 keeps the given tag and gives itemAnimator true.
 */
package ru.galnelio.osnova.models

class AdapterItems(
    val tag: Int,
    val list: ArrayList<*>,
    val itemAnimator: Boolean
) {
    /**
     * Fixed at true for every instance, so it appears in equals, hashCode and toString but never
     * tells two instances apart.
     */
    val diffUtil: Boolean = true

    // Bit 4 of defaultsMask selects itemAnimator's default, bit 8 selects tag's default (-1)
    constructor(list: ArrayList<*>, tag: Int, defaultsMask: Int) : this(
        if ((defaultsMask and 8) != 0) -1 else tag,
        list,
        (defaultsMask and 4) == 0
    )

    override fun equals(other: Any?) = this === other || other is AdapterItems && list == other.list && diffUtil == other.diffUtil && itemAnimator == other.itemAnimator && tag == other.tag

    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + diffUtil.hashCode()
        result = 31 * result + itemAnimator.hashCode()
        result = 31 * result + tag
        return result
    }

    override fun toString() = "AdapterItems(list=$list, diffUtil=$diffUtil, itemAnimator=$itemAnimator, tag=$tag)"
}
