/*
 * Lets SingletonC, which includes this module, create ServiceC instances.
 */
package ru.galnelio.osnova;

@dagger.Module(
    subcomponents = MainApplication_HiltComponents$ServiceC.class
)
interface MainApplication_HiltComponents$ServiceCBuilderModule {
}
