/*
 * Base for preference screens built on one shared layout, with injected storage and analytics for
 * subclasses. When the view is created it stores the binding and pads the root for system bars and
 * cutouts. It then sets up the toolbar's back arrow, tap-to-top and title, shows the state view's
 * content, and toggles the toolbar divider as the scroll view leaves or returns to the top. The
 * binding exists only between onViewCreated and onDestroyView.
 */
package ru.galnelio.osnova.view.fragment

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import kotlin.math.max
import ru.galnelio.core_utils.drawable.DrawableHelper
import ru.galnelio.core_utils.view.ktx.doOnApplyWindowInsets
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentPreferencesBinding
import ru.galnelio.osnova.ktx.addBackPressedCallback

/**
 * The base Fragment inflates fragment_preferences, which onViewCreated binds as
 * FragmentPreferencesBinding.
 */
@AndroidEntryPoint(Fragment::class)
abstract class OsnovaPreferencesFragment : Hilt_OsnovaPreferencesFragment(R.layout.fragment_preferences) {
    /**
     * Both injected fields are filled by Hilt when the fragment attaches; this class itself does
     * not read them.
     */
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    internal var binding: FragmentPreferencesBinding? = null

    /**
     * Read only in onViewCreated, so a subclass must set it before the view is created; later
     * changes do not reach the toolbar.
     */
    open var title: String? = null

    protected var items: List<View> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so once per fragment instance rather than once per view.
        addBackPressedCallback(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here the property stays null until the next onViewCreated.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The local val shadows the property, so the lambdas below capture this view's non-null
        // binding; only the scroll listener goes back to the property.
        val binding = FragmentPreferencesBinding.bind(view).also {
            binding = it
        }

        with(binding.root) {
            // Each horizontal side uses the larger of the system bar and cutout insets, plus
            // initialPadding. For example, a left bar of 24, a cutout of 80 and initialPadding.left
            // of 16 give 96. The top is not padded here.
            val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
            doOnApplyWindowInsets { _, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val displayCutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                updatePadding(
                    left = max(systemBarsInsets.left, displayCutoutInsets.left) + initialPadding.left,
                    bottom = systemBarsInsets.bottom + initialPadding.bottom,
                    right = max(systemBarsInsets.right, displayCutoutInsets.right) + initialPadding.right,
                )
                insets
            }
        }

        with(binding.toolbar) {
            // The listener returns the insets unchanged and updates nothing on the toolbar.
            doOnApplyWindowInsets { _, insets -> insets }

            navigationIcon = DrawableHelper.getTintedDrawableRes(
                R.drawable.elloo_short_line_arrow_left8tb,
                requireContext(),
                R.color.TextPrimary
            )

            setNavigationIconClickListener {
                findNavController().navigateUp()
            }

            setOnClickListener {
                // Scrolling back to 0 also fires the scroll listener, which removes the divider.
                binding.scrollView.smoothScrollTo(0, 0)
            }

            setTitle(title)
        }

        binding.stateView.showContent()

        binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Holds the last divider state that was set, so setDivider runs only on crossings:
            // scrollY going from 0 to 10 turns it on once, 10 to 50 does nothing, and returning to
            // 0 turns it off. Each new view gets a fresh listener that starts at false.
            private var isScrolled = false
            override fun onScrollChange(
                nestedScrollView: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (nestedScrollView.scrollY > 0 && !isScrolled) {
                    isScrolled = true
                    this@OsnovaPreferencesFragment.binding!!.toolbar.setDivider(true)
                } else if (nestedScrollView.scrollY == 0 && isScrolled) {
                    isScrolled = false
                    this@OsnovaPreferencesFragment.binding!!.toolbar.setDivider(false)
                }
            }
        })
    }
}
