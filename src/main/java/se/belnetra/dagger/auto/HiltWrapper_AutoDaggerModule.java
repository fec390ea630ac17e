/*
 * Plain Dagger module whose only job is to include AutoDaggerModule.
 */
package se.belnetra.dagger.auto;

@dagger.Module(includes = AutoDaggerModule.class)
public final class HiltWrapper_AutoDaggerModule {
}
