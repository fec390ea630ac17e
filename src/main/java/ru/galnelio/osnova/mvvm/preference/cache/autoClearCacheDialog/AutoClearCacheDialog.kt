/*
 * Shows the auto-clear cache period picker as a dialog. It reads the current period from
 * navigation arguments, checks the matching radio button, and sends a newly picked period back to
 * the cache screen as a fragment result. The view binding exists only between onCreateView and
 * onDestroyView, and onViewCreated and the click handlers rely on it being set in that window.
 * Injected dynamic colors are applied to the radio buttons and the close button once the view
 * exists.
 */
package ru.galnelio.osnova.mvvm.preference.cache.autoClearCacheDialog

import androidx.fragment.app.DialogFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.galnelio.core_utils.fragment.ktx.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyRadioButtonActiveColor
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_cache.model.AutoClearCachePeriod
import ru.galnelio.osnova.databinding.DialogAutoClearCacheBinding

@AndroidEntryPoint(DialogFragment::class)
class AutoClearCacheDialog : Hilt_AutoClearCacheDialog() {

  @Inject
  lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

  /**
   * Parsed lazily from the fragment arguments through AutoClearCacheDialogArgs.fromBundle on first
   * access, which throws if "param" is missing or null.
   */
  private val args: AutoClearCacheDialogArgs by navArgs()
  private var binding: DialogAutoClearCacheBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    binding = DialogAutoClearCacheBinding.inflate(inflater)

    dialog?.window?.run {
      // Clears the window's default background, so only the inflated layout's own drawing shows
      // around the content.
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Drops the reference so the destroyed views are not kept alive while the fragment instance
    // remains.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.run {
      closeButton.setOnClickListener { findNavController().popBackStack() }
      // Each button is checked only when its period equals the passed one; for example, ONE_DAY
      // checks oneDayButton alone. A value that matches none of the four leaves every button
      // unchecked.
      neverButton.isChecked = args.param == AutoClearCachePeriod.NEVER
      oneDayButton.isChecked = args.param == AutoClearCachePeriod.ONE_DAY
      threeDaysButton.isChecked = args.param == AutoClearCachePeriod.THREE_DAYS
      oneWeekButton.isChecked = args.param == AutoClearCachePeriod.ONE_WEEK

      neverButton.setOnClickListener { onPeriodClick(AutoClearCachePeriod.NEVER) }
      oneDayButton.setOnClickListener { onPeriodClick(AutoClearCachePeriod.ONE_DAY) }
      threeDaysButton.setOnClickListener { onPeriodClick(AutoClearCachePeriod.THREE_DAYS) }
      oneWeekButton.setOnClickListener { onPeriodClick(AutoClearCachePeriod.ONE_WEEK) }

      neverButton.applyRadioButtonActiveColor(dynamicColors)
      oneDayButton.applyRadioButtonActiveColor(dynamicColors)
      threeDaysButton.applyRadioButtonActiveColor(dynamicColors)
      oneWeekButton.applyRadioButtonActiveColor(dynamicColors)

      closeButton.applyTextActiveColor(dynamicColors)
    }
  }

  /**
   * The dialog closes first, then the picked period goes to the cache screen under the keys it reads.
   */
  private fun onPeriodClick(period: AutoClearCachePeriod) {
    findNavController().popBackStack()
    // Both string keys must match the ones the listener registers and reads, or the result never
    // reaches it.
    setFragmentResult("CacheDialogRequestKey", bundleOf("CacheDialogBundleKey" to period))
  }

  companion object
}
