/*
 * Shows a dialog where the user picks a default feed and, for My feed, a sorting order. Radio and
 * card clicks go to a view model shared across the enclosing navigation graph. The dialog checks
 * the matching radio button for each configuration the view model's events flow emits while the
 * view is at least STARTED. On first creation the view model is seeded from navigation arguments.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.preference.feedbydefault

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyRadioButtonActiveColor
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.DialogFragmentFeedByDefaultBinding

@AndroidEntryPoint(DialogFragment::class)
class PreferencesFeedByDefaultDialog : Hilt_PreferencesFeedByDefaultDialog(R.layout.dialog_fragment_feed_by_default) {
    // Shared with the other destinations of the enclosing navigation graph
    private val viewModel: PreferencesFeedByDefaultViewModel by lazy {
        val graphViewModel: PreferencesFeedByDefaultViewModel by navGraphViewModels(findNavController().graph.id)
        graphViewModel
    }

    /**
     * Hilt fills this before onViewCreated, where each radio button and both texts take their
     * active colors from it.
     */
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private var _binding: DialogFragmentFeedByDefaultBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val navArgs: PreferencesFeedByDefaultDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Only the Date and Rating ids reach the view model here, while New and Popular fall
            // through. RadioGroup also fires this listener when check() is called from the
            // collector below, so a Date or Rating selected from code is sent back to the view
            // model.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.radio_date -> viewModel.onSelectSortingRadioButton(MyFeedSortingType.Date)
                    R.id.radio_rating -> viewModel.onSelectSortingRadioButton(MyFeedSortingType.Rating)
                }
            }

            radioDate.applyRadioButtonActiveColor(dynamicColors)
            radioRating.applyRadioButtonActiveColor(dynamicColors)

            radioNew.applyRadioButtonActiveColor(dynamicColors)
            radioPopular.applyRadioButtonActiveColor(dynamicColors)

            // The dialog changes no view on a card click, so any visible change arrives through
            // the events flow.
            cardOne.setOnClickListener {
                viewModel.onSelectSortingTypeCard(SortingType.ONE)
            }

            cardTwo.setOnClickListener {
                viewModel.onSelectSortingTypeCard(SortingType.TWO)
            }

            textTwo.applyTextActiveColor(dynamicColors)
            textOne.applyTextActiveColor(dynamicColors)

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts on return, so
                // the group reflects what the flow delivers at that point.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.events.collect { configuration ->
                            val checkedId =
                                when (configuration.myFeedSortingType) {
                                    MyFeedSortingType.Date -> R.id.radio_date
                                    MyFeedSortingType.Rating -> R.id.radio_rating
                                }.run {
                                    when (configuration.feedByDefaultType) {
                                        FeedByDefaultType.New -> R.id.radio_new
                                        FeedByDefaultType.Popular -> R.id.radio_popular
                                        FeedByDefaultType.My -> this
                                    }
                                }

                            binding.radioGroup.check(checkedId)
                        }
                    }
                }
            }

            // Skipped after recreation because the graph-scoped view model outlives the dialog's
            // view and keeps its state.
            if (savedInstanceState == null) {
                viewModel.initWithDefaultFeedAndSortingIds(navArgs.defaultFeedTypeId, navArgs.myFeedSortingTypeId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the dialog attaches the returned root itself.
        _binding = DialogFragmentFeedByDefaultBinding.inflate(inflater, null, false)

        // Removes the default window background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy so the fragment no longer holds it.
        _binding = null
    }
}
