/*
 * Collector that, for each entry id emitted, opens a reposts screen and forwards the user's choice
 * to the entry view model's applyRepost.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector

class EntryFragmentRepostsCollector(private val entryFragment: EntryFragment) : FlowCollector<Number?> {
	override suspend fun emit(value: Number?) {
		// A null value throws here because it is forced non-null.
		val fragment = RepostsFragment.newInstance(value!!.toInt())
		fragment.setListener(object : RepostsFragment.Listener {
			override fun onRepostSelected(bundle: Bundle) {
				// Missing keys read as 0 or false, the Bundle defaults.
				val entryId = bundle.getInt("entryId")
				val id = bundle.getInt("id")
				val isReposted = bundle.getBoolean("isReposted")
				EntryFragment.getViewModelOf(entryFragment)
					.applyRepost(entryId, id, isReposted)
			}
		})
		entryFragment.openFragment(fragment)
	}
}
