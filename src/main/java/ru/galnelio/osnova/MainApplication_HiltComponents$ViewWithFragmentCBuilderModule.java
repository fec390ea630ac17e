/*
 * Lets any component including this module create ViewWithFragmentC instances.
 */
package ru.galnelio.osnova;

@dagger.Module(
    subcomponents = MainApplication_HiltComponents$ViewWithFragmentC.class
)
interface MainApplication_HiltComponents$ViewWithFragmentCBuilderModule {
}
