/*
 * Declares ActivityC as a subcomponent of any component including this.
 */
package ru.galnelio.osnova;

@dagger.Module(
    subcomponents = MainApplication_HiltComponents$ActivityC.class
)
interface MainApplication_HiltComponents$ActivityCBuilderModule {
}
