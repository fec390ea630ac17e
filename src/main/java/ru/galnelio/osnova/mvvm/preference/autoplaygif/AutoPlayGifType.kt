package ru.galnelio.osnova.mvvm.preference.autoplaygif

/**
 * Fixed set of autoplay choices. Each choice is a single object, so the string value is the only
 * per-choice data.
 */
sealed class AutoPlayGifType(val value: String) {

    // The values are the distinct strings "0", "1" and "2". Any lookup from a stored string must
    // match them exactly.
    data object Always : AutoPlayGifType("0")

    data object WifiOnly : AutoPlayGifType("1")

    data object Never : AutoPlayGifType("2")

    companion object {
        /**
         * An unknown stored value falls back to Always, the storage default "0".
         */
        fun fromId(value: String): AutoPlayGifType = when (value) {
            WifiOnly.value -> WifiOnly
            Never.value -> Never
            else -> Always
        }
    }
}
