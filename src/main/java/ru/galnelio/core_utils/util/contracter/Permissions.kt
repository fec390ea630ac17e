package ru.galnelio.core_utils.util.contracter

import android.Manifest
import android.os.Build

/**
 * Runtime permissions the app asks for, grouped by what they unlock. Media reads use the
 * per-type permissions from Android 13 on and external storage before it; writing to storage is
 * asked for only before Android 10.
 */
object Permissions {

    private val images: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private val videos: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private val audio: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private val storageAccess: Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> (images + videos).distinct().toTypedArray()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @JvmField val CAMERA: Array<String> = arrayOf(Manifest.permission.CAMERA)
    @JvmField val camera: Array<String> = CAMERA
    @JvmField val cameraPermissions: Array<String> = CAMERA
    @JvmField val CAMERA_PERMISSIONS: Array<String> = CAMERA

    @JvmField val READ_IMAGES: Array<String> = images
    @JvmField val photo: Array<String> = images
    @JvmField val imagePermissions: Array<String> = images
    @JvmField val video: Array<String> = videos

    @JvmField val imageAndVideoPermissions: Array<String> = (images + videos).distinct().toTypedArray()
    @JvmField val MEDIA: Array<String> = imageAndVideoPermissions
    @JvmField val media: Array<String> = imageAndVideoPermissions
    @JvmField val mediaPermissions: Array<String> = imageAndVideoPermissions

    @JvmField val STORAGE: Array<String> = storageAccess
    @JvmField val storage: Array<String> = storageAccess
    @JvmField val storagePermissions: Array<String> = storageAccess
    @JvmField val BASE_PERMISSIONS: Array<String> = storageAccess

    @JvmField val AUDIO_PERMISSIONS: Array<String> = audio
    @JvmField val audioPermissions: Array<String> = audio

    @JvmField val NOTIFICATIONS: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else emptyArray()

    /** What a post screen asks for: the camera and the media to attach. */
    @JvmField val permissions: Array<String> = (CAMERA + storageAccess).distinct().toTypedArray()
    @JvmField val neededPermissions: Array<String> = permissions

    /** Permissions named in the rationale shown after storage access is denied. */
    fun storageRationale(): Array<String> = storageAccess
}
