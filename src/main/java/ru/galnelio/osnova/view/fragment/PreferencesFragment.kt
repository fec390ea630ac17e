/*
 * Builds the settings screen from two preference blocks, common and media, each assembled with
 * PreferenceBlock's builder from PreferenceViewInfo entries. onResume calls refreshBlocks, which
 * rebuilds both blocks and passes them to setBlocks. Because of this, entries that depend on
 * authorization, the adult-content flag or the YouTube check are re-evaluated each time the screen
 * returns to the foreground. Switches and lists with a preferenceKey are bound to stored keys.
 * Click entries open other settings fragments, and the blur switch also sends its new value to
 * PreferencesModel.
 */
package ru.galnelio.osnova.view.fragment

import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.youtube.player.YouTubeIntents
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.mvvm.fragment.BlackListFragment
import ru.galnelio.osnova.mvvm.fragment.PreferencesAccountFragment
import ru.galnelio.osnova.mvvm.fragment.PreferencesOfflineFragment
import ru.galnelio.osnova.preferences.enums.SharedPreferencesCoreEnum
import ru.galnelio.osnova.preferences.enums.SharedPreferencesEnumApp
import ru.galnelio.osnova.view.model.PreferencesModel
import ru.galnelio.osnova.view.widget.preference.PreferenceBlock
import ru.galnelio.osnova.view.widget.preference.PreferenceViewInfo

@AndroidEntryPoint(OsnovaPreferencesFragment::class)
class PreferencesFragment : Hilt_PreferencesFragment() {

	@Inject
	lateinit var osnovaConfiguration: OsnovaConfiguration

	@Inject
	lateinit var gson: Gson

