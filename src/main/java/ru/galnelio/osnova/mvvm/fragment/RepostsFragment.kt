/*
 * Shows a searchable list of items for reposting an entry and hands the chosen one back to a
 * listener. The fragment wires its views in onViewCreated, sends the entry id and the trimmed
 * search text to RepostsModel, and renders the model's items in a lazily created footer adapter.
 * When the model emits a repost event, its fields go into a Bundle for the Listener and the screen
 * navigates back. The binding exists only between onViewCreated and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.B
import kotlinx.coroutines.flow.j
import kotlinx.coroutines.flow.y
import kotlinx.coroutines.launch
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.adapter.AppItemDecoration
import ru.galnelio.osnova.adapter.OsnovaListAdapterWithFooter
import ru.galnelio.osnova.databinding.FragmentListV2Binding
import ru.galnelio.osnova.ktx.hideKeyboard
import ru.galnelio.osnova.ktx.textChanges
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mvvm.model.RepostsModel
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.recyclerview.CustomLinearLayoutManager

@AndroidEntryPoint
class RepostsFragment : Hilt_RepostsFragment(R.layout.fragment_list_v2) {
    
    @Inject
    lateinit var configuration: OsnovaConfiguration
    
    /**
     * Read from the "entryId" argument that newInstance stores, and null when the fragment was
     * created with a null id.
     */
    private val entryId by argumentDelegate<Int?>()
    
    private var binding: FragmentListV2Binding? = null
    
    private val viewModel: RepostsModel by viewModels()
    /**
     * Created once on first use and kept across view recreation, so onDestroyView detaches it from
     * the RecyclerView rather than discarding it.
     */
    private val adapter = lazy { OsnovaListAdapterWithFooter() }
    
    private fun getAdapter() = adapter.value
    /**
     * Throws IllegalStateException if called before onViewCreated or after onDestroyView, when
     * binding is null.
     */
    private fun getBinding() = checkNotNull(binding)
    
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.value.refreshLayout()
        getBinding().recyclerView.adapter = null
        // Clearing the binding stops the fragment from holding the destroyed view; any later
        // getBinding call throws.
        binding = null
    }
    
    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so the binding is set here.
        getBinding().toolbarDivider.listener.refresh()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentListV2Binding.bind(view)
        
        WCompatUtil.Builder(view, binding!!.stateView, binding!!.toolbar)
            .build()
        
        binding!!.toolbar.run {
            navigationIcon = DrawableHelper.getTintedDrawable(requireContext(), R.drawable.osnova_theme_ic_nav_back, R.color.osnova_theme_skins_ButtonPrimaryDefault)
            setNavigationIconClickListener { navigateBack() }
            setToolbarTitle(R.string.repost_title_publish)
        }
        
        val layoutManager = CustomLinearLayoutManager(requireContext())
        
        binding!!.recyclerView.run {
            adapter = getAdapter()
            // The item animator is turned off; setItems is called with every new list from the
            // model.
            itemAnimator = null
            setLayoutManager(layoutManager)
            setActivity(requireActivity())
            h(AppItemDecoration(requireContext()))
            l(binding!!.toolbarDivider.listener)
            // Показываем разделитель тулбара, пока список прокручен от начала
            l(object : RecyclerView.OnScrollListener() {
                // Sum of every dy since the listener was attached. Scrolling down 120 and back up
                // 120 brings it to exactly 0, which hides the divider again.
                private var scrollOffset = 0
                private var isDividerVisible = false
                
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollOffset += dy
                    if (scrollOffset > 0 && !isDividerVisible) {
                        isDividerVisible = true
                        binding!!.toolbarDivider.visibility = View.VISIBLE
                    } else if (scrollOffset == 0 && isDividerVisible) {
                        isDividerVisible = false
                        binding!!.toolbarDivider.visibility = View.GONE
                    }
                }
            })
        }
        
        binding!!.refreshLayout.run {
            // Swipe-to-refresh is disabled; the colour settings only style its indicator.
            isEnabled = false
            setColorSchemeResources(R.color.osnova_theme_colorAccentDark)
            setProgressBackgroundColorSchemeResource(R.color.osnova_theme_skins_ButtonBackground)
            setSwipeAnimations(configuration.emptyCounters)
        }
        
        // The static search label is swapped for the editable field, so the search box is always
        // shown on this screen.
        binding!!.toolbarSearchTextView.visibility = View.GONE
        binding!!.toolbarSearchEditText.visibility = View.VISIBLE
        binding!!.toolbarSearch.visibility = View.VISIBLE
        
        binding!!.toolbarSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The cancel button is visible only while the field holds at least one character.
                binding!!.toolbarSearchCancel.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        
        binding!!.toolbarSearchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !v.text.isNullOrEmpty()) {
                binding!!.toolbarSearchEditText.hideKeyboard()
                true
            } else false
        }
        
        // Поиск запускается через секунду после последнего изменения текста
        viewLifecycleOwner.lifecycleScope.launch {
            binding!!.toolbarSearchEditText.textChanges()
                .j(1000L)
                .B { viewModel.setSearchText(binding!!.toolbarSearchEditText.text.toString().trim()) }
                .y(this)
        }
        
        binding!!.toolbarSearchCancel.setOnClickListener {
            binding!!.toolbarSearchEditText.setText(null)
            binding!!.toolbarSearchEditText.hideKeyboard()
            
            // Passes null straight to the model rather than waiting for the debounced text flow.
            viewModel.setSearchText(null)
        }
        
        // The nullable entry id from the arguments goes to the model before items are observed.
        viewModel.setSubsiteId(entryId)
        viewModel.items.observe(viewLifecycleOwner) { getAdapter().setItems(it, true) }
        viewModel.repostEvents.observe(viewLifecycleOwner, EventObserver {
            // If no listener is set, the selection is not delivered, but navigateBack still runs.
            listener?.onRepostSelected(
                bundleOf(
                    "entryId" to it.entryId,
                    "id" to it.id,
                    "name" to it.name,
                    "isReposted" to it.isReposted
                )
            )
            
            navigateBack()
        })
    }
    
    /**
     * Returns the divider listener's isScrolled result. When it is true, o1 is called with 0 and
     * the listener is reset before the value is returned.
     */
    override fun onBackPressed() = binding!!.toolbarDivider.listener.isScrolled().also {
        if (it) {
            binding!!.recyclerView.o1(0)
            binding!!.toolbarDivider.listener.reset()
        }
    }
    
    /**
     * Set by the owner to receive the selection; it is not saved, so it is null after the fragment
     * is recreated unless set again.
     */
    var listener: Listener? = null
    
    interface Listener {
        fun onRepostSelected(bundle: Bundle)
    }
    
    companion object {
        /**
         * The id is stored under the same "entryId" key that entryId reads, and a null id is
         * stored as null.
         */
        fun newInstance(entryId: Int?) = RepostsFragment().apply {
            arguments = bundleOf("entryId" to entryId)
        }
    }
}
