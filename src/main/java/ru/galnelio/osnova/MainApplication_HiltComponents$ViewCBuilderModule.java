/*
 * Lets ActivityC, which includes this module, create ViewC instances.
 */
package ru.galnelio.osnova;

@dagger.Module(
    subcomponents = MainApplication_HiltComponents$ViewC.class
)
interface MainApplication_HiltComponents$ViewCBuilderModule {
}
