package ru.galnelio.osnova.util.contracter

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Contracter: convenient wrapper over the Activity Result API.
 *
 * @param fragment The fragment this Contracter belongs to
 * @param listener Callbacks from permission requests and intent launches
 * @param permission Permissions to request
 */
class Contracter(
    private val fragment: Fragment,
    listener: Listener,
    vararg permission: String
) {
    interface Listener {
        fun onPermissionsResult(result: Map<String, Boolean>)
        /**
         * The default no-op lets permission-only listeners skip this.
         */
        fun onContentSelected(uri: Uri?) {}
    }

    /**
     * Copies the vararg into a list.
     */
    val permissions = ArrayList<String>().apply { permission.forEach { add(it) } }

    /**
     * Registration runs in property initializers, so a Contracter must be built before the
     * fragment is created; registering later throws.
     */
    private val contentLauncher = fragment.registerForActivityResult(
        MediaResultContract(),
        { uri -> fragment.lifecycleScope.launch { ContentSelection(listener, uri)() } }
    )

    val permissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        { result -> listener.onPermissionsResult(result) }
    )
}
