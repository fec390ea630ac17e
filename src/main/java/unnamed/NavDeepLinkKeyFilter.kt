/*
 * Returns true when the string argument is absent from the link's b() collection. Both kinds
 * behave the same.
 */
package unnamed

import androidx.navigation.NavDeepLink

class NavDeepLinkKeyFilter(val link: NavDeepLink, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> !link.b().contains(p1 as String)
        else -> !link.b().contains(p1 as String)
    }
}
