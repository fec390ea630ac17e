/*
 * Shows the Compose gallery screen for a GalleryParam passed in the launching intent. The view
 * model is built through a Hilt creation callback that calls its Factory with that param. Close
 * events from the view model pick the exit animation, return the result under "outputData" and
 * finish the activity. The overridden finish then applies whichever animation was stored.
 */
package ru.galnelio.feature_gallery

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.withCreationCallback
import ru.galnelio.feature_gallery.mvvm.GalleryScreen
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam
import ru.galnelio.feature_gallery.mvvm.model.CloseAction

@AndroidEntryPoint(AppCompatActivity::class)
class GalleryActivity : Hilt_GalleryActivity() {
    /**
     * The Class-typed getParcelableExtra is only available from API 33, hence the branch. The !!
     * means a missing "inputData" extra crashes when the view model is first created.
     */
    private val viewModel by viewModels<GalleryViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<GalleryViewModel.Factory> { factory ->
                factory.create(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("inputData", GalleryParam::class.java)!!
                    else intent.getParcelableExtra<GalleryParam>("inputData")!!
                )
            }
        }
    )

    /**
     * This holds the back-button animation until a close event sets another value. It is used for
     * any finish that no event preceded.
     */
    private var exitAnimation = R.anim.gallery_exit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GalleryScreen(viewModel)
        }
        lifecycleScope.launch {
            viewModel.eventFlow.collect { action ->
                val result = action.galleryResult
                // Both swipe directions share one animation.
                exitAnimation = when (action) {
                    is CloseAction.BackButton -> R.anim.gallery_exit
                    is CloseAction.SwipeDown -> R.anim.gallery_exit_swipe
                    is CloseAction.SwipeUp -> R.anim.gallery_exit_swipe
                }
                // Every close action reports RESULT_CANCELED, with the gallery result attached as
                // an extra.
                setResult(RESULT_CANCELED, Intent().putExtra("outputData", result))
                finish()
            }
        }
        // Only the incoming animation is set here. The previous screen gets 0.
        overridePendingTransition(R.anim.gallery_enter, 0)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the transition applies to this closing. exitAnimation
        // must already be assigned, which the collector does before calling finish.
        overridePendingTransition(0, exitAnimation)
    }

    companion object
}
