/*
 * Makes FragmentC a child of any component including this module.
 */
package ru.galnelio.osnova;

@dagger.Module(
    subcomponents = MainApplication_HiltComponents$FragmentC.class
)
interface MainApplication_HiltComponents$FragmentCBuilderModule {
}
