/*
 * Shows a search screen whose list, loading indicator, messages and navigation are all driven by a
 * view model built from the "mode" argument. Typed text goes to the view model trimmed on every
 * change, and the keyboard search action submits it. Results flow back into a shared list adapter.
 * The view binding exists only between onViewCreated and onDestroyView, and every handler reaches
 * it through binding!!.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.core_utils.view.ktx.hideKeyboard
import ru.galnelio.core_utils.view.ktx.showKeyboard
import ru.galnelio.dtf.R
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.databinding.FragmentListV2Binding
import ru.galnelio.osnova.ktx.navigateSafe
import ru.galnelio.osnova.ktx.navigateUp
import ru.galnelio.osnova.ktx.prepareFragment
import ru.galnelio.osnova.ktx.showMessage
import ru.galnelio.osnova.mvvm.model.BlacklistSearchModel
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class BlackListSearchFragment : Hilt_BlackListSearchFragment(R.layout.fragment_list_v2) {
    @Inject lateinit var factory: BlacklistSearchModel.Factory
    @Inject lateinit var configuration: FlavorConfiguration

    /**
     * Read lazily from the fragment arguments. requireArguments throws if there are no arguments,
     * and the cast throws if "mode" is missing or not an Int.
     */
    private val mode by lazy { requireArguments()["mode"] as Int }

    /**
     * Non-null only while the view exists, so any binding!! call outside that window throws.
     */
    private var binding: FragmentListV2Binding? = null
    /**
     * A custom provider factory lets the injected factory receive mode. viewModels caches the
     * instance, so create runs once per fragment rather than once per view.
     */
    private val viewModel: BlacklistSearchModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Unchecked cast: this assumes the requested class is BlacklistSearchModel.
                return factory.create(mode) as T
            }
        }
    }

    /**
     * Lazy and held by the fragment, so it outlives any single view. onDestroyView releases it.
     */
    private val adapter by lazy { ListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Adapter and scroll listeners are detached before binding is cleared, because clearing
        // them needs the binding.
        adapter.release()
        binding!!.recyclerView.clearOnScrollListeners()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // This runs after onViewCreated, so the binding is set here.
        binding!!.toolbar.listener.enableForceShow()
    }

    private fun setupViews() {
        binding!!.toolbar.apply {
            // search type 0 is the users blacklist, anything else is keywords
            setTitleRes(if (viewModel.searchType == 0) R.string.title_user_add else R.string.title_word_add)
            navigationIcon = DrawableHelper.getTintedDrawable(requireContext(), R.drawable.osnova_theme_ic_nav_back, R.color.osnova_theme_skins_ButtonPrimaryDefault)
            setNavigationIconClickListener {
                binding!!.root.hideKeyboard()
                navigateUp()
            }

        }

        binding!!.toolbarSearchTextView.visibility = View.GONE
        binding!!.toolbarSearchEditText.apply {
            visibility = View.VISIBLE
            setHint(if (viewModel.searchType == 0) R.string.blacklist_search_hint_users else R.string.blacklist_search_hint_keywords)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // The cancel button reacts to the untrimmed text. For "  " it still shows,
                    // while the view model gets "".
                    binding!!.toolbarSearchCancel.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
                    viewModel.onSearchTextChanged(s.toString().trim())
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
            // Only the search action with non-empty text is consumed (true); other actions return
            // false. Unlike text changes, submitted text is not trimmed.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !v.text.isNullOrEmpty()) {
                    viewModel.onSearchSubmitted(v.text.toString())
                    binding!!.toolbarSearchEditText.hideKeyboard()
                    true
                } else false
            }
        }

        binding!!.toolbarSearchCancel.setOnClickListener {
            // Setting null text fires afterTextChanged, so onSearchTextChanged("") runs before
            // clearSearch.
            binding!!.toolbarSearchEditText.setText(null)
            binding!!.toolbarSearchEditText.showKeyboard()
            viewModel.clearSearch()
        }

        binding!!.recyclerView.apply {
            setAdapter(this@BlackListSearchFragment.adapter)
            // No item animator, so replacing the whole list does not play change animations.
            itemAnimator = null
            layoutManager = CustomLinearLayoutManager(requireContext())
            addItemDecoration(AppItemDecoration(requireContext()))
            // The toolbar listener receives the list's scroll events.
            addOnScrollListener(binding!!.toolbar.listener)
        }

        binding!!.swipeRefreshLayout.apply {
            // Pull-to-refresh is disabled, so the layout only shows progress as set by
            // loadingFlow.
            isEnabled = false
            setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
            setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)
            setSwipeAnimations(configuration.swipeAnimations())
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This is tied to the fragment's view, so collection goes on while the fragment
            // is stopped. It ends when the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest cancels handling of a previous list when a newer one arrives; each
                // list is passed on with the flag true.
                launch { viewModel.itemsFlow.collectLatest { adapter.setItems(it, true) } }
                // Each emitted keyword click navigates through navigateSafe; subsite clicks below
                // work the same way.
                launch { viewModel.keywordClickFlow.collect { findNavController().navigateSafe(GraphsDirections.actionKeyword(it)) } }
                launch { viewModel.subsiteClickFlow.collect { findNavController().navigateSafe(GraphsDirections.actionSubsite(it)) } }
                launch { viewModel.loadingFlow.collect { binding!!.swipeRefreshLayout.setRefreshing(it) } }
                launch { viewModel.messageFlow.collect { showMessage(it) } }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListV2Binding.bind(view)

        WCompatUtil.Builder(view, binding!!.statusBar, binding!!.toolbar)
            .build()
        setupViews()
        setupObservers()

        // Suspends until the view lifecycle reaches RESUMED, then waits 100 ms before focusing the
        // field and opening the keyboard.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(100)
            binding!!.toolbarSearchEditText.requestFocus()
            binding!!.toolbarSearchEditText.showKeyboard()
        }
    }
}
