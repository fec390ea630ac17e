/*
 * A dialog that reports a payment result chosen by the user to the hosting activity, if the
 * activity implements IPaymentInfoListener. Confirm reports success and cancel reports failure.
 * The binding is created in onCreateDialog and cleared in onDestroyView. The click handlers are
 * set in onStart, after the dialog exists.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_cloudtips.databinding.FragmentTestEnvironmentDialogBinding
import ru.galnelio.libs_cloudtips.ui.activities.tips.listeners.IPaymentInfoListener

internal class TestEnvironmentDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "TestEnvironmentDialogFragment"
        fun newInstance() = TestEnvironmentDialogFragment()
    }

    private var _binding: FragmentTestEnvironmentDialogBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; it throws outside that window.
     */
    private val binding get() = _binding!!

    private var listener: IPaymentInfoListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a safe cast. If the activity does not implement the interface, the listener
        // stays null and the buttons only dismiss.
        listener = context as? IPaymentInfoListener
    }

    /**
     * Because the dialog is made non-cancelable, back presses and outside touches do not reach
     * this method.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onCloseClick()
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val customView = layoutInflater.inflate(
            R.layout.fragment_test_environment_dialog, null, false)
        _binding = FragmentTestEnvironmentDialogBinding.bind(customView)
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
            .also {
                // The dialog therefore stays open until one of its two buttons is pressed.
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the fragment no longer refers to the activity after detaching.
        listener = null
    }

    override fun onStart() {
        super.onStart()

        // Set the layout of the dialog: width = screen width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Set the listener for the cancel and confirm buttons.
        binding.cancelButton.setOnClickListener {
            listener?.onPaymentFailure()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            listener?.onPaymentSuccess()
            dismiss()
        }
    }

}
