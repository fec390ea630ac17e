/*
 * Runs a fragment action picked by id; every branch returns Unit, and unknown ids do nothing.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.mvvm.companies.CompaniesFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchFragment

class FragmentActionDispatcher(val id: Int, val target: Any) : Function0<Any> {
    override operator fun invoke(): Any {
        when (this.id) {
            // Id 14 navigates up from a CompaniesFragment target.
            14 -> {
            (target as CompaniesFragment).findNavController().navigateUp()
            return Unit
            }
            24 -> {
            // Id 24 smart-casts target, then starts a posts search.
            target as DiscoverySearchFragment
            target.viewModel.launchPostsSearch()
            return Unit
            }
            else -> return Unit
        }
    }
}
