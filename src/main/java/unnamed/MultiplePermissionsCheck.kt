/*
 * Answers permission questions about one accompanist multiple-permission state, chosen by mode: 0
 * lists the permissions not yet granted, 1 reports whether every permission is granted or none is
 * revoked, and others whether a rationale should be shown.
 */
package unnamed

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
class MultiplePermissionsCheck(
    val permissionsState: MutableMultiplePermissionsState,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        // Returns a List rather than a Boolean, so callers must cast the Any result to match the
        // mode.
        0 -> permissionsState
            .permissions
            .filterNot { permission ->
                permission.status == PermissionStatus.Granted
            }
        1 ->
            with(permissionsState.permissions) {
                when {
                    all { permission -> permission.status.isGranted } -> true
                    permissionsState.revokedPermissions.isEmpty() -> true
                    else -> false
                }
            }
        else ->
            with(permissionsState.permissions) {
                // At least one needs a rationale and none is denied without one
                when {
                    none { permission -> permission.status.shouldShowRationale } -> false
                    // Example: one permission needing a rationale plus one granted gives true;
                    // adding one denied without a rationale gives false.
                    all { permission -> permission.status.isGranted || permission.status.shouldShowRationale } -> true
                    else -> false
                }
            }
    }
}
