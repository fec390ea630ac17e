package ru.galnelio.libs_cloudtips.helpers

/**
 * Banks that pay through the Faster Payments System (SBP).
 */
object SbpHelper {

    /**
     * One bank of the SBP list: its name, logo URL and the app that pays for it.
     */
    data class SbpBank(
        val name: String?,
        val icon: String?,
        val packageName: String?,
        val schema: String?
    )
}
