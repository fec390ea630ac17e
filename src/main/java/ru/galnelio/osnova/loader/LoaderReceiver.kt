package ru.galnelio.osnova.loader

/**
 * What a list shown from a Loader can ask of it.
 */
interface LoaderReceiver {
    /**
     * The shown list has been updated; loadAround asks to look past the loaded window.
     */
    fun onAdapterUpdate(loadAround: Boolean)

    fun refresh()

    fun reload()

    fun retry()
}