	/**
	 * The view model is scoped to this fragment. It is handed to the base class in onViewCreated
	 * and also called by the blur switch's listener.
	 */
	private val viewModel by viewModels<PreferencesModel>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The title is set in onCreate, before the view exists.
		actionBarTitle = R.string.settings
	}

	override fun onResume() {
		super.onResume()
		// Rebuilding here, not only once after view creation, lets changes made in the fragments
		// opened from this screen, or in authorization state, show when the user comes back.
		refreshBlocks()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		onViewModelCreated(
			viewModel = viewModel
		)
	}

	/**
	 * Entries meant for signed-in users are built conditionally. For a guest, the builder receives
	 * null in place of the account, blacklist, offline, blur, swipe and feed-sort entries. Only
	 * the subheader and the branch auto-hide switch get a real value in every case.
	 */
	private fun buildCommonBlock() = PreferenceBlock.PreferenceBlockBuilder.create(requireContext(), sharedPreferencesHelper)
			.subheader(
				PreferenceViewInfo(
					title = R.string.settings_common_title,
					titleColor = R.color.osnova_theme_skins_ButtonPrimaryDefault
				)
			)
			.simple(
				if (currentUserModel.isAuthorized()) {
					PreferenceViewInfo(
						title = R.string.settings_account_management_title,
						onClickListener = {
							openFragment(PreferencesAccountFragment())
						}
					)
				} else null
			)
			.simple(
				if (currentUserModel.isAuthorized()) {
					PreferenceViewInfo(
						title = R.string.blacklist,
						onClickListener = {
							openFragment(BlackListFragment())
						}
					)
				} else null
			)
			.simple(
				if (currentUserModel.isAuthorized()) {
					PreferenceViewInfo(
						title = R.string.offline_title,
						onClickListener = {
							openFragment(PreferencesOfflineFragment())
						}
					)
				} else null
			)
			.switch(
				if (currentUserModel.isAuthorized() && sharedPreferencesHelper.isAdultContentAllowed()) {
					// This switch needs both authorization and adult content being allowed. It has
					// no preferenceKey, so its starting state comes from the subsite and is null
					// when there is no subsite.
					PreferenceViewInfo(
						title = R.string.settings_common_blur_adult_entries_title,
						defaultValue = currentUserModel.subsite()?.isBlurAdultEntries(),
						onChangeListener = { checked ->
							currentUserModel.subsite()?.let {
								// The in-memory subsite is updated before the view model call, so
								// the next refreshBlocks reads the new value as defaultValue.
								it.setBlurAdultEntries(checked)
							}
							viewModel.updateBlurAdultEntries(checked)
							true
						}
					)
				} else null
			)
			.switch(
				if (currentUserModel.isAuthorized()) {
					// The value is stored under RATE_SWIPE_GESTURES and defaults to on. The
					// listener only logs an analytics event naming the new state and returns
					// false, unlike the blur listener, which returns true.
					PreferenceViewInfo(
						title = R.string.settings_common_comments_swipes_title,
						preferenceKey = SharedPreferencesEnumApp.RATE_SWIPE_GESTURES.getKey(),
						defaultValue = true,
						onChangeListener = {
							analyticsManager.logEvent(
								if (it) "swipe_to_rate_enabled" else "swipe_to_rate_disabled"
							)
							false
						}
					)
				} else null
			)
			.switch(
				PreferenceViewInfo(
					title = R.string.settings_common_comments_branch_autohide_title,
					summary = R.string.settings_common_comments_branch_autohide_summary,
					preferenceKey = SharedPreferencesEnumApp.COMMENTS_BRANCH_AUTOHIDE.getKey(),
					defaultValue = true
				)
			)
			.list(
				if (currentUserModel.isAuthorized()) {
					// The displayed titles and stored values come from two parallel resource
					// arrays passed as one Pair, with 0 as the default.
					PreferenceViewInfo(
						title = R.string.settings_feed_default,
						preferenceKey = SharedPreferencesEnumApp.TIMELINE_SORT.getKey(),
						defaultValue = 0,
						listTitlesAndValues = Pair.create(
							resources.getStringArray(R.array.settings_timeline_titles),
							resources.getStringArray(R.array.settings_timeline_values)
						),
						dialogStyle = R.style.osnova_theme_MaterialDialog
					)
				} else null
			)
			.build()

	private fun buildMediaBlock() = PreferenceBlock.PreferenceBlockBuilder.create(requireContext(), sharedPreferencesHelper)
			.subheader(
				PreferenceViewInfo(
					title = R.string.settings_media_title,
					titleColor = R.color.osnova_theme_skins_ButtonPrimaryDefault
				)
			)
			.list(
				PreferenceViewInfo(
					title = R.string.settings_common_autostart_video,
					defaultValue = 0,
					preferenceKey = SharedPreferencesEnumApp.APP_AUTOSTART_VIDEO.getKey(),
					listTitlesAndValues = Pair.create(
						resources.getStringArray(R.array.settings_common_autostart_video_names),
						resources.getStringArray(R.array.settings_common_autostart_video_values)
					),
					dialogStyle = R.style.osnova_theme_MaterialDialog
				)
			)
			.switch(
				PreferenceViewInfo(
					title = R.string.settings_common_browser_inside_app_title,
					summary = R.string.settings_common_browser_inside_app_summary,
					defaultValue = true,
					preferenceKey = SharedPreferencesCoreEnum.APP_CHROME_CUSTOM_TABS.name
				)
			)
			.switch(
                if (YouTubeIntents.b(requireContext())) {
                    // This switch is offered only when YouTubeIntents.b returns true for the
                    // current context.
                    PreferenceViewInfo(
                        title = R.string.settings_common_force_youtube_title,
                        summary = R.string.settings_common_force_youtube_summary,
                        preferenceKey = SharedPreferencesEnumApp.FORCE_YOUTUBE_APP.getKey(),
                        defaultValue = false,
                    )
                } else null
			)
			.build()

	private fun refreshBlocks() {
		// Nothing is built while the fragment has no view, for example after onResume with no
		// layout, so requireContext and the resources used by the builders are only touched when a
		// view is present.
		if (view != null) setBlocks(
			null,
			null,
			buildCommonBlock(),
			buildMediaBlock()
		)
	}
}
