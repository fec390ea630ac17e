/*
 * Dagger module that maps each delegate interface to its implementation class, so any code
 * injecting the interface receives the matching Impl. No instance code lives here. Dagger must be
 * able to construct every Impl itself, for example through an @Inject constructor, or the graph
 * fails to compile.
 */
package ru.galnelio.osnova.di

import dagger.Binds
import dagger.Module
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegateImpl
import ru.galnelio.osnova.delegate.avatarCoverEditor.AvatarCoverEditorDelegate
import ru.galnelio.osnova.delegate.avatarCoverEditor.AvatarCoverEditorDelegateImpl
import ru.galnelio.osnova.delegate.avatarCoverOpener.AvatarCoverOpenerDelegate
import ru.galnelio.osnova.delegate.avatarCoverOpener.AvatarCoverOpenerDelegateImpl
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.AvatarCoverMenuDelegate
import ru.galnelio.osnova.delegate.avatarCoverPopoverMenu.AvatarCoverMenuDelegateImpl
import ru.galnelio.osnova.delegate.commentActions.CommentActionsDelegate
import ru.galnelio.osnova.delegate.commentActions.CommentActionsDelegateImpl
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.donation.DonationDelegateImpl
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegateImpl
import ru.galnelio.osnova.delegate.postHide.PostHideDelegate
import ru.galnelio.osnova.delegate.postHide.PostHideDelegateImpl
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegateImpl
import ru.galnelio.osnova.delegate.promo.PromoDelegate
import ru.galnelio.osnova.delegate.promo.PromoDelegateImpl
import ru.galnelio.osnova.delegate.registerDonation.RegisterDonationDelegate
import ru.galnelio.osnova.delegate.registerDonation.RegisterDonationDelegateImpl
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegateImpl
import ru.galnelio.osnova.delegate.subsiteBlock.SubsiteBlockDelegate
import ru.galnelio.osnova.delegate.subsiteBlock.SubsiteBlockDelegateImpl
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegateImpl

@Module
interface DelegateModule {
    @Binds
    fun bindAvatarCoverOpenerDelegate(impl: AvatarCoverOpenerDelegateImpl): AvatarCoverOpenerDelegate

    /**
     * This delegate comes from a fragment package, not the shared delegate packages. It is still
     * bound in the same graph as the others.
     */
    @Binds
    fun bindUserReactionsNavigatorDelegate(impl: UserReactionsNavigatorDelegateImpl): UserReactionsNavigatorDelegate

    @Binds
    fun bindDonationDelegate(impl: DonationDelegateImpl): DonationDelegate

    /**
     * This interface and its Impl live in the core_common package. Binding them here makes that
     * shared delegate injectable in this component.
     */
    @Binds
    fun bindSnackbarDelegate(impl: SnackbarDelegateImpl): SnackbarDelegate

    @Binds
    fun bindPromoDelegate(impl: PromoDelegateImpl): PromoDelegate

    @Binds
    fun bindPostShareMenuDelegate(impl: PostShareMenuDelegateImpl): PostShareMenuDelegate

    @Binds
    fun bindSubsiteBlockDelegate(impl: SubsiteBlockDelegateImpl): SubsiteBlockDelegate

    @Binds
    fun bindAvatarCoverMenuDelegate(impl: AvatarCoverMenuDelegateImpl): AvatarCoverMenuDelegate

    @Binds
    fun bindRegisterDonationDelegate(impl: RegisterDonationDelegateImpl): RegisterDonationDelegate

    @Binds
    fun bindCommentActionsDelegate(impl: CommentActionsDelegateImpl): CommentActionsDelegate

    /**
     * Each interface appears only once across this component's modules. A second binding for the
     * same type would be a duplicate-binding error.
     */
    @Binds
    fun bindPostActionsDelegate(impl: PostActionsDelegateImpl): PostActionsDelegate

    @Binds
    fun bindSubscribeActionsDelegate(impl: SubscribeActionsDelegateImpl): SubscribeActionsDelegate

    @Binds
    fun bindAvatarCoverEditorDelegate(impl: AvatarCoverEditorDelegateImpl): AvatarCoverEditorDelegate

    /**
     * New delegates follow the same pattern: one abstract method returning the interface and
     * taking the Impl.
     */
    @Binds
    fun bindPostHideDelegate(impl: PostHideDelegateImpl): PostHideDelegate
}
