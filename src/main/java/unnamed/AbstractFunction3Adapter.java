/*
 * Empty abstract base that declares subclasses as Kotlin Function3 implementations.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class AbstractFunction3Adapter implements Function3 {}
