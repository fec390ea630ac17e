/*
 * Empty abstract base for zero-argument Kotlin functions; subclasses supply invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ComposeLambdaBase implements Function0 {
}
