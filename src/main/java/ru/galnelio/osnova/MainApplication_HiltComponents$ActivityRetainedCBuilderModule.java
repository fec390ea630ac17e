/*
 * Lets SingletonC, which includes this module, create ActivityRetainedC instances.
 */
package ru.galnelio.osnova;

@dagger.Module(
    subcomponents = MainApplication_HiltComponents$ActivityRetainedC.class
)
interface MainApplication_HiltComponents$ActivityRetainedCBuilderModule {
}
