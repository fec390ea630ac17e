package ru.galnelio.osnova.ktx

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent

import java.util.Locale

import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.toast.ktx.showToastById
import ru.galnelio.osnova.R
import ru.galnelio.osnova.util.chrome.CustomTabsHelper

/**
 * runCatching turns any failure of getString, such as an unknown resource id, into null.
 */
fun getStringOrNull(@StringRes id: Int, context: Context): String? = runCatching { context.getString(id) }.getOrNull()

/**
 * JUST_AN_URL always goes to an external app; NORMAL and CHROME_CUSTOM_TABS may use a Custom Tab
 * when the settings allow it.
 */
fun openLink(context: Context, url: String, action: LinkAction = LinkAction.NORMAL, respectSettings: Boolean = true) {
    when (action) {
        LinkAction.JUST_AN_URL -> openExternalLink(context, url)
        LinkAction.NORMAL, LinkAction.CHROME_CUSTOM_TABS -> {
            // Any one of these sends the link to an external app: a mailto link, no Custom Tabs
            // package from CustomTabsHelper, respectSettings false, or a context that is not an
            // Activity.
            if (url.startsWith("mailto:") || CustomTabsHelper.getPackageNameToUse(context) == null || !respectSettings || context !is Activity) {
                openExternalLink(context, url)
            } else {
                // Add the protocol if it's missing
                var newUrl: String = url

                if (!newUrl.contains("://") && !newUrl.startsWith("mailto:")) {
                    newUrl = "http://$newUrl"
                }

                // The Custom Tab uses the backgroundPrimary toolbar color, hides the URL bar on
                // scroll, shows the page title and offers sharing.
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(context.getColor(R.color.backgroundPrimary))
                    .setUrlBarHidingEnabled(true)
                    .setShowTitle(true)
                    .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                    .build()
                val intent = customTabsIntent.intent
                val uri = Uri.parse(newUrl)
                val openAsCustomTab = CustomTabsHelper.getPackageNameToUse(context)

                try {
                    if (openAsCustomTab == null) {
                        openLink(context, uri.toString(), LinkAction.NORMAL, true)
                        return
                    }

                    // Setting the package makes the Custom Tab open in the package the helper
                    // chose.
                    intent.setPackage(openAsCustomTab)
                    intent.data = uri

                    context.startActivity(intent, customTabsIntent.startAnimationBundle)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        R.string.errorNoAppFoundForLink,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

fun openExternalLink(context: Context, link: String) {
    val uri = Uri.parse(if (!link.contains("://") && !link.startsWith("mailto:")) {
        "http://$link"
    } else {
        link
    })

    val intent = Intent(Intent.ACTION_VIEW, uri)

    val candidates = context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0)

    // With at most two handlers, the first exported one from another package is launched
    // explicitly; for example, this app plus one browser opens the browser directly, passing over
    // this app's own handler.
    if (candidates.size <= 2) {
        var ourAppIsCandidate = false
        val candidateIntent = Intent(Intent.ACTION_VIEW, uri)
        for (candidate in candidates) {
            if (context.packageName == candidate.activityInfo.packageName) {
                ourAppIsCandidate = true
                continue
            }

            // Only exported activities can be started from another app, so unexported ones are
            // passed over.
            val exported = candidate.activityInfo.exported

            if (exported) {
                candidateIntent.setClassName(candidate.activityInfo.packageName, candidate.activityInfo.name)
                candidateIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(candidateIntent)
                return
            }
        }

        // Only this app handles the link, so hand it to whatever handles a plain web URL
        if (candidates.size == 1 && ourAppIsCandidate) {
            // Looks up which activities handle a plain web URL and uses the first exported one as
            // the target component for the original link.
            val verificationCandidates = context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("http://browser-check.example")), 0)
            val verificationCandidate =  verificationCandidates.firstOrNull { it.activityInfo.exported}

            if (verificationCandidate != null) {
                val chooserIntent = Intent(Intent.ACTION_VIEW, uri)
                chooserIntent.component = ComponentName(verificationCandidate.activityInfo.packageName, verificationCandidate.activityInfo.name)
                chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(chooserIntent)
            }

            context.showToastById(R.string.errorOpeningLinkNoDefaultApp)
            return
        }
    }

    // Reached with more than two handlers, or when none of the few is exported and the single-self
    // case does not apply; zero handlers also lands here and ends in the toast.
    try {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.showToastById(R.string.errorNoAppFoundForLink)
    }
}

fun sendSupportEmail(context: Context, currentFlavor: FlavorConfiguration?) {
    // Any exception while reading package info or the display yields null, which leaves the mail
    // body empty.
    val deviceInfo = try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // getRealMetrics reports the full display size, including areas taken by system bars.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        hashMapOf(
            "project_name" to "portal",
            "app_version" to (packageInfo.versionName ?: "0"),
            "app_version_short" to "8.26.2",
            "app_build" to (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toString()
            }),
            "device_os" to "Android",
            "device_os_version" to Build.VERSION.RELEASE,
            "device_locale" to Locale.getDefault().toString(),
            "device_name" to Build.MODEL,
            "build_type" to "release",
            "device_screen_height" to displayMetrics.heightPixels.toString(),
            "device_screen_width" to displayMetrics.widthPixels.toString()
        )
    } catch (e: Exception) {
        null
    }

    val deviceName = deviceInfo?.get("device_name")
    val deviceOsVersion = deviceInfo?.get("device_os_version")
    val deviceLocale = deviceInfo?.get("device_locale")
    val projectName = if (currentFlavor != null) "Portal" else null
    val appVersion = deviceInfo?.get("app_version")
    val appBuild = deviceInfo?.get("app_build")

    // For example a device ModelX on Android 13 with locale en_US, version 1.2 and build 45 gives
    // "ModelX, Android 13 en_US, Portal v1.2 (45)" followed by a separator line; Html.fromHtml
    // turns the <br /> tags into line breaks.
    val message = if (deviceInfo != null) {
        "$deviceName, Android $deviceOsVersion $deviceLocale, $projectName v$appVersion ($appBuild)<br />-------<br /><br />"
    } else ""

    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(currentFlavor?.let { "support@portal.example" }))
        putExtra(
            Intent.EXTRA_SUBJECT,
            String.format(context.getString(R.string.shareSupportEmailTicket), currentFlavor?.let { "Portal" })
        )
        putExtra(
            Intent.EXTRA_TEXT,
            Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        )
    }
    try {
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.shareSupportEmailTitle)))
    } catch (e: ActivityNotFoundException) {
        context.showToastById(R.string.shareSupportEmailBlank)
    }
}

// Method to open corresponding service for composing an email to some address
fun composeEmail(context: Context, email: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
    context.startActivity(Intent.createChooser(intent, null))
}
