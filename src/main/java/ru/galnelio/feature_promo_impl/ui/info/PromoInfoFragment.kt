/*
 * The promo info sheet passes its promo id to the view model and collects the model's ad while the
 * view is at least STARTED. It writes the advertiser, legal text and token into the layout. The
 * binding exists only between onCreateView and onDestroyView, so each use checks for null first.
 * Taps on the legal and token lines read the view model's current ad and copy the matching field.
 */
package ru.galnelio.feature_promo_impl.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.copy.CopyHelper
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.feature_promo.model.DataModel
import ru.galnelio.feature_promo_impl.databinding.FragmentPromoInfoBinding

/**
 * Bottom sheet about the advertiser of the promo whose local id is passed in the arguments:
 * advertiser, legal text and ORD token, each of the last two copied on tap.
 */
@AndroidEntryPoint(ru.galnelio.core_common.view.BaseBSDF::class)
class PromoInfoFragment : Hilt_PromoInfoFragment() {

    @Inject
    lateinit var viewModel: PromoInfoViewModel

    /**
     * The binding is set in onCreateView and cleared in onDestroyView, so it is null whenever no
     * view exists.
     */
    var binding: FragmentPromoInfoBinding? = null
        private set

    /**
     * The id is read on first use. requireArguments throws if the fragment has no arguments, so
     * create the fragment through newInstance.
     */
    private val promoId: Long by lazy { requireArguments().getLong(PROMO_INFO_ID_KEY) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPromoInfoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        // Each inset pass sizes the spacer and the padding from the bottom system-bar inset. For
        // example, with a 40 px inset, the spacer is 24 dp in px plus 40, and the content's bottom
        // padding is 20 px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val insetsHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            binding.bottomSpacer.updateLayoutParams {
                height = 24.dpToPxSystemInt() + insetsHeight
            }
            binding.content.setPadding(
                binding.content.paddingLeft,
                binding.content.paddingTop,
                binding.content.paddingRight,
                insetsHeight / 2
            )
            // The insets are returned as received, so views further down the tree still get them.
            insets
        }

        binding.closeButton.setOnClickListener { dismiss() }
        binding.legalTextView.setOnClickListener { copy { it.legalText } }
        binding.tokenTextView.setOnClickListener { copy { it.ord.token } }

        // The flow is collected only while the view lifecycle is at least STARTED. Collection
        // stops below that state and starts again when the state returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.nonNullFlow.collect { bind(it) }
            }
        }
        // The promo id goes to the view model after the collector has been launched.
        viewModel.provideConfiguration(promoId)
    }

    override fun onDestroyView() {
        // Clearing the binding drops the view references once the view is destroyed. bind then
        // returns early until a new view is created.
        binding = null
        super.onDestroyView()
    }

    /**
     * Any ad that arrives while no view exists is skipped.
     */
    private fun bind(ad: DataModel.AdModel) {
        val binding = binding ?: return
        binding.advertiserTextView.text = ad.ord.advertiser
        binding.legalTextView.text = ad.legalText
        binding.tokenTextView.text = ad.ord.token
    }

    /**
     * Nothing is copied while the ad is not loaded yet.
     */
    private fun copy(text: (DataModel.AdModel) -> String) {
        // The lambda chooses the field to copy from the ad. The snackbar is shown only after a
        // copy.
        val ad = viewModel.stateFlow.value ?: return
        CopyHelper.copyToClipboard(requireContext(), text(ad))
        viewModel.showSnackbarWithData()
    }

    companion object {
        const val TAG = "PromoInfoFragment"
        private const val PROMO_INFO_ID_KEY = "promo_info_id_key"

        /**
         * The id goes into the arguments bundle, where promoId reads it under the same key.
         */
        fun newInstance(id: Long): PromoInfoFragment = PromoInfoFragment().apply {
            arguments = bundleOf(PROMO_INFO_ID_KEY to id)
        }
    }
}
