/*
 * Runs the actions of a developer preferences screen, choosing one by the integer kind an instance
 * was built with. Each instance serves a single click, toggle or update callback. invoke casts its
 * argument to the type that kind expects and then acts on the fragment's devModel, bindings,
 * dialogs or activity. Several kinds open dialogs whose dismissal calls
 * fragment.buildPreferences() so the screen redraws. Kind 10 wires a close button to a new
 * instance of kind 15, so the two work as a show and hide pair.
 */
package unnamed

import android.content.Intent
import android.view.View

import androidx.core.content.FileProvider
import androidx.core.view.isVisible

import com.chuckerteam.chucker.api.Chucker
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.firebase.perf.FirebasePerformance

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader

import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.debugScreens.ListItemDebugActivity
import ru.galnelio.osnova.ktx.setDebouncedClickListener
import ru.galnelio.osnova.mvvm.model.showSnackbars
import ru.galnelio.osnova.mvvm.model.testFunctionToTrace
import ru.galnelio.osnova.mvvm.model.traceGettingPlusDataTime
import ru.galnelio.osnova.util.FileLogging
import ru.galnelio.osnova.view.fragment.PreferencesDevFragment

import timber.log.Timber

/**
 * Each instance runs one action chosen by kind. The argument type depends on the kind: View for
 * clicks, Boolean for 7 and 8, AppUpdateInfo for 13. The result goes back as Any.
 */
