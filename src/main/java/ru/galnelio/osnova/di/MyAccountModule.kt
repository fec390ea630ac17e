/*
 * Supplies MyAccount by binding it to MyAccountImpl. The object module itself holds nothing and
 * includes the nested binds interface.
 */
package ru.galnelio.osnova.di

import dagger.Binds
import dagger.Module
import ru.galnelio.domain_my_account.MyAccount
import ru.galnelio.osnova.di.impl.myAccount.MyAccountImpl

@Module(
    includes = [MyAccountModule.BindsModule::class],
)
object MyAccountModule {

    @Module
    interface BindsModule {
        @Binds
        fun bindMyAccount(impl: MyAccountImpl): MyAccount
    }
}
