/*
 * Shows a bottom-sheet dialog that asks the user to turn on notifications, with a title and image
 * picked for the PushSuggestionType passed in the arguments. The view model provides the title and
 * image through itemFlow, and signals a tap on the allow button through submitFlow. Each submit
 * signal starts a permission request through Contracter, and the result comes back to
 * onPermissionsResult. If every permission is granted, the dialog simply closes. If any is denied,
 * the app's notification settings open before the dialog closes.
 */
package ru.galnelio.feature_push_dialog_impl.mvvm

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyCardBackgroundActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.feature_push_dialog_impl.R
import ru.galnelio.feature_push_dialog_impl.databinding.DialogFragmentPushSuggestionBinding
import ru.galnelio.osnova.util.contracter.Contracter

@AndroidEntryPoint(ru.galnelio.core_common.view.BaseBSDF::class)
class PushSuggestionFragment: Hilt_PushSuggestionFragment(), Contracter.Listener {
    @Inject lateinit var viewModel: PushSuggestionViewModel
    @Inject lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    private var binding: DialogFragmentPushSuggestionBinding? = null
    
    private val type: PushSuggestionType by lazy {
        // requireArguments throws if the fragment was created without arguments, and the cast
        // fails if KEY_TYPE holds something other than a PushSuggestionType.
        requireArguments().getSerializable(KEY_TYPE) as PushSuggestionType
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older versions
     * the list is empty, so nothing is requested.
     */
    private val permissions = Contracter(this, this, *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        arrayOf()
    }))

    override fun getTheme() = R.style.ThemeOverlay_Osnova_BottomSheetDialog
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object: BottomSheetDialog(requireContext(), theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                // Let the sheet draw behind the system bars
                findViewById<View>(R.id.container)?.fitsSystemWindows = false
                findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent and without attaching, since the dialog places the root view
        // itself.
        binding = DialogFragmentPushSuggestionBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.dismiss.setOnClickListener { dismiss() }
        binding!!.allow.setOnClickListener { viewModel.onSubmitButtonClicked() }
        binding!!.allow.applyCardBackgroundActiveColor(dynamicColors)
        // Returns the insets unchanged and applies no padding, so the root does no inset handling
        // of its own.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { _, insets -> insets }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            // onSubscription then fires again, so provideConfiguration(type) runs on every
            // restart.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The item is asked for once this collector is subscribed: the flow keeps none for later collectors.
                    viewModel.itemFlow.onSubscription { viewModel.provideConfiguration(type) }.collect { item ->
                        binding!!.title.text = requireContext().getText(item.title)
                        binding!!.image.setImageDrawable(requireContext().getDrawable(item.image))
                    }
                }
                launch {
                    // Every emission starts a new permission request with the full list.
                    viewModel.submitFlow.collect {
                        permissions.permissionLauncher.launch(permissions.permissions.toTypedArray())
                    }
                }
            }
        }

        // Four colours run top to bottom, from transition_start to transition_end.
        binding!!.gradient.background = DrawableHelper.newGradientBuilderWithColors(
            requireContext(), GradientDrawable.Orientation.TOP_BOTTOM, *intArrayOf(
                requireContext().getColor(R.color.transition_start),
                requireContext().getColor(R.color.transition_1),
                requireContext().getColor(R.color.transition_2),
                requireContext().getColor(R.color.transition_end),
            )
        ).apply {
            setCornerRadius(16)
        }.drawable
    }

    override fun onPermissionsResult(permissionsData: Map<String, Boolean>) {
        // An empty map skips both branches and only dismisses. For example, a map of
        // {POST_NOTIFICATIONS: false} opens settings and then dismisses.
        if (permissionsData.isNotEmpty()) {
            if (permissionsData.all { it.value }) {
                dismiss()
                return
            }
            // Some permission was denied: open the app's notification settings
            context?.let {
                // The settings screen is skipped when the fragment is no longer attached to a
                // context.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
                startActivity(intent)
            }
        }
        dismiss()
    }

    companion object {
        /**
         * Callers must put a Serializable PushSuggestionType under this key before showing the
         * dialog.
         */
        const val KEY_TYPE = "suggestion_type_key"
    }
}
