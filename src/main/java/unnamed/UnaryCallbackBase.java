/*
 * Abstract base for one-argument Kotlin function objects. It adds no members, so subclasses supply
 * invoke themselves.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class UnaryCallbackBase implements Function1 {
}
