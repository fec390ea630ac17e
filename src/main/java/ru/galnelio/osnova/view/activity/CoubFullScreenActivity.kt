/*
 * Shows coub items full screen as swipeable pages. The launch extras are read back through
 * argument delegates, and the view model is built from the saved state handle.
 * CoubFragmentsAdapter supplies a ViewPager2. Its page-change callback reports each selected item
 * to CoubFullScreenModel.selectItem. The callback is registered in onCreate and unregistered in
 * onDestroy.
 */
package ru.galnelio.osnova.view.activity

import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.ktx.launchAndRepeatWithViewLifecycle
import ru.galnelio.osnova.ktx.savedStateViewModels
import ru.galnelio.osnova.models.TimelineSettings
import ru.galnelio.osnova.mvvm.model.CoubFullScreenModel
import ru.galnelio.osnova.util.argumentDelegate
import ru.galnelio.osnova.view.fullscreen.CoubFragmentsAdapter

@AndroidEntryPoint(AppCompatActivity::class)
class CoubFullScreenActivity : Hilt_CoubFullScreenActivity(R.layout.activity_coub_fullscreen) {
    @Inject lateinit var osnovaConfiguration: OsnovaConfiguration

    @Inject lateinit var factory: CoubFullScreenModel.Factory

    /**
     * Created lazily through the injected factory, and given the SavedStateHandle so its state can
     * outlive process recreation.
     */
    private val viewModel: CoubFullScreenModel by savedStateViewModels { handle ->
        factory.create(handle)
    }

    /**
     * Each delegated property below pairs with an extra of the same name that start() writes.
     */
    private val timelineType: Int by argumentDelegate()
    private val timelineSettings: TimelineSettings by argumentDelegate()
    private val entryId: Int by argumentDelegate()
    private val coubId: Int by argumentDelegate()
    private val repoTag: String by argumentDelegate()

    private lateinit var viewPager: ViewPager2

    /**
     * Lazy, so the adapter is first built when onCreate attaches it to the pager.
     */
    private val fragmentAdapter: CoubFragmentsAdapter by lazy {
        CoubFragmentsAdapter(this)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        // The page position is turned into an item id first. A page whose id equals itemCount is
        // not reported to the view model.
        override fun onPageSelected(position: Int) {
            val newPosition = fragmentAdapter.getItemId(position).toInt()
            if (newPosition != fragmentAdapter.itemCount) {
                viewModel.selectItem(newPosition)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewPager is lateinit and is only assigned here, so onDestroy relies on onCreate having
        // reached this point.
        viewPager = findViewById<ViewPager2>(R.id.viewPager).apply {
            adapter = fragmentAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }

        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback so the pager no longer holds the activity after destruction.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    companion object {
        /**
         * Any key here must keep matching the property name of its argumentDelegate field, or the
         * field cannot find its value.
         */
        fun start(
            activity: Activity,
            timelineType: Int,
            timelineSettings: TimelineSettings?,
            entryID: Int,
            coubID: Int,
            repoTag: String
        ) = with(Intent(activity, CoubFullScreenActivity::class.java)) {
            putExtra("timelineType", timelineType)
            putExtra("timelineSettings", timelineSettings)
            putExtra("entryId", entryID)
            putExtra("coubId", coubID)
            putExtra("repoTag", repoTag)

            activity.startActivity(this)
        }
    }
}
