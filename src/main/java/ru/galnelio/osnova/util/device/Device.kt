/*
 * Builds a user-agent string from package info, OS build fields, the default locale and the real
 * display size, and answers two checks based on API level and manufacturer. getUserAgent gathers
 * values into a string-keyed map inside a try block, then reads selected keys back into a fixed
 * format. Any exception while gathering yields an empty string. The Xiaomi check feeds the
 * scoped-storage decision, so both depend on Build.MANUFACTURER matching the enum label exactly.
 */
package ru.galnelio.osnova.util.device

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.Locale
import javax.inject.Inject

class Device @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Manufacturer labels are compared with Build.MANUFACTURER by exact, case-sensitive string
     * equality.
     */
    enum class Names(val label: String) {
        ACER("Acer"),
        ALCATEL("Alcatel"),
        BLACKBERRY("BlackBerry"),
        BQ("BQ"),
        HTC("HTC"),
        HUAWEI("Huawei"),
        GOOGLE("Google"),
        LENOVO("Lenovo"),
        LG("LG"),
        MOTOROLA("Motorola"),
        NOKIA("Nokia"),
        ONEPLUS("OnePlus"),
        OPPO("Oppo"),
        PANASONIC("Panasonic"),
        SAMSUNG("Samsung"),
        SONY("Sony"),
        XIAOMI("Xiaomi"),
        ZTE("ZTE")
    }

    fun getUserAgent(): String {
        val keyProjectName = "project_name"
        val keyAppVersion = "app_version"
        val keyAppVersionShort = "app_version_short"
        val keyAppBuild = "app_build"
        val keyDeviceOS = "device_os"
        val keyDeviceOSVersion = "device_os_version"
        val keyDeviceLocale = "device_locale"
        val keyDeviceName = "device_name"
        val keyBuildType = "build_type"
        val keyDeviceScreenHeight = "device_screen_height"
        val keyDeviceScreenWidth = "device_screen_width"

        // An exception from the package lookup, the window service cast or the metrics call makes
        // the whole map null, and the method then returns an empty string.
        val userAgent = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics().apply {
                // getRealMetrics reports the full display size including system bars, not just the
                // area available to the app.
                windowManager.defaultDisplay.getRealMetrics(this)
            }

            // longVersionCode exists from API 28; older devices fall back to the deprecated int
            // versionCode.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toString()
            }

            mapOf(
                keyProjectName to "dtf",
                keyAppVersion to (packageInfo.versionName ?: "0"),
                keyAppVersionShort to "3.8.4",
                keyAppBuild to versionCode,
                keyDeviceOS to "Android",
                keyDeviceOSVersion to Build.VERSION.RELEASE,
                keyDeviceLocale to Locale.getDefault().toString(),
                keyDeviceName to Build.MODEL,
                keyBuildType to "release",
                keyDeviceScreenHeight to displayMetrics.heightPixels.toString(),
                keyDeviceScreenWidth to displayMetrics.widthPixels.toString()
            )
        } catch (e: Exception) {
            null
        }

        // Ten placeholders filled in order, for example "dtf-app/1.2 (457) (Google, Pixel 7;
        // Android/13; en_US; 1080x2400)" for a 1080-wide, 2400-high screen.
        val userAgentFormat = "%s-app/%s (%s) (%s, %s; %s/%s; %s; %sx%s)"

        val deviceOSMark = "${Build.MANUFACTURER}"

        return if (userAgent != null) {
            val projectName = userAgent[keyProjectName]
            val appVersion = userAgent[keyAppVersion]
            val deviceOS = userAgent[keyDeviceOS]
            val deviceOSVersion = userAgent[keyDeviceOSVersion]
            val deviceLocale = userAgent[keyDeviceLocale]
            val deviceName = userAgent[keyDeviceName]
            val deviceScreenHeight = userAgent[keyDeviceScreenHeight]
            val deviceScreenWidth = userAgent[keyDeviceScreenWidth]

            // Width is passed before height, so the size reads as width x height.
            String.format(
                userAgentFormat,
                projectName, appVersion, 457, deviceOSMark, deviceName, deviceOS, deviceOSVersion, deviceLocale, deviceScreenWidth, deviceScreenHeight
            )
        } else {
            ""
        }
    }

    /**
     * True from Android 10 on, except on devices whose manufacturer string equals "Xiaomi".
     */
    fun isScopedStorageNeeded() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isXiaomi()

    fun isXiaomi() = Build.MANUFACTURER == Names.XIAOMI.label
}
