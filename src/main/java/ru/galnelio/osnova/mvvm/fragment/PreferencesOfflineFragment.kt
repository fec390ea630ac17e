/*
 * Renders the offline-favorites settings screen as one preference block that is rebuilt in full
 * each time something changes. onViewCreated subscribes to the model's work state and events. A
 * work-state change updates isDownloading and, once the work is no longer running, asks the model
 * to reload the entry count, which later arrives through the events stream into
 * downloadedEntriesCount. Each refresh, whether from resume, work state or a new count, reads
 * these two fields to choose the download button's summary and then replaces the displayed block.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.osnova.ktx.showFragmentToastRes
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.modules.offline.OfflineUtils
import ru.galnelio.osnova.mvvm.model.OfflineModel
import ru.galnelio.osnova.preferences.enums.SharedPreferencesEnumApp
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.view.widget.preference.PreferenceBlock
import ru.galnelio.osnova.view.widget.preference.PreferenceViewInfo

@AndroidEntryPoint
class PreferencesOfflineFragment : BaseFragment() {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives view
     * recreation, keeping work state and counts across configuration changes.
     */
    private val model: OfflineModel by viewModels()

    /**
     * Hilt fills this when the fragment attaches, so it is set before the click callbacks below
     * can run.
     */
    @Inject
    lateinit var networkManager: NetworkManager

    /**
     * Reflects only the most recently observed WorkInfo; it is never set anywhere else.
     */
    private var isDownloading = false
    /**
     * Stays 0 until the first events payload arrives, so an early refresh shows a count of zero.
     */
    private var downloadedEntriesCount = 0

    /**
     * Every state other than RUNNING counts as not downloading. For example, RUNNING to SUCCEEDED
     * sets the flag to false, requests a new count and redraws at once with the old count until
     * the event delivers the new value.
     */
    private fun onWorkInfoChanged(workInfo: WorkInfo) {
        isDownloading = workInfo.state == WorkInfo.State.RUNNING

        if (workInfo.state != WorkInfo.State.RUNNING) {
            model.updateEntriesCount()
        }

        refreshPreferencesView()
    }

    private fun refreshPreferencesView() {
        // Launched in the view's lifecycle scope, so a rebuild still pending when the view is
        // destroyed is cancelled with it.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every refresh builds a brand-new block from the current preference values and fields
            // rather than patching the existing views.
            val blockBuilder = PreferenceBlock.PreferenceBlockBuilder.create(requireContext(), theme)
                .addSwitch(PreferenceViewInfo(
                    titleResId = R.string.settings_offline_favorites_entries_summary,
                    summaryResId = R.string.settings_offline_favorites_entries_summary,
                    sharedPreferenceKey = SharedPreferencesEnumApp.OFFLINE_FAV_ENTRIES_ENABLED.key,
                    defaultValue = false,
                    onPreferenceChangeCallback = { enabled ->
                        analytics.logEvent(
                            if (enabled == true) "OFFLINE_FAV_ENTRIES_ENABLED"
                            else "OFFLINE_FAV_ENTRIES_DISABLED"
                        )
                        false
                    }
                ))
                .addSwitch(PreferenceViewInfo(
                    titleResId = R.string.settings_offline_favorites_entries_over_wifi_title,
                    sharedPreferenceKey = SharedPreferencesEnumApp.OFFLINE_FAV_ENTRIES_OVER_WIFI.key,
                    defaultValue = true,
                    onPreferenceChangeCallback = { enabled ->
                        analytics.logEvent(
                            if (enabled == true) "OFFLINE_FAV_ENTRIES_ONLY_WIFI_ENABLED"
                            else "OFFLINE_FAV_ENTRIES_ONLY_WIFI_DISABLED"
                        )
                        false
                    }
                ))
                .addList(PreferenceViewInfo(
                    titleResId = R.string.settings_offline_favorites_entries_images_title,
                    entryNamesAndValues = Pair.create(
                        resources.getStringArray(R.array.settings_common_autostart_video_names),
                        resources.getStringArray(R.array.settings_common_autostart_video_values)
                    ),
                    sharedPreferenceKey = SharedPreferencesEnumApp.OFFLINE_FAV_ENTRIES_IMAGES.key,
                    defaultValue = 1
                ))
                .addList(PreferenceViewInfo(
                    titleResId = R.string.settings_offline_favorites_entries_comments_title,
                    entryNamesAndValues = Pair.create(
                        resources.getStringArray(R.array.settings_common_autostart_video_names),
                        resources.getStringArray(R.array.settings_common_autostart_video_values)
                    ),
                    sharedPreferenceKey = SharedPreferencesEnumApp.OFFLINE_FAV_ENTRIES_COMMENTS.key,
                    defaultValue = 1
                ))

            // While work runs the summary shows a fixed downloading text; otherwise it formats the
            // stored count, e.g. 12 into the count string.
            val count = if (isDownloading) {
                getString(R.string.offline_entries_downloading)
            } else {
                getString(R.string.offline_downloaded_entries_count, downloadedEntriesCount)
            }

            // The click checks, in order, any connection, then the Wi-Fi-only rule from the theme,
            // then authorization; an unauthorized user is sent to AuthFragment instead of reaching
            // the model.
            blockBuilder.addButton(PreferenceViewInfo(
                summary = count,
                titleResId = R.string.settings_offline_favorites_entries_load_by_year,
                onPreferenceClickCallback = {
                    if (networkManager.isConnected()) {
                        // With the Wi-Fi-only rule off, any connection passes straight to the
                        // authorization check below.
                        if (theme.isOfflineOverWifiOnly()) {
                            if (networkManager.isWifiConnected()) {
                                if (session.isAuthorized()) {
                                    model.cancelWork()
                                    analytics.logEvent("OFFLINE_FAV_ENTRIES_CLICK_START")
                                } else {
                                    openFragment(AuthFragment.newInstance(true))
                                }
                            } else {
                                showFragmentToastRes(this@PreferencesOfflineFragment, R.string.error_no_wifi)
                            }
                        } else {
                            if (session.isAuthorized()) {
                                model.cancelWork()
                                analytics.logEvent("OFFLINE_FAV_ENTRIES_CLICK_START")
                            } else {
                                openFragment(AuthFragment.newInstance(true))
                            }
                        }
                    } else {
                        showFragmentToastRes(this@PreferencesOfflineFragment, R.string.error_network_connection)
                    }
                }
            ))

            // Recomputed on every refresh, so the clear button's summary follows storage changes
            // when the screen resumes or redraws.
            val featureSize = OfflineUtils.getSize(requireContext())
            val s = getString(R.string.offline_size, featureSize)

            blockBuilder.addButton(PreferenceViewInfo(
                summary = s,
                titleResId = R.string.settings_offline_favorites_entries_clear,
                onPreferenceClickCallback = {
                    val alertDialog = MaterialAlertDialogBuilder(requireActivity(), R.style.osnova_theme_MaterialDialog)
                        .setMessage(R.string.settings_offline_clear)
                        .setCancelable(true)
                        .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(R.string.action_remove) { dialog, _ ->
                            viewLifecycleOwner.lifecycleScope.launch { OfflineUtils.clearImages(requireContext()) }
                            // clearImages runs in its own coroutine, so the model is cleared and
                            // the dialog dismissed without waiting for image removal to finish.
                            model.clear()
                            dialog.dismiss()
                        }
                        .create()
                    alertDialog.show()
                }
            ))

            // Swaps in the freshly built block, replacing whatever the previous refresh showed.
            setPreferenceBlock(blockBuilder.build())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance, not per view, because the title does not depend on
        // state.
        setTitleRes(R.string.settings_offline_favorites_title)
    }

    override fun onResume() {
        super.onResume()
        // Redraws on each return to the foreground so preference values and the storage size
        // reflect changes made elsewhere.
        refreshPreferencesView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so each new view gets a fresh subscription and LiveData
        // hands it the latest WorkInfo right away.
        model.workInfo.observe(viewLifecycleOwner) { onWorkInfoChanged(it) }
        model.events.observe(viewLifecycleOwner, EventObserver {
            // Each event payload is taken as the downloaded-entries count before the screen is
            // redrawn.
            downloadedEntriesCount = it
            refreshPreferencesView()
        })
    }
}
