/*
 * A confirmation dialog for deleting saved cards. It inflates its layout once in onCreateDialog
 * and returns the same view from onCreateView, so onViewCreated can wire that view. The title and
 * message depend on how many cards the activity-scoped TipsViewModel holds. The button tint
 * follows the payment page data. Pressing Delete only notifies the listener given to newInstance
 * and then closes.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_cloudtips.helpers.CommonHelper
import ru.galnelio.libs_cloudtips.network.models.PaymentPageData
import ru.galnelio.libs_cloudtips.ui.activities.tips.viewmodels.TipsViewModel

internal class DeleteCardDialogFragment : DialogFragment() {

    companion object {
        /**
         * The listener is stored only on this instance. If it is null, Delete just closes the
         * dialog.
         */
        fun newInstance(listener: Listener? = null) = DeleteCardDialogFragment().also {
            it.listener = listener
        }
    }

    interface Listener {
        fun onDeleteCard()
    }

    private val viewModel: TipsViewModel by activityViewModels()
    private var listener: Listener? = null

    private var customView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated without a parent because the AlertDialog hosts it. The field
        // keeps it so onCreateView can hand back the same view.
        customView = layoutInflater.inflate(R.layout.delete_card_dialog, null)
        return AlertDialog.Builder(requireContext())
            .setView(customView)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning the dialog's view makes the fragment call onViewCreated with it. The buttons
        // and observers are wired there.
        return customView
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the view after its view lifecycle ends.
        customView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = ViewCompat.requireViewById<TextView>(view, R.id.tv_title)
        val tvName = ViewCompat.requireViewById<TextView>(view, R.id.tv_name)

        val btnCancel = ViewCompat.requireViewById<View>(view, R.id.btn_cancel)
        val btnDelete = ViewCompat.requireViewById<View>(view, R.id.btn_delete)

        // Only a list of exactly one card gets the singular texts. An empty list or a list of two
        // or more falls to the "all saved cards" wording.
        viewModel.savedCards.observe(viewLifecycleOwner) { cards ->
            if (cards.size == 1) {
                tvTitle.setText(R.string.text_delete_card)
                tvName.setText(R.string.text_delete_saved_card)
            } else {
                tvTitle.setText(R.string.text_delete_cards)
                tvName.setText(R.string.text_delete_all_saved_cards)
            }
        }

        btnCancel.setOnClickListener {
            dismiss()
        }

        btnDelete.setOnClickListener {
            // The listener is called before dismiss, while the fragment is still attached.
            listener?.onDeleteCard()
            dismiss()
        }

        viewModel.paymentPageData.observe(viewLifecycleOwner) { data ->
            val buttonsColor = data?.buttonsColor
                ?: requireContext().getColor(R.color.primary)
            CommonHelper.setViewTint(btnCancel, buttonsColor)
            CommonHelper.setViewTint(btnDelete, buttonsColor)
        }
    }

}
