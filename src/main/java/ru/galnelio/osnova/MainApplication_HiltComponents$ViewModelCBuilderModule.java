/*
 * Lets ActivityRetainedC, which includes this module, create ViewModelC instances.
 */
package ru.galnelio.osnova;

@dagger.Module(
    subcomponents = MainApplication_HiltComponents$ViewModelC.class
)
interface MainApplication_HiltComponents$ViewModelCBuilderModule {
}
