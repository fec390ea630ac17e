/*
 * Shows a bundled HTML page from app assets in a WebView with JavaScript on. When the view is
 * created, it binds the layout and sets dark status and navigation bar icons with a transparent
 * status bar and divider. It then builds and applies a WCompatUtil for the view and toolbar, hides
 * the host activity's bottom navigation bar and makes the toolbar's navigation icon navigate up.
 * The binding is held only between onViewCreated and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.galnelio.core_utils.view.WCompatUtil
import ru.galnelio.core_utils.window.ktx.setNavigationBarDarkIcons
import ru.galnelio.core_utils.window.ktx.setStatusBarDarkIcons
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentRelaxBinding
import ru.galnelio.osnova.ktx.addBackPressedCallback

class RelaxFragment : Fragment(R.layout.fragment_relax) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackPressedCallback(null)
    }

    private var binding: FragmentRelaxBinding? = null
    override fun onDestroyView() {
        // Cleared before super so no reference to the destroyed view outlives it; each binding!!
        // use must fall between onViewCreated and this point.
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentRelaxBinding.bind(view)
        requireActivity().window.setNavigationBarDarkIcons(true)
        requireActivity().window.setStatusBarDarkIcons(true)
        requireActivity().window.statusBarColor = requireContext().getColor(android.R.color.transparent)
        val window = requireActivity().window
        val dividerColor = requireContext().getColor(android.R.color.transparent)
        // navigationBarDividerColor exists only from API 28 (P), so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = dividerColor
        }

        WCompatUtil.Builder(view, null, binding!!.toolbar)
            .apply()

        with(binding!!) {
            // The bottom bar is hidden only when the host activity is Main; with any other host
            // the safe cast yields null and nothing changes.
            toolbar.setNavigationIconClickListener { findNavController().navigateUp() }
            (requireActivity() as? Main)?.getBottomNavBar()?.visibility = View.GONE

            // JavaScript is switched on before loadUrl so the page's scripts can run from its
            // first load.
            webView.settings.javaScriptEnabled = true
            webView.loadUrl("file:///android_asset/relax/relax.html")
        }
    }

    companion object
}
