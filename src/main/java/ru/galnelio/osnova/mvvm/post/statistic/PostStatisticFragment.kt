/*
 * Shows a post's hit, read and view counts in a bottom sheet whose dialog and content are laid out
 * edge to edge. onViewCreated does three things: it makes a tap on the card navigate up, adds an
 * insets listener that pads the root above the system bars, and collects the view model's
 * statistics while the view is at least STARTED. Each emitted value rewrites every row's number
 * and plural label, and the read row is hidden when reads is null. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.post.statistic

import ru.galnelio.core_common.view.BaseBSDF

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.core_utils.view.ktx.dp
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentPostStatisticBinding
import com.google.android.material.R as MaterialR
import ru.galnelio.osnova.theme.R as ThemeR

@AndroidEntryPoint(BaseBSDF::class)
class PostStatisticFragment : Hilt_PostStatisticFragment() {
    private var _binding: FragmentPostStatisticBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifetime code may
     * use it.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<PostStatisticViewModel>()

    override fun getTheme() = ThemeR.style.b

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(requireContext(), theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                // The fragment applies the window insets itself
                findViewById<View>(MaterialR.id.container)?.fitsSystemWindows = false
                findViewById<View>(MaterialR.id.coordinator)?.fitsSystemWindows = false
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPostStatisticBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment does not keep the destroyed view hierarchy alive; collection
        // tied to viewLifecycleOwner has already stopped by now.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupInsets()
        setupObservers()
    }

    private fun setupClickListeners() {
        binding.card.setOnClickListener(::onBackClicked)
    }

    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyInsets)
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so showStatistic only
            // runs while the binding exists and each restart receives the flow's values again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.statistics.collect { showStatistic(it) } }
            }
        }
    }

    private fun showStatistic(statistic: PostStatisticViewModel.Statistic) {
        binding.apply {
            val hasReads = statistic.reads != null
            val hitsLabel = statistic.hits.plural(resources.getStringArray(R.array.h), withNumber = false)
            val viewsLabel = statistic.views.plural(resources.getStringArray(R.array.j), withNumber = false)
            // With withNumber = false the labels carry no count, because the count goes into the
            // separate title views.
            val readsLabel = statistic.reads?.let { it.plural(resources.getStringArray(R.array.i), withNumber = false) }

            firstTitle.text = statistic.hits.toString()
            firstValue.text = hitsLabel
            thirdTitle.text = statistic.views.toString()
            thirdValue.text = viewsLabel
            // When reads is null the group is hidden but its texts are left as they were.
            secondGroup.isVisible = hasReads

            statistic.reads?.let {
                secondTitle.text = it.toString()
                secondValue.text = readsLabel
            }
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

        // Top padding is forced to zero and the bottom one becomes the system-bar inset plus
        // 16.dp, so a bar of 48 px gives 48 px plus 16.dp.
        view.setPadding(view.paddingLeft, 0, view.paddingRight, bottomInset + 16.dp)

        // The insets are passed on unchanged to the root's children.
        return insets
    }

    private companion object
}
