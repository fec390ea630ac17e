/*
 * Shows one subsite's detail list in a RecyclerView, backed by a SubsiteInfoModel built from the
 * subsite id, 16dp converted to pixels and the screen width in pixels. The model's items feed the
 * adapter, and its network state switches the state view between loading, error with retry, and
 * content. One-shot model events open the subscriber or subscription lists, open a URL, route a
 * link choice back to the model, or open a dialog whose edited text goes to saveDescription. The
 * binding exists only from onViewCreated to onDestroyView, so every requireBinding call must
 * happen in that window.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.OsnovaListAdapter
import ru.galnelio.osnova.databinding.FragmentListV2Binding
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.dpToPxFloat
import ru.galnelio.osnova.ktx.hideKeyboard
import ru.galnelio.osnova.ktx.openUrl
import ru.galnelio.osnova.ktx.showKeyboard
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mvvm.model.SubsiteInfoModel
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class SubsiteInfoFragment : Hilt_SubsiteInfoFragment(R.layout.fragment_list_v2) {
    /**
     * The argument key "subsiteId" must match the key read by subsiteIdValue, otherwise the cast
     * there fails.
     */
    companion object {
        /** Creates an instance of SubsiteInfoFragment with the specified parameters */
        fun newInstance(subsiteId: Int) =
            SubsiteInfoFragment().apply { arguments = bundleOf("subsiteId" to subsiteId) }
    }

    /** Returns @param subsiteId passed via fragment arguments */
    private val subsiteIdValue by lazy { requireArguments()["subsiteId"] as Int }

    /** A factory for creating new SubsiteInfoModels */
    @Inject lateinit var factory: SubsiteInfoModel.Factory

    /** A lazily-initialized ViewModel of the SubsiteInfoFragment */
    private val viewModel: SubsiteInfoModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The factory ignores modelClass and always builds a SubsiteInfoModel, and it calls
             * requireContext, so viewModel must first be read while the fragment is attached.
             */
            override fun <T : ViewModel?> create(modelClass: Class<T>) = factory.create(
                subsiteIdValue,
                dpToPxFloat(16F, requireContext()),
                requireContext().resources.displayMetrics.widthPixels
            ) as T
        }
    }

    /** Binding of the fragment view, set between onViewCreated and onDestroyView */
    private var binding: FragmentListV2Binding? = null

    /** A lazily-initialized list adapter of the SubsiteInfoFragment */
    private val adapter by lazy { OsnovaListAdapter() }

    /** Returns @param binding of the fragment previously set by onViewCreated method */
    private fun requireBinding() = binding!!

    /** Submit current entries to the adapter */
    private fun submitItems(entries: List<*>) {
        adapter.setItems(entries, true)
    }

    /** Handles network state changes */
    private fun handleNetworkState(networkState: SubsiteInfoModel.NetworkState) {
        // Any other status falls to the else branch and leaves the state view as it is.
        when (networkState.status) {
            SubsiteInfoModel.NetworkState.Status.RUNNING -> requireBinding().stateView.showLoading()
            // When the model gives no message, the generic loading error string is shown, and the
            // retry handler reloads.
            SubsiteInfoModel.NetworkState.Status.FAILED -> requireBinding().stateView.showError(
                networkState.text ?: R.string.error_loading_wrong
            ) {
                onRetryClick(it)
            }
            SubsiteInfoModel.NetworkState.Status.SUCCESS -> requireBinding().stateView.showContent()
            else -> Unit
        }
    }

    /** Subsite info retry load, triggered from network errors */
    private fun onRetryClick(view: View) {
        // The clicked view is not used; the retry repeats the same load that onViewCreated starts.
        viewModel.load()
    }

    /** Shows description edit dialog. Method always assumes that the description
     * belongs to @param subsiteIdValue */
    private fun showDescriptionEditDialog(subsiteIdValue: Int, sourceDescription: String) {
        val linearLayout = View.inflate(requireContext(), R.layout.dialog_edit_description, null)
        linearLayout.findViewById<TextInputLayout>(R.id.textInputLayout).setHint(getString(R.string.subsite_info_text))
        val linkEditText = linearLayout.findViewById<TextInputEditText>(R.id.linkEditText)
        // The field is prefilled with the current description so the user edits it rather than
        // starting from empty.
        linkEditText.setText(sourceDescription)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.osnova_theme_MaterialDialog)
        builder.H(R.string.section_summary)
        builder.setView(linearLayout)
        builder.setNegativeButton(R.string.action_cancel, null)
        // The text is read when OK is clicked, not when the dialog is built, so the saved value
        // includes the user's edits.
        builder.setPositiveButton(R.string.action_ok) { dialog, _ ->
            val text = linkEditText.text.toString()
            viewModel.saveDescription(subsiteIdValue, text)
            dialog.dismiss()
        }
        builder.B {
            // This lambda hides the soft keyboard through the fragment view's window token, and it
            // tolerates a missing manager or view.
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
        }
        builder.o()

        // Focus goes to the field first so the keyboard opens for it; the launched coroutine
        // belongs to viewLifecycleOwner, so it is cancelled if the view is destroyed before the
        // delay ends.
        linkEditText.requestFocus()
        // Give the dialog time to appear before opening the keyboard
        viewLifecycleOwner.lifecycleScope.launch { delay(150); linkEditText.showKeyboard() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before binding is cleared, since requireBinding throws once binding is
        // null.
        requireBinding().toolbarSearch.hideKeyboard()
        adapter.release()
        // After this, any requireBinding call fails until the next onViewCreated.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }

    override fun onResume() {
        super.onResume()
        adapter.resume()
        // This also runs on the first resume, which is safe because onViewCreated has already set
        // the binding.
        requireBinding().toolbar.listener.restore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set first because every step below goes through requireBinding.
        binding = FragmentListV2Binding.bind(view)
        WCompatUtil.Builder(view, requireBinding().stateView, requireBinding().toolbar).build()

        /* Navigation toolbar */
        requireBinding().toolbar.apply {
            navigationIcon = DrawableHelper.getTintedDrawable(
                requireContext(),
                R.drawable.osnova_theme_ic_nav_back,
                R.color.osnova_theme_skins_ButtonPrimaryDefault
            )
            setNavigationIconClickListener { navigateBack() }
            setTitleText(R.string.more_details)
        }

        /* Search toolbar */
        requireBinding().toolbarSearch.visibility = View.GONE

        // RecyclerView & RecyclerAdapter setup
        requireBinding().recyclerView.apply {
            // The qualifier picks the fragment's adapter field, because inside apply the name
            // adapter would resolve to the RecyclerView's own property.
            setAdapter(this@SubsiteInfoFragment.adapter)
            itemAnimator = null
            layoutManager = CustomLinearLayoutManager(requireContext())
            activity = requireActivity()
            addItemDecoration(AppItemDecoration(requireContext()))
            l(requireBinding().toolbar.listener)
        }
        // Pull-to-refresh is off, so reloads come only from the error view's retry.
        requireBinding().refreshLayout.isEnabled = false
        bindViewModel(viewModel)

        // Observers tied to viewLifecycleOwner stop receiving updates after onDestroyView, so they
        // never touch a cleared binding.
        viewModel.items.observe(viewLifecycleOwner, ::submitItems)
        viewModel.networkState.observe(viewLifecycleOwner, ::handleNetworkState)

        // Subscribers open a list for this subsite's subscriber tag, with a counter shown and the
        // subscribed flag off.
        viewModel.openSubscribersEvent.observe(viewLifecycleOwner, EventObserver { openFragment(
            SubsitesByTagFragment.newInstance(
                subsiteIdValue,
                R.string.subscribers,
                RepoTags.subscribersTag(subsiteIdValue),
                2,
                showToolbar = true,
                showSubscribed = false,
                showCounter = true
            )
        ) })

        // For the user's own subsite the subscriptions list shows subscribed entries; for anyone
        // else's it shows unsubscribed ones instead, since the two flags are always opposite.
        viewModel.openSubscriptionsEvent.observe(viewLifecycleOwner, EventObserver { openFragment(
            SubsitesByTagFragment.newInstance(
                subsiteIdValue,
                R.string.title_subs,
                RepoTags.subscriptionsTag(subsiteIdValue),
                1,
                showToolbar = true,
                showUnsubscribed = !auth.isMe(subsiteIdValue),
                showSubscribed = auth.isMe(subsiteIdValue)
            )
        ) })

        viewModel.editDescriptionEvent.observe(viewLifecycleOwner, EventObserver {
            showDescriptionEditDialog(subsiteIdValue, it)
        })
        viewModel.openUrlEvent.observe(viewLifecycleOwner, EventObserver {
            requireContext().openUrl(it, LinkAction.NORMAL)
        })
        // The event carries a pair passed to handleLink, and whatever the user picks there goes
        // back to the model through onLinkSelected.
        viewModel.linkClickEvent.observe(viewLifecycleOwner, EventObserver { handleLink(it.first, it.second) {
            viewModel.onLinkSelected(it)
        } })

        // Loading starts only after every observer is registered, so the first RUNNING state and
        // items reach the view.
        viewModel.load()
    }

    /**
     * Returns true only when the toolbar listener reports collapsed, after the recycler call with
     * 0 and expanding the toolbar; otherwise it returns false and the press is left unhandled
     * here.
     */
    override fun onBackPressed() = when {
        requireBinding().toolbar.listener.isCollapsed() -> {
            requireBinding().recyclerView.o1(0)
            requireBinding().toolbar.listener.expand()
            true
        }
        else -> false
    }
}
