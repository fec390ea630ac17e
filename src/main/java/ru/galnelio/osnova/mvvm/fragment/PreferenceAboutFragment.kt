/*
 * Builds the About settings screen as a preference block and rebuilds it whenever the hosting
 * activity emits an event. buildAboutBlock assembles a header, several link and action entries,
 * and a shake-feedback switch through a builder. Some entries are passed as null depending on a
 * condition: the beta flag, the search flag or the SDK level. onViewCreated assigns the first
 * block and shows the bottom bar. It then collects activity events while the view is at least
 * STARTED, replacing the block on each one.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.db.dao.SubsiteDao
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.openConfiguration
import ru.galnelio.osnova.ktx.openLink
import ru.galnelio.osnova.ktx.rateApp
import ru.galnelio.osnova.ktx.sendLogs
import ru.galnelio.osnova.preferences.enums.SharedPreferencesEnumApp
import ru.galnelio.osnova.util.Beta
import ru.galnelio.osnova.util.FileLogging
import ru.galnelio.osnova.util.device.Device
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.preference.PreferenceBlock
import ru.galnelio.osnova.view.widget.preference.PreferenceViewInfo
import timber.log.Timber

/**
 * Hilt generates the Hilt_PreferenceAboutFragment base class, which injects the fields below
 * before they are read.
 */
@AndroidEntryPoint
class PreferenceAboutFragment : Hilt_PreferenceAboutFragment() {
  /**
   * Its userAgent is copied by the header long press and is also passed as text to the bug-report
   * entry.
   */
  @Inject
  lateinit var device: Device

  /**
   * Only queried off the main thread, inside the bug-report click.
   */
  @Inject
  lateinit var subsiteDao: SubsiteDao

  /**
   * Supplies hostUrl for the privacy link and requestCode as the subsite id.
   */
  @Inject
  lateinit var configuration: OsnovaConfiguration

  /**
   * Returns a new block on every call, so each rebuild recreates all listeners; requireContext
   * means it may only run while attached.
   */
  private fun buildAboutBlock() = PreferenceBlock.PreferenceBlockBuilder.create(requireContext(), sourceName)
      .addHeader(PreferenceViewInfo(
          // Long press copies the device info to the clipboard
          onLongClickListener = {
            ShareHelper.copyToClipboard(requireContext(), device.userAgent, R.string.message_data_copied)
            false
          }
      ))
      // The beta entry is built but kept hidden
      .add(PreferenceViewInfo(
          titleResId = R.string.beta_whats_new,
          titleColorResId = R.color.osnova_theme_skins_ButtonPrimaryPositive,
          iconColorResId = R.color.osnova_theme_skins_ButtonPrimaryPositive,
          onClickListener = { Beta.join(requireActivity(), configuration, sourceName, true, true) }
      ).takeIf { false })
      .add(PreferenceViewInfo(
          titleResId = R.string.about_contact_us,
          onClickListener = { openConfiguration(requireContext(), configuration) },
          onLongClickListener = {
            val handler = Handler()
            val appContext = requireContext().applicationContext
            Thread {
              // The log file is looked up on a plain background thread, off the main thread.
              val file = FileLogging.getLogsFile(appContext)

              // Stays null when there is no file or the provider lookup fails, and sendLogs then
              // receives a null uri.
              var uri: Uri? = null
              if (file != null && file.exists()) {
                try {
                  // The authority must match a FileProvider declared for the app, or getUriForFile
                  // throws and the catch leaves uri null.
                  uri = FileProvider.getUriForFile(appContext, "ru.galnelio.dtf.provider", file)
                } catch (e: Exception) {
                }
              }

              // The handler was created on the click's thread, so sendLogs runs back there;
              // context?.let skips it if the fragment detached meanwhile.
              handler.post { context?.let { sendLogs(it, null, uri, configuration) } }
            }.start()
            true
          }
      ))
      .add(if (osnovaConfig.isSearchEnabled) PreferenceViewInfo(
          titleResId = R.string.about_report_bug,
          onClickListener = {
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
              // The coroutine belongs to the view lifecycle and is cancelled when the view is
              // destroyed.
              try {
                val subsiteId = configuration.requestCode
                val subsiteName = device.userAgent
                // The DAO call is moved to the IO dispatcher.
                val subsitePojo = withContext(Dispatchers.IO) { subsiteDao.getEditor(subsiteId) }
                openFragment(EntryNewFragment.newInstance(subsitePojo, text = subsiteName))
              } catch (t: Throwable) {
                // Any failure, including from the DAO, is only logged, and no fragment is opened.
                Timber.e(t)
              }
            }
          }
      ) else null)
      .add(PreferenceViewInfo(
          titleResId = R.string.about_rate_app,
          onClickListener = { rateApp(requireContext()) }
      ))
      .add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) PreferenceViewInfo(
          titleResId = R.string.about_relax,
          onClickListener = { openFragment(RelaxFragment()) }
      ) else null)
      .add(PreferenceViewInfo(
          titleResId = R.string.about_privacy_policy,
          onClickListener = { openLink(requireActivity(), configuration.hostUrl + "/agreement", LinkAction.CHROME_CUSTOM_TABS) }
      ))
      .addSwitch(PreferenceViewInfo(
          titleResId = R.string.about_feedback_shake_title,
          descriptionResId = R.string.about_feedback_shake_summary,
          key = SharedPreferencesEnumApp.APP_FEEDBACK_SHAKE.key,
          defValue = true
      ))
      .build()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs once per fragment instance, not per view.
    setTitle(R.string.about)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    preferenceBlock = buildAboutBlock()
    (requireActivity() as? Main)?.bottomBar?.visibility = View.VISIBLE

    viewLifecycleOwner.lifecycleScope.launch {
      // Collection stops when the view falls below STARTED and starts again when it returns there.
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The child launch keeps the collection inside the repeatOnLifecycle block.
        launch {
          (requireActivity() as? OsnovaActivity)?.events?.collect {
            preferenceBlock = buildAboutBlock()
          }
        }
      }
    }
  }
}
