/*
 * Supplies a Set of Initializable through a raw Provider. get delegates to the static
 * primeInitializables, which passes AutoDaggerModule.a.a() through Preconditions.c and returns the
 * result.
 */
package se.belnetra.dagger.auto;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class AutoDaggerModule_PrimeInitializablesFactory implements Provider {
  @Override
  public Set<Initializable> get() {
    return primeInitializables();
  }

  public static Set<Initializable> primeInitializables() {
    return Preconditions.c(AutoDaggerModule.a.a());
  }
}