class DevPreferencesActionHandler (
    val fragment: PreferencesDevFragment,
    val kind: Int
) : Function1<Any, Any> {
    /**
     * Each branch casts p1 first, so an argument of the wrong type throws ClassCastException
     * before the action runs. The value of the branch's last expression becomes the result.
     */
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                p1 as View
                fragment.devModel.podpis4iki()
            }

            1 -> {
                p1 as View
                // FileLogging supplies getCurrentDate, which names the log file as "<date>.html"
                // inside cacheDir/AppLogs.
                with(FileLogging) {
                    val context = fragment.requireContext()
                    // Dump logcat into today's log file and drop the older ones
                    try {
                        // "logcat -d" dumps the current log buffer and exits, so readText ends
                        // instead of blocking. The whole dump is held in memory as one string.
                        val log = BufferedReader(
                            InputStreamReader(
                                Runtime.getRuntime().exec("logcat -d").inputStream
                            )
                        ).use(BufferedReader::readText)
                        var folder = File(context.cacheDir.toString() + File.separator +
                            "AppLogs");
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        var file = File(folder, getCurrentDate() +".html");

                        folder = File(context.cacheDir.toString() + File.separator +
                            "AppLogs");
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // This keeps only today's file and deletes every other plain file in
                        // AppLogs, so at most one day's log stays in the cache. Subfolders are
                        // left alone.
                        folder.listFiles()?.forEach { item ->
                            if (!item.isDirectory && item.name != getCurrentDate() +".html") {
                                item.delete()
                            }
                        }

                        file.createNewFile();
                        if (file.exists()) {
                            // The stream opens in append mode, so pressing the button again on the
                            // same day adds a second dump below the first instead of replacing it.
                            val fos = FileOutputStream(file, true);
                            fos.write(log.toByteArray());
                            fos.close();
                        }
                    } catch (e: Exception) {
                        // A failure while reading or writing is only logged. The share step below
                        // still runs, and it finds whatever file is already there.
                        Timber.e(e);
                    }
                    val currentDate = getCurrentDate()
                    val folder = File(context.cacheDir.toString() + File.separator + "AppLogs")
                    val file = File(folder.toString() + File.separator + "${currentDate}.html");
                    // The share step runs only if today's file exists, so when nothing was written
                    // no chooser appears.
                    if (file.exists()) {
                        // The authority string must match a FileProvider declared for the app, or
                        // getUriForFile throws. The file must also sit under a path that provider
                        // exposes.
                        val uri = FileProvider.getUriForFile(
                            fragment.requireContext(),
                            "ru.galnelio.dtf.provider",
                            file
                        )
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/*"
                            // The flag grants the receiving app read access to the content URI.
                            // Without it the app picked in the chooser could not open the file.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            putExtra(Intent.EXTRA_STREAM, uri)
                            fragment.requireActivity().startActivity(
                                Intent.createChooser(
                                    this,
                                    "Отправить файл"
                                )
                            )
                        };
                    }
                };
            }

            2 -> {
                p1 as View
                fragment.devModel.podpiski()
            }

            3 -> {
                p1 as View
                fragment.devModel.dannieOPoste()
            }

            4 -> {
                p1 as View
                fragment.devModel.kommentPodPostom()
            }

            5 -> {
                p1 as View
                // This assumes preferenceStorage is a SharedPreferenceStorage, and any other
                // implementation throws here. clear() wipes every key in that SharedPreferences,
                // and apply() writes it to disk in the background.
                val editor = (fragment.devModel.preferenceStorage as SharedPreferenceStorage).sharedPreferences.edit()
                editor.clear()
                editor.apply()
                fragment.devModel.showSnackbarMessage("Настройки успешно сброшены", false)
            }

            6 -> {
                p1 as View
                val dialogLayout = View.inflate(fragment.requireContext(), R.layout.dialog_dev_token, null)

                dialogLayout.findViewById<TextInputLayout>(R.id.deviceTokenLayout)!!.hint = "X-Device-Token"
                dialogLayout.findViewById<TextInputLayout>(R.id.refreshTokenLayout)!!.hint =
                    "X-Refresh-Token"

                val deviceTokenEdit = dialogLayout.findViewById<TextInputEditText>(R.id.deviceTokenEdit)!!
                val refreshTokenEdit = dialogLayout.findViewById<TextInputEditText>(R.id.refreshTokenEdit)!!
                // The fields start with the stored tokens, so pressing the positive button without
                // edits writes the same values back.
                deviceTokenEdit.setText(
                        fragment.devModel.preferenceStorage.deviceToken
                );
                refreshTokenEdit.setText(
                        fragment.devModel.preferenceStorage.refreshToken
                );

                MaterialAlertDialogBuilder(fragment.requireContext(), R.style.App_MaterialAlertDialog).apply {
                    setTitle("Авторизационные токены")
                    setView(dialogLayout)
                    // The dismiss listener fires after either button, so the preference list
                    // redraws whether the tokens changed or not.
                    setOnDismissListener { fragment.buildPreferences() }
                    setPositiveButton("изменить") { _, _ -> fragment.devModel.preferenceStorage.run { deviceToken = deviceTokenEdit.text.toString(); refreshToken = refreshTokenEdit.text.toString() } }
                    setNegativeButton("отмена", null)
                        .create().apply { show() }
                }
                Unit
            }

            7 -> {
                // Kinds 7 and 8 ignore the new Boolean value and always return false after the
                // restart snackbar.
                p1 as Boolean
                fragment.devModel.showSnackbarMessage("Требуется перезагрузка приложения", true)
                false
            }

            8 -> {
                p1 as Boolean
                fragment.devModel.showSnackbarMessage("Требуется перезагрузка приложения", true)
                false
            }

            9 -> {
                p1 as View
                try {
                    // The task result and the update manager may both be null, and in that case
                    // nothing happens. The update type 1 here matches the one checked in kind 13.
                    fragment.appUpdateTask?.getResult()?.let {
                        if(it != null) {
                            fragment.appUpdateManager?.startUpdateFlow(it as AppUpdateInfo, fragment.requireActivity(), AppUpdateOptions.defaultOptions(1))
                        }
                    }
                }
                catch(e: Exception) {
                    // Any exception from reading the task result or starting the update flow is
                    // logged and swallowed, so the click does nothing visible.
                    Timber.e(e)
                }
                Unit
            }

            10 -> {
                p1 as View
                fragment.devBinding!!.magicCubeView.isVisible = true
                // Each press sets a fresh kind-15 handler on the close button, replacing the old
                // one. Closing only hides the view.
                fragment.devBinding!!.magicCubeCloseButton.setDebouncedClickListener(
                        DevPreferencesActionHandler(fragment, 15)::invoke
                )
            }

            11 -> {
                p1 as View
                fragment.startActivity(
                        Intent(fragment.requireActivity(), ListItemDebugActivity::class.java)
                )
            }

            12 -> {
                p1 as View
                // Unauthorized users get a snackbar and no dialog opens.
                if (!fragment.devModel.authorized) {
                    fragment.devModel.showSnackbarMessage("Пожалуйста, авторизуйтесь", false)
                } else {
                    val dialogLayout = View.inflate(fragment.requireContext(), R.layout.dialog_dev_serverkey, null)

                    dialogLayout.findViewById<TextInputLayout>(R.id.textInputLayout)!!.hint = "ServerKey Token"

                    val serverKeyEdit = dialogLayout.findViewById<TextInputEditText>(R.id.editText)!!

                    MaterialAlertDialogBuilder(fragment.requireContext(), R.style.App_MaterialAlertDialog).apply {
                        setTitle("ServerKey Token")
                        setView(dialogLayout)
                        setOnDismissListener { fragment.buildPreferences() }
                        // The positive button passes the typed key to DialogClickListener with
                        // code 2.
                        setPositiveButton("получить", DialogClickListener(serverKeyEdit, fragment, 2))
                        setNegativeButton("отмена", null)
                            .create().apply { show() }
                    }
                }
                Unit
            }

            13 -> {
                p1 as AppUpdateInfo
                // Both conditions must hold before the flag is set and the list rebuilt. Otherwise
                // the callback leaves the fragment unchanged.
                if(p1.updateAvailability() == 2  && p1.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))){
                    fragment.updateAvailable = true
                    fragment.buildPreferences()
                }
                Unit
            }

            14 -> {
                p1 as View
                val dialogLayout = View.inflate(fragment.requireContext(), R.layout.dialog_dev_apiurl, null)

                val textInputLayout = dialogLayout.findViewById<TextInputLayout>(R.id.apiUrlLayout)!!
                // The hint shows the flavor's current API URL, while the field itself starts
                // empty.
                textInputLayout.hint = fragment.flavorConfiguration.apiUrl

                val editText = dialogLayout.findViewById<TextInputEditText>(R.id.apiUrlEdit)!!

                val btnFirstUrl = dialogLayout.findViewById<MaterialButton>(R.id.apiUrlGetButton)!!
                val btnSecondUrl = dialogLayout.findViewById<MaterialButton>(R.id.apiUrlPostButton)!!


                // The two buttons share one edit field and differ only in the code passed to
                // PreferencesDevClickListener, 0 or 1.
                btnFirstUrl.setOnClickListener(
                    PreferencesDevClickListener(
                        fragment,
                        editText,
                        0
                    )
                )
                btnSecondUrl.setOnClickListener(
                    PreferencesDevClickListener(
                        fragment,
                        editText,
                        1
                    )
                )

                MaterialAlertDialogBuilder(fragment.requireContext(), R.style.App_MaterialAlertDialog).apply {
                    setTitle(R.string.about_app_name)
                    setView(dialogLayout)
                    setOnDismissListener { fragment.buildPreferences() }
                        .create().apply { show() }
                }
                editText.requestFocus()
                // ViewRunnable with code 1 is posted on the binding's root 150 ms after focus is
                // requested and the dialog is shown.
                fragment.devBinding!!.root.postDelayed(ViewRunnable(editText, 1), 150)
                Unit
            }

            15 -> {
                p1 as View
                fragment.devBinding!!.magicCubeView.isVisible = false
            }

            16 -> {
                p1 as View
                fragment.devModel.dropAppDatabase()
                fragment.devModel.showSnackbarMessage("База данных очищена", false)
            }

            17 -> {
                p1 as View
                MaterialAlertDialogBuilder(fragment.requireContext(), R.style.App_MaterialAlertDialog).apply {
                    setTitle(R.string.about_app_name)
                    // tableSelected is passed as the checked-state array, so the dialog opens with
                    // the selections it holds.
                    setMultiChoiceItems(
                        fragment.devModel.tableNames as Array<out CharSequence>,
                        fragment.devModel.tableSelected,
                        PreferencesMultiChoiceListener(fragment)
                    )
                    // dropTables does the clearing when "Очистить" is pressed.
                    setPositiveButton("Очистить") { _, _ -> fragment.devModel.dropTables() }
                }.show()
                Unit
            }

            18 -> {
                p1 as View
                fragment.requireActivity().startActivity(
                        Chucker.getLaunchIntent(fragment.requireContext())
                );
            }

            19 -> {
                p1 as View
                fragment.devModel.showSnackbars()
                Unit
            }

            20 -> {
                p1 as View
                fragment.devModel.traceGettingPlusDataTime()
                Unit
            }

            21 -> {
                p1 as View
                // The trace covers only the time until testFunctionToTrace returns. If that call
                // throws, stop() is skipped and the exception propagates out of invoke.
                val trace = FirebasePerformance.startTrace("get_plus_function_trace")
                fragment.devModel.testFunctionToTrace()
                trace.stop()
                Unit
            }

            else -> {
                // Every kind not matched above, negative values included, ends here and must be
                // called with a View.
                p1 as View
                fragment.devModel.dynamicColorsFlashing()
                fragment.devModel.showSnackbarMessage("To disable, reboot the app", false)
            }
        }
}
