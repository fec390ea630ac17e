package ru.galnelio.osnova.mvvm.preference.cache.autoClearCacheDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyRadioButtonActiveColor
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_cache.model.AutoClearCachePeriod
import ru.galnelio.osnova.databinding.DialogAutoClearCacheBinding
import unnamed.AutoClearCacheClickListener

@AndroidEntryPoint
class AutoClearCacheDialog : Hilt_AutoClearCacheDialog() {

  @Inject
  lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

  /**
   * navArgs() builds AutoClearCacheDialogArgs on first access, so a bad or missing argument throws
   * here, not at creation.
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

    // A transparent window background lets the layout's own shape show instead of the default
    // dialog frame. When no dialog exists, the call is skipped.
    dialog?.window?.run {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Dropping the binding here means binding!! is valid only between onCreateView and
    // onDestroyView.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.run {
      closeButton.setOnClickListener(AutoClearCacheClickListener(this@AutoClearCacheDialog, 0))
      // Only the button equal to args.param is checked. If no period matches, none is checked.
      neverButton.isChecked = args.param == AutoClearCachePeriod.NEVER
      oneDayButton.isChecked = args.param == AutoClearCachePeriod.ONE_DAY
      threeDaysButton.isChecked = args.param == AutoClearCachePeriod.THREE_DAYS
      oneWeekButton.isChecked = args.param == AutoClearCachePeriod.ONE_WEEK

      // Each button passes its own index to the shared listener class. The close button uses 0, so
      // these indexes must stay distinct.
      neverButton.setOnClickListener(AutoClearCacheClickListener(this@AutoClearCacheDialog, 1))
      oneDayButton.setOnClickListener(AutoClearCacheClickListener(this@AutoClearCacheDialog, 2))
      threeDaysButton.setOnClickListener(AutoClearCacheClickListener(this@AutoClearCacheDialog, 3))
      oneWeekButton.setOnClickListener(AutoClearCacheClickListener(this@AutoClearCacheDialog, 4))

      neverButton.applyRadioButtonActiveColor(dynamicColors)
      oneDayButton.applyRadioButtonActiveColor(dynamicColors)
      threeDaysButton.applyRadioButtonActiveColor(dynamicColors)
      oneWeekButton.applyRadioButtonActiveColor(dynamicColors)

      closeButton.applyTextActiveColor(dynamicColors)
    }
  }

  companion object
}
