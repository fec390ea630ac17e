/*
 * Turns a radio-group selection into a view-model update on the hosting dialog. The mode chooses
 * which dialog type the fragment is cast to: complaint, GIF autoplay or default feed. The checked
 * id is matched against that dialog's known button ids. The complaint dialog ignores unknown ids,
 * while the other two throw.
 */
package unnamed

import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog
import ru.galnelio.osnova.mvvm.preference.autoplaygif.AutoPlayGifType
import ru.galnelio.osnova.mvvm.preference.autoplaygif.PreferencesAutoPlayGifDialog
import ru.galnelio.osnova.mvvm.preference.feedbydefault.FeedByDefaultType
import ru.galnelio.osnova.mvvm.preference.feedbydefault.FeedSortingConfiguration
import ru.galnelio.osnova.mvvm.preference.feedbydefault.MyFeedSortingType
import ru.galnelio.osnova.mvvm.preference.feedbydefault.PreferencesFeedByDefaultDialog
import ru.galnelio.osnova.util.ComplaintReasons

class RadioCheckListener(
    val fragment: DialogFragment,
    val mode: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Each branch casts the fragment. If the mode and the dialog do not match, the first check
        // change throws ClassCastException.
        when (mode) {
            0 -> {
                val viewModel = (fragment as ComplaintDialog).viewModel
                // Reasons are matched by an id equal to the view id. No match leaves the previous
                // selection in place.
                ComplaintReasons.entries.find { it.id == checkedId }?.let { viewModel.selectedReason = it }
            }
            1 -> (fragment as PreferencesAutoPlayGifDialog).viewModel.autoPlayType.value = when (checkedId) {
                R.id.autoplay_radio_always -> AutoPlayGifType.Always
                R.id.autoplay_radio_never -> AutoPlayGifType.Never
                // Unknown ids throw instead of keeping the old value, so every button in this
                // group must be listed here.
                R.id.autoplay_radio_wifi -> AutoPlayGifType.WifiOnly
                else -> throw Exception("Unavailable button id $checkedId for AutoPlayGitType")
            }
            else -> (fragment as PreferencesFeedByDefaultDialog).let { dialog ->
                dialog.viewModel.configurationState.value = FeedSortingConfiguration(
                    defaultFeedType = when (checkedId) {
                        // Both My buttons map to the same feed type. They differ only in the
                        // sorting type chosen below.
                        R.id.default_feed_my_by_date -> FeedByDefaultType.My
                        R.id.default_feed_my_top -> FeedByDefaultType.My
                        R.id.default_feed_new -> FeedByDefaultType.New
                        R.id.default_feed_popular -> FeedByDefaultType.Popular
                        else -> throw Exception("Unavailable default feed type with button ID $checkedId")
                    },
                    myFeedSortingType = when (checkedId) {
                        // Only the by-date button gives Date. Every other valid id gives Rating,
                        // including the top button. For example, default_feed_popular yields
                        // Popular with Rating.
                        R.id.default_feed_my_by_date -> MyFeedSortingType.Date
                        else -> MyFeedSortingType.Rating
                    },
                )
            }
        }
    }
}
