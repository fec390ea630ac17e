/*
 * Picasso callback that clears the view model's loading flag on either outcome, and on success
 * also saves the current subsite with the loaded url as its cover.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.ktx.setLiveDataValue
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.util.picasso.PicassoCallback

class SubsiteImageCallback(
    private val fragment: SubsiteFragment,
    private val imageUrl: String
) : PicassoCallback {
    override fun onSuccess() {
        fragment.vm.loadingEvents.setLiveDataValue(false)
        // Stores the current subsite with the freshly loaded image url
        fragment.auth.updateSubsite(fragment.vm.subsiteLiveData.value?.copy(
            cover = imageUrl
        ))
    }

    /**
     * An error only clears the loading flag and leaves the stored subsite unchanged.
     */
    override fun onError(e: Exception) = fragment.vm.loadingEvents.setLiveDataValue(false)
}
