package ru.galnelio.osnova.view.fragment

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.view.model.AuthRefreshModel
import timber.log.Timber

/**
 * This fragment invokes onSubsiteChanged when the current subsite is changed by another instance
 */
@AndroidEntryPoint(Fragment::class)
abstract class AuthRefreshFragment(@LayoutRes id: Int): Hilt_AuthRefreshFragment(id) {
	abstract val auth: Auth
	/**
	 * Activity-scoped, so state holds the last subsite id seen by any fragment sharing it.
	 */
	private val viewModel by activityViewModels<AuthRefreshModel>()

	var currentId: Int = -2
	var refreshJob: Job? = null
	var onSubsiteChanged: ((DBSubsite?) -> Unit)? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		savedInstanceState?.let {
			// Restored so a recreated fragment compares against its old id instead of acting as a
			// new collector.
			currentId = it.getInt("currentId", -2)
		}
	}

	override fun onStart() {
		super.onStart()

		refreshJob = lifecycleScope.launchWhenStarted {
			runCatching {
				// Compares ids only, so updates to the same subsite never reach the checks below.
				(auth as AuthImpl).subsiteState.distinctUntilChanged { t1, t2 ->
					t1?.id == t2?.id
				}.collectLatest {
					// A null subsite maps to -1, keeping it distinct from the -2 "not yet seen"
					// marker.
					val id = it?.id ?: -1
					when {
						/* In case of very first collector, don't refresh */
						viewModel.state == -2 -> {
							currentId = id
							viewModel.state = id
						}
						/* In case of non-first collector, don't refresh but save previous state */
						currentId == -2 -> {
							currentId = id
						}
						/* In case of consecutive collectors, first of all we're checking whether current instance was the one who commited the change */
						viewModel.state != id || currentId != viewModel.state -> {
							/* If it wasn't current, then we're saving current state and invoking onSubsiteChanged */
							currentId = id
							viewModel.state = id
							try { onSubsiteChanged?.invoke(it) } catch (e: Exception) { Timber.e(e) }
						}
					}
				}
			}
		}
	}

	override fun onStop() {
		super.onStop()
		// onStart launches a fresh collector each time.
		refreshJob?.cancel()
	}

	override fun onDetach() {
		super.onDetach()
		refreshJob?.cancel()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt("currentId", currentId)
	}

	companion object {
		const val defaultId = 0
	}
}
