/*
 * Shows a dialog with two tappable cards on a transparent window background. Each card gets a
 * PushPermissionClickListener built from this dialog and a different index, and both card texts
 * take the injected active text color. A launcher for requesting several runtime permissions at
 * once is created with the fragment, and its result is passed to an ActivityResultDispatcher. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.pushPermission

import androidx.fragment.app.DialogFragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.databinding.DialogPushPermissionBinding
import unnamed.ActivityResultDispatcher
import unnamed.PushPermissionClickListener

@AndroidEntryPoint(DialogFragment::class)
class PushPermissionDialog : Hilt_PushPermissionDialog() {

    @Inject
    lateinit var dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads are valid only while the
     * view exists.
     */
    private var binding: DialogPushPermissionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogPushPermissionBinding.inflate(layoutInflater)
        // dialog is null when the fragment is not shown as a dialog, and the call is then skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both cards share one listener class and differ only by the second argument: 0 for the
        // second card, 1 for the first.
        binding!!.secondCard.setOnClickListener(PushPermissionClickListener(this, 0))
        binding!!.firstCard.setOnClickListener(PushPermissionClickListener(this, 1))

        binding!!.secondText.applyTextActiveColor(dynamicColors)
        binding!!.firstText.applyTextActiveColor(dynamicColors)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no reference to the destroyed views.
        binding = null
        super.onDestroyView()
    }

    /**
     * As a property initializer, registration happens when the fragment is constructed, before it
     * is created, as the Activity Result API requires. The callback receives a map from each
     * requested permission to whether it was granted.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { ActivityResultDispatcher(3, this).onActivityResult(it) }
}
