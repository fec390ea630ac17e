package ru.galnelio.osnova.ktx

import android.content.Context

import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage

// Convenience method to openLink with respecting the stored custom tabs preference
fun openLinkRespectingSettings(context: Context, url: String, action: LinkAction = LinkAction.NORMAL) {
    // The preference is read through the application context, while the original context is passed
    // on so an Activity can open a Custom Tab.
    val appContext = context.applicationContext
    val storage = SharedPreferenceStorage(appContext)
    openLink(context, url, action, storage.appChromeCustomTabs)
}
