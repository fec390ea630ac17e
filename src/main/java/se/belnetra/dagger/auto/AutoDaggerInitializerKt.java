/*
 * Holds one MultiComparator, built with argument 1, as a shared static field.
 */
package se.belnetra.dagger.auto;

import unnamed.MultiComparator;

public abstract class AutoDaggerInitializerKt {
    public static final MultiComparator initializer = new MultiComparator(1);
}
