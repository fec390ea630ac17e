/*
 * Builds the navigation actions that can be taken from anywhere in the app's navigation graph.
 * Each nested class pairs one fixed action id with the values a destination needs, and packs them
 * into a Bundle when asked. Callers normally go through the companion functions at the bottom,
 * which fill in defaults and fixed values and return the action as plain NavDirections for a
 * NavController. Each arguments getter builds a fresh Bundle on every read and chooses
 * putParcelable or putSerializable per type at runtime. Equality, hashing and text form follow the
 * constructor values, so two actions built from the same inputs compare equal.
 */
package ru.galnelio.osnova

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment
import ru.galnelio.feature_notifications.bans.model.BannedContentParam
import ru.galnelio.feature_statistics.mvvm.model.BlogStatisticsParam
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.dialog.mediaOptionsDialog.MediaOptionsDialog
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.auth.screens.startAuth.SignInSignUpFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.mvvm.fragment.bookmarks.container.model.BookmarksContainerParam
import ru.galnelio.osnova.mvvm.fragment.donatedReactions.model.DonatedReactionsFragmentParam
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog
import ru.galnelio.osnova.mvvm.fragment.userReactions.model.UserReactionsFragmentParam
import ru.galnelio.osnova.mvvm.model.MessengerChannelsModel
import ru.galnelio.osnova.mvvm.subsiteSubscribers.model.SubsiteSubscribersParam

/**
 * Holds no state. The private constructor means it is never instantiated and only groups the
 * nested action classes and the companion factories.
 */
class GraphsDirections private constructor() {
	/**
	 * Opens a complaint dialog about one piece of content, carrying the complaint type in the
	 * bundle next to the numeric id.
	 */
	class ActionGlobalToComplaintPostDialog(
		val contentId: Int,
		val complaintType: ComplaintDialog.Type
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_toComplaintPostDialog

		/**
		 * The suppression covers the casts below, which the compiler cannot prove valid for an
		 * arbitrary type. Each cast only runs in the branch whose runtime check has just shown
		 * that the type implements that interface.
		 */
		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				// A new Bundle is made on each read, so changing a returned bundle never affects
				// later reads or this object.
				val result = Bundle()
				result.putInt("contentId", this.contentId)
				// The check is on the declared class, not on the value, so the same branch is
				// taken on every call. Enum classes implement Serializable in Java, so an enum
				// type falls to the second branch. A type that is neither makes every read of
				// arguments throw.
				if (Parcelable::class.java.isAssignableFrom(ComplaintDialog.Type::class.java)) {
					result.putParcelable("complaintType", this.complaintType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(ComplaintDialog.Type::class.java)) {
					result.putSerializable("complaintType", this.complaintType as Serializable)
				} else {
					throw UnsupportedOperationException(ComplaintDialog.Type::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		/**
		 * Compares field by field after the identity shortcut, so two actions for the same content
		 * and type are equal even when built separately.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalToComplaintPostDialog) return false
			if (this.contentId != other.contentId) return false
			if (this.complaintType != other.complaintType) return false
			return true
		}

		override fun hashCode(): Int {
			// Combines fields with the usual multiply-by-31 scheme, and Integer's hash is the
			// value itself. For example, contentId 5 with a type hash of 7 gives 31 * 5 + 7 = 162.
			var result = Integer.valueOf(this.contentId).hashCode()
			result = 31 * result + this.complaintType.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalToComplaintPostDialog(contentId=" + this.contentId +
				", complaintType=" + this.complaintType + ")"
		}
	}

	/**
	 * Shows a message dialog through the toMessageDialog action id. ActionGlobalMessageDialog
	 * below takes the same data type but targets a different action id.
	 */
	class ActionGlobalToMessageDialog(
		val param: MessageDialog.Data
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_toMessageDialog

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// Uses the same runtime choice as above, under the key "param". Because
				// MessageDialog.Data is a fixed class, whether this throws is decided by how that
				// class is declared, not by the value passed.
				if (Parcelable::class.java.isAssignableFrom(MessageDialog.Data::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(MessageDialog.Data::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(MessageDialog.Data::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalToMessageDialog) return false
			if (this.param != other.param) return false
			return true
		}

		/**
		 * With a single field the hash is just the param's own hash, so equal params give equal
		 * actions of this class.
		 */
		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalToMessageDialog(param=" + this.param + ")"
		}
	}

	/**
	 * Opens the GIF auto-play preference screen with a string type id and a fixed owner graph id.
	 */
	class ActionGlobalToPreferencesAutoPlayGif(
		val autoPlayTypeId: String
	) : NavDirections {
		/**
		 * Always R.id.nav_app. It is not a constructor value, but it is still written to the
		 * bundle and mixed into hashCode.
		 */
		val ownerNavGraphId: Int
			get() = R.id.nav_app

		override val actionId: Int
			get() = R.id.action_global_to_preferenceAutoPlayGif

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The owner graph id is written under its own key, so the destination receives it
				// alongside the chosen type id.
				result.putInt("ownerNavGraphId", this.ownerNavGraphId)
				result.putString("autoPlayTypeId", this.autoPlayTypeId)
				return result
			}

		/**
		 * ownerNavGraphId is left out because it is the same constant on every instance, so
		 * autoPlayTypeId alone decides equality.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalToPreferencesAutoPlayGif) return false
			if (this.autoPlayTypeId != other.autoPlayTypeId) return false
			return true
		}

		override fun hashCode(): Int {
			// Starts from the constant graph id, so every instance's hash is shifted by the same
			// amount. This keeps hashCode consistent with equals even though equals skips that
			// field.
			var result = Integer.valueOf(this.ownerNavGraphId).hashCode()
			result = 31 * result + this.autoPlayTypeId.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalToPreferencesAutoPlayGif(ownerNavGraphId=" + this.ownerNavGraphId +
				", autoPlayTypeId=" + this.autoPlayTypeId + ")"
		}
	}

	/**
	 * Opens the default-feed preference screen with two integer ids, plus the same constant owner
	 * graph id as the GIF preference action.
	 */
	class ActionGlobalToPreferencesFeedByDefault(
		val defaultFeedTypeId: Int,
		val myFeedSortingTypeId: Int
	) : NavDirections {
		val ownerNavGraphId: Int
			get() = R.id.nav_app

		override val actionId: Int
			get() = R.id.action_global_to_preferenceFeedByDefault

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putInt("ownerNavGraphId", this.ownerNavGraphId)
				result.putInt("defaultFeedTypeId", this.defaultFeedTypeId)
				result.putInt("myFeedSortingTypeId", this.myFeedSortingTypeId)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalToPreferencesFeedByDefault) return false
			if (this.defaultFeedTypeId != other.defaultFeedTypeId) return false
			if (this.myFeedSortingTypeId != other.myFeedSortingTypeId) return false
			return true
		}

		override fun hashCode(): Int {
			// Folds the three ints in order. With graph id g, defaultFeedTypeId 2 and
			// myFeedSortingTypeId 1, the result is (31 * g + 2) * 31 + 1. Swapping the two ids
			// therefore generally changes the hash.
			var result = Integer.valueOf(this.ownerNavGraphId).hashCode()
			result = 31 * result + Integer.valueOf(this.defaultFeedTypeId).hashCode()
			result = 31 * result + Integer.valueOf(this.myFeedSortingTypeId).hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalToPreferencesFeedByDefault(ownerNavGraphId=" + this.ownerNavGraphId +
				", defaultFeedTypeId=" + this.defaultFeedTypeId + ", myFeedSortingTypeId=" +
				this.myFeedSortingTypeId + ")"
		}
	}

	/**
	 * Opens the user reactions screen with one parameter object under the key "param".
	 */
	class ActionGlobalUserReactionsFragment(
		val param: UserReactionsFragmentParam
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_userReactionsFragment

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(UserReactionsFragmentParam::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(UserReactionsFragmentParam::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(UserReactionsFragmentParam::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalUserReactionsFragment) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalUserReactionsFragment(param=" + this.param + ")"
		}
	}

	/**
	 * Opens a warning dialog. Serialization and equality follow the same single-param pattern as
	 * the message dialog actions.
	 */
	class ActionGlobalWarningDialog(
		val param: WarningDialog.Data
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_warningDialog

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(WarningDialog.Data::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(WarningDialog.Data::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(WarningDialog.Data::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalWarningDialog) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalWarningDialog(param=" + this.param + ")"
		}
	}

	/**
	 * Opens the achievements screen with its param object. Reading arguments throws if
	 * AchievementsFragmentParam is neither Parcelable nor Serializable.
	 */
	class ActionGlobalAchievements(
		val param: AchievementsFragmentParam
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_achievementsFragment

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(AchievementsFragmentParam::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(AchievementsFragmentParam::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(AchievementsFragmentParam::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalAchievements) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalAchievements(param=" + this.param + ")"
		}
	}

	/**
	 * Opens the auth flow. All four values have defaults, so a call with no arguments asks for
	 * SignUp, with "SignUP" as the type string and both flags false.
	 */
	class ActionGlobalAuth(
		val typeStr: String = "SignUP",
		val authType: SignInSignUpFragment.AuthType = SignInSignUpFragment.AuthType.SignUp,
		val isFirstOpenOnCurrentSdk: Boolean = false,
		val isOpenInstantly: Boolean = false
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_auth

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The type string and authType are both written and reach the destination
				// separately; nothing here checks that they agree.
				result.putString("typeStr", this.typeStr)
				// There is no throwing branch here. If AuthType were neither Parcelable nor
				// Serializable, authType would be left out of the bundle while the other keys are
				// still written.
				if (Parcelable::class.java.isAssignableFrom(SignInSignUpFragment.AuthType::class.java)) {
					result.putParcelable("authType", this.authType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(SignInSignUpFragment.AuthType::class.java)) {
					result.putSerializable("authType", this.authType as Serializable)
				}
				// Both flags are written on every read, so the destination always finds them, even
				// when they are at their false defaults.
				result.putBoolean("isFirstOpenOnCurrentSdk", this.isFirstOpenOnCurrentSdk)
				result.putBoolean("isOpenInstantly", this.isOpenInstantly)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalAuth) return false
			if (this.typeStr != other.typeStr) return false
			if (this.authType != other.authType) return false
			if (this.isFirstOpenOnCurrentSdk != other.isFirstOpenOnCurrentSdk) return false
			if (this.isOpenInstantly != other.isOpenInstantly) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.typeStr.hashCode()
			result = 31 * result + this.authType.hashCode()
			// Boolean.hashCode is 1231 for true and 1237 for false, so flipping isOpenInstantly
			// alone moves the hash by 6.
			result = 31 * result + java.lang.Boolean.valueOf(this.isFirstOpenOnCurrentSdk).hashCode()
			result = 31 * result + java.lang.Boolean.valueOf(this.isOpenInstantly).hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalAuth(typeStr=" + this.typeStr + ", authType=" + this.authType +
				", isFirstOpenOnCurrentSdk=" + this.isFirstOpenOnCurrentSdk +
				", isOpenInstantly=" + this.isOpenInstantly + ")"
		}
	}

	/**
	 * Opens the banned content screen with its param object under "param".
	 */
	class ActionGlobalBannedContent(
		val param: BannedContentParam
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_bannedContent

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(BannedContentParam::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(BannedContentParam::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(BannedContentParam::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalBannedContent) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalBannedContent(param=" + this.param + ")"
		}
	}

	/**
	 * Opens blog statistics. PostStatistics further down has the same shape with a different param
	 * type and action id.
	 */
	class ActionGlobalBlogStatistics(
		val param: BlogStatisticsParam
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_blogStatistics

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(BlogStatisticsParam::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(BlogStatisticsParam::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(BlogStatisticsParam::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalBlogStatistics) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalBlogStatistics(param=" + this.param + ")"
		}
	}

	/**
	 * Opens bookmarks with an optional param. The no-argument default passes null.
	 */
	class ActionGlobalBookmarks(
		val param: BookmarksContainerParam? = null
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_bookmarks

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// Casting to the nullable interface lets a null param through. The key "param" is
				// then stored with a null value rather than omitted.
				if (Parcelable::class.java.isAssignableFrom(BookmarksContainerParam::class.java)) {
					result.putParcelable("param", this.param as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(BookmarksContainerParam::class.java)) {
					// There is no throwing branch here. If the type were neither interface, the
					// bundle would come back empty.
					result.putSerializable("param", this.param as Serializable?)
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalBookmarks) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			// A null param hashes to 0. So every bookmarks action without a param has hash 0, and
			// all of them compare equal.
			var result = this.param?.hashCode() ?: 0
			return result
		}

		override fun toString(): String {
			return "ActionGlobalBookmarks(param=" + this.param + ")"
		}
	}

	/**
	 * Opens the discovery filter screen seeded with a DiscoveryFilter value.
	 */
	class ActionGlobalDiscoveryFilterFragment(
		val param: DiscoveryFilter
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_discoveryFilterFragment

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(DiscoveryFilter::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(DiscoveryFilter::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(DiscoveryFilter::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalDiscoveryFilterFragment) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalDiscoveryFilterFragment(param=" + this.param + ")"
		}
	}

	/**
	 * Opens donated reactions with its param object.
	 */
	class ActionGlobalDonatedReactionsFragment(
		val param: DonatedReactionsFragmentParam
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_donatedReactionsFragment

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(DonatedReactionsFragmentParam::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(DonatedReactionsFragmentParam::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(DonatedReactionsFragmentParam::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalDonatedReactionsFragment) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalDonatedReactionsFragment(param=" + this.param + ")"
		}
	}

	/**
	 * Opens the donation amount screen with its param object.
	 */
	class ActionGlobalDonationAmount(
		val param: DonationAmountParam
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_donationAmount

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(DonationAmountParam::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(DonationAmountParam::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(DonationAmountParam::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalDonationAmount) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalDonationAmount(param=" + this.param + ")"
		}
	}

	/**
	 * Opens editing of one subsite's info, identified only by its integer id.
	 */
	class ActionGlobalEditSubsiteInfo(
		val subsiteId: Int
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_editSubsiteInfo

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putInt("subsiteId", this.subsiteId)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalEditSubsiteInfo) return false
			if (this.subsiteId != other.subsiteId) return false
			return true
		}

		override fun hashCode(): Int {
			// Integer.hashCode returns the value itself, so subsite 42 hashes to 42.
			var result = Integer.valueOf(this.subsiteId).hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalEditSubsiteInfo(subsiteId=" + this.subsiteId + ")"
		}
	}

	/**
	 * Opens the editor. Its argument key is "data" rather than "param", so the destination must
	 * read "data".
	 */
	class ActionGlobalEditor(
		val data: EditorFragment.Data
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_editor

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(EditorFragment.Data::class.java)) {
					result.putParcelable("data", this.data as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(EditorFragment.Data::class.java)) {
					result.putSerializable("data", this.data as Serializable)
				} else {
					throw UnsupportedOperationException(EditorFragment.Data::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalEditor) return false
			if (this.data != other.data) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.data.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalEditor(data=" + this.data + ")"
		}
	}

	/**
	 * Opens an entry. Only entryKey is required; when the caller gives nothing else, the defaults
	 * 0, 0L and NONE apply.
	 */
	class ActionGlobalEntry(
		val entryKey: EntryKey,
		val actionType: Int = 0,
		val commentId: Long = 0L,
		val referrer: Referrer.Type = Referrer.Type.NONE
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_entry

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// entryKey is not nullable here, so the cast never meets null. EntryComment and
				// EntryReload below accept a nullable key for the same bundle slot.
				if (Parcelable::class.java.isAssignableFrom(EntryKey::class.java)) {
					result.putParcelable("entryKey", this.entryKey as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(EntryKey::class.java)) {
					result.putSerializable("entryKey", this.entryKey as Serializable)
				} else {
					throw UnsupportedOperationException(EntryKey::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				result.putInt("actionType", this.actionType)
				result.putLong("commentId", this.commentId)
				// restartLoading and isAutoPlayAudioEnabled are fixed at false for this action.
				// EntryReload writes true for restartLoading instead.
				result.putBoolean("restartLoading", false)
				result.putBoolean("isAutoPlayAudioEnabled", false)
				if (Parcelable::class.java.isAssignableFrom(Referrer.Type::class.java)) {
					result.putParcelable("referrer", this.referrer as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(Referrer.Type::class.java)) {
					result.putSerializable("referrer", this.referrer as Serializable)
				}
				// entriesTag is written as an explicit null, so the key exists in the bundle even
				// though this action never carries a tag.
				result.putString("entriesTag", null)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalEntry) return false
			if (this.entryKey != other.entryKey) return false
			if (this.actionType != other.actionType) return false
			if (this.commentId != other.commentId) return false
			if (this.referrer != other.referrer) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.entryKey.hashCode()
			result = 31 * result + Integer.valueOf(this.actionType).hashCode()
			// Long.hashCode folds the two 32-bit halves together with XOR. So commentId 7 hashes
			// to 7, while a value above 2^32 mixes in its high bits.
			result = 31 * result + java.lang.Long.valueOf(this.commentId).hashCode()
			// These two terms mirror the fixed false flags in the bundle, so the hash follows the
			// same field order as the bundle and toString.
			result = 31 * result + java.lang.Boolean.valueOf(false).hashCode()
			result = 31 * result + java.lang.Boolean.valueOf(false).hashCode()
			result = 31 * result + this.referrer.hashCode()
			// entriesTag is always null
			result = 31 * result
			// The last step adds 0 for the null tag. This gives the same number EntryComment
			// computes for identical values with a null tag, but equals still tells the two apart
			// by class.
			return result
		}

		override fun toString(): String {
			return "ActionGlobalEntry(entryKey=" + this.entryKey + ", actionType=" + this.actionType +
				", commentId=" + this.commentId + ", restartLoading=false" +
				", isAutoPlayAudioEnabled=false" + ", referrer=" + this.referrer +
				", entriesTag=null)"
		}
	}

	/**
	 * Opens an entry through the comment action id. Unlike ActionGlobalEntry, actionType and
	 * commentId are required, and an entriesTag can be passed.
	 */
	class ActionGlobalEntryComment(
		val entryKey: EntryKey?,
		val actionType: Int,
		val commentId: Long,
		val referrer: Referrer.Type = Referrer.Type.NONE,
		val entriesTag: String? = null
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_entry_comment

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// Bundle is keyed by name, so writing the fixed flags before entryKey here, unlike
				// in ActionGlobalEntry, makes no difference to what is read back.
				result.putBoolean("restartLoading", false)
				result.putBoolean("isAutoPlayAudioEnabled", false)
				if (Parcelable::class.java.isAssignableFrom(EntryKey::class.java)) {
					// A null entryKey is stored under "entryKey" with a null value rather than
					// being skipped.
					result.putParcelable("entryKey", this.entryKey as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(EntryKey::class.java)) {
					result.putSerializable("entryKey", this.entryKey as Serializable?)
				} else {
					throw UnsupportedOperationException(EntryKey::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				result.putInt("actionType", this.actionType)
				result.putLong("commentId", this.commentId)
				if (Parcelable::class.java.isAssignableFrom(Referrer.Type::class.java)) {
					result.putParcelable("referrer", this.referrer as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(Referrer.Type::class.java)) {
					result.putSerializable("referrer", this.referrer as Serializable)
				}
				// entriesTag is the caller's value and may be null. In that case the key is still
				// present, holding null.
				result.putString("entriesTag", this.entriesTag)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalEntryComment) return false
			if (this.entryKey != other.entryKey) return false
			if (this.actionType != other.actionType) return false
			if (this.commentId != other.commentId) return false
			if (this.referrer != other.referrer) return false
			if (this.entriesTag != other.entriesTag) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.entryKey?.hashCode() ?: 0
			result = 31 * result + Integer.valueOf(this.actionType).hashCode()
			result = 31 * result + java.lang.Long.valueOf(this.commentId).hashCode()
			result = 31 * result + java.lang.Boolean.valueOf(false).hashCode()
			result = 31 * result + java.lang.Boolean.valueOf(false).hashCode()
			result = 31 * result + this.referrer.hashCode()
			// A null tag adds 0, so if everything before it comes to r, the final hash is 31 * r.
			result = 31 * result + (this.entriesTag?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "ActionGlobalEntryComment(entryKey=" + this.entryKey + ", actionType=" +
				this.actionType + ", commentId=" + this.commentId +
				", restartLoading=false, isAutoPlayAudioEnabled=false" + ", referrer=" +
				this.referrer + ", entriesTag=" + this.entriesTag + ")"
		}
	}

	/**
	 * Opens an entry with restartLoading set to true. The companion factory always passes NONE as
	 * referrer, though the constructor accepts any value.
	 */
	class ActionGlobalEntryReload(
		val entryKey: EntryKey?,
		val actionType: Int,
		val commentId: Long,
		val referrer: Referrer.Type
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_entry_reload

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// This true is the only value written differently from ActionGlobalEntry, apart
				// from the nullable key.
				result.putBoolean("restartLoading", true)
				result.putBoolean("isAutoPlayAudioEnabled", false)
				if (Parcelable::class.java.isAssignableFrom(EntryKey::class.java)) {
					result.putParcelable("entryKey", this.entryKey as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(EntryKey::class.java)) {
					result.putSerializable("entryKey", this.entryKey as Serializable?)
				} else {
					throw UnsupportedOperationException(EntryKey::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				result.putInt("actionType", this.actionType)
				result.putLong("commentId", this.commentId)
				if (Parcelable::class.java.isAssignableFrom(Referrer.Type::class.java)) {
					result.putParcelable("referrer", this.referrer as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(Referrer.Type::class.java)) {
					result.putSerializable("referrer", this.referrer as Serializable)
				}
				result.putString("entriesTag", null)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalEntryReload) return false
			if (this.entryKey != other.entryKey) return false
			if (this.actionType != other.actionType) return false
			if (this.commentId != other.commentId) return false
			if (this.referrer != other.referrer) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.entryKey?.hashCode() ?: 0
			result = 31 * result + Integer.valueOf(this.actionType).hashCode()
			result = 31 * result + java.lang.Long.valueOf(this.commentId).hashCode()
			// Mirrors restartLoading=true. Boolean's hash of true is 1231 rather than 1237, so
			// this term differs from the same position in the other two entry actions.
			result = 31 * result + java.lang.Boolean.valueOf(true).hashCode()
			result = 31 * result + java.lang.Boolean.valueOf(false).hashCode()
			result = 31 * result + this.referrer.hashCode()
			// entriesTag is always null
			result = 31 * result
			return result
		}

		override fun toString(): String {
			return "ActionGlobalEntryReload(entryKey=" + this.entryKey + ", actionType=" +
				this.actionType + ", commentId=" + this.commentId +
				", restartLoading=true, isAutoPlayAudioEnabled=false" + ", referrer=" +
				this.referrer + ", entriesTag=null)"
		}
	}

	/**
	 * Opens the gift screen for one user id.
	 */
	class ActionGlobalGiftPlusFragment(
		val userId: Int
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_giftPlusFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putInt("userId", this.userId)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalGiftPlusFragment) return false
			if (this.userId != other.userId) return false
			return true
		}

		override fun hashCode(): Int {
			var result = Integer.valueOf(this.userId).hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalGiftPlusFragment(userId=" + this.userId + ")"
		}
	}

	/**
	 * Opens the hide-post screen. The constructor takes the flag first, while the companion
	 * factory takes contentId first and reorders the two.
	 */
	class ActionGlobalHidePost(
		val isSubsiteHidingAvailable: Boolean,
		val contentId: Int
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_hidePost

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putBoolean("isSubsiteHidingAvailable", this.isSubsiteHidingAvailable)
				result.putInt("contentId", this.contentId)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalHidePost) return false
			if (this.isSubsiteHidingAvailable != other.isSubsiteHidingAvailable) return false
			if (this.contentId != other.contentId) return false
			return true
		}

		override fun hashCode(): Int {
			// With isSubsiteHidingAvailable true and contentId 10, the hash is 1231 * 31 + 10 =
			// 38171.
			var result = java.lang.Boolean.valueOf(this.isSubsiteHidingAvailable).hashCode()
			result = 31 * result + Integer.valueOf(this.contentId).hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalHidePost(isSubsiteHidingAvailable=" +
				this.isSubsiteHidingAvailable + ", contentId=" + this.contentId + ")"
		}
	}

	/**
	 * Opens the media options dialog, with its argument under the key "data".
	 */
	class ActionGlobalMediaOptionsDialog(
		val data: MediaOptionsDialog.Data
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_mediaOptionsDialog

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(MediaOptionsDialog.Data::class.java)) {
					result.putParcelable("data", this.data as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(MediaOptionsDialog.Data::class.java)) {
					result.putSerializable("data", this.data as Serializable)
				} else {
					throw UnsupportedOperationException(MediaOptionsDialog.Data::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalMediaOptionsDialog) return false
			if (this.data != other.data) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.data.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalMediaOptionsDialog(data=" + this.data + ")"
		}
	}

	/**
	 * Targets action_global_messageDialog, a different id from ActionGlobalToMessageDialog, which
	 * takes the same data type. The two never compare equal because equals checks the class first.
	 */
	class ActionGlobalMessageDialog(
		val param: MessageDialog.Data
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_messageDialog

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(MessageDialog.Data::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(MessageDialog.Data::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(MessageDialog.Data::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalMessageDialog) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalMessageDialog(param=" + this.param + ")"
		}
	}

	/**
	 * Opens a chat for one channel id. The message text and image slots exist in the bundle but
	 * are always null from this action.
	 */
	class ActionGlobalMessengerChat(
		val channelId: String
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_toMessengerChat

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// channelId is a non-null String, so this key always holds a value.
				result.putString("channelId", this.channelId)
				result.putString("messageText", null)
				// android.net.Uri implements Parcelable, so the first branch runs and stores null
				// under "messageImageContentUri".
				if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
					result.putParcelable("messageImageContentUri", null as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
					result.putSerializable("messageImageContentUri", null as Serializable?)
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalMessengerChat) return false
			if (this.channelId != other.channelId) return false
			return true
		}

		override fun hashCode(): Int {
			// The two null fields each add 0, so the result is channelId's hash multiplied by 31
			// twice. That is 961 times it, wrapped to Int on overflow.
			var result = this.channelId.hashCode()
			// messageText and messageImageContentUri are always null
			result = 31 * result
			result = 31 * result
			return result
		}

		override fun toString(): String {
			return "ActionGlobalMessengerChat(channelId=" + this.channelId +
				", messageText=null, messageImageContentUri=null)"
		}
	}

	/**
	 * Opens the share-to-messenger screen with optional text and image to share and a screen type.
	 * The separate chat text and image slots are also written, as null.
	 */
	class ActionGlobalMessengerShare(
		val shareMessageText: String?,
		val shareMessageImageContentUri: Uri?,
		val screenType: MessengerChannelsModel.ScreenType
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_toMessengerShare

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// ScreenType is checked at runtime like the others. With no else branch, a type
				// that is neither interface would leave screenType out of the bundle.
				if (Parcelable::class.java.isAssignableFrom(MessengerChannelsModel.ScreenType::class.java)) {
					result.putParcelable("screenType", this.screenType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(MessengerChannelsModel.ScreenType::class.java)) {
					result.putSerializable("screenType", this.screenType as Serializable)
				}
				result.putString("shareMessageText", this.shareMessageText)
				// Since Uri is Parcelable, the first branch is taken. A null share URI is stored
				// as a null value under its key.
				if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
					result.putParcelable("shareMessageImageContentUri",
							this.shareMessageImageContentUri as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
					result.putSerializable("shareMessageImageContentUri",
							this.shareMessageImageContentUri as Serializable?)
				} else {
					throw UnsupportedOperationException(Uri::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// These two null entries are separate from the share fields above. The share
				// fields carry what the caller passed, while these stay empty for this action.
				result.putString("messageText", null)
				if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
					result.putParcelable("messageImageContentUri", null as Parcelable?)
				} else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
					result.putSerializable("messageImageContentUri", null as Serializable?)
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalMessengerShare) return false
			if (this.shareMessageText != other.shareMessageText) return false
			if (this.shareMessageImageContentUri != other.shareMessageImageContentUri) return false
			if (this.screenType != other.screenType) return false
			return true
		}

		override fun hashCode(): Int {
			// Absent nullable fields hash to 0. The two always-null slots after screenType then
			// each multiply by 31 without adding anything.
			var result = this.shareMessageText?.hashCode() ?: 0
			result = 31 * result + (this.shareMessageImageContentUri?.hashCode() ?: 0)
			result = 31 * result + this.screenType.hashCode()
			// messageText and messageImageContentUri are always null
			result = 31 * result
			result = 31 * result
			return result
		}

		override fun toString(): String {
			return "ActionGlobalMessengerShare(shareMessageText=" + this.shareMessageText +
				", shareMessageImageContentUri=" + this.shareMessageImageContentUri +
				", screenType=" + this.screenType + ", messageText=null, messageImageContentUri=null)"
		}
	}

	/**
	 * Opens statistics for one post with its param object.
	 */
	class ActionGlobalPostStatistics(
		val param: PostStatisticsParam
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_postStatistics

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(PostStatisticsParam::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(PostStatisticsParam::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(PostStatisticsParam::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalPostStatistics) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalPostStatistics(param=" + this.param + ")"
		}
	}

	/**
	 * Opens the account email preference screen. The email may be null and is then stored as a
	 * null string under "userEmail".
	 */
	class ActionGlobalPreferencesAccountEmail(
		val userEmail: String?
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_preferenceAccountEmail

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("userEmail", this.userEmail)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalPreferencesAccountEmail) return false
			if (this.userEmail != other.userEmail) return false
			return true
		}

		override fun hashCode(): Int {
			// A null email hashes to 0, so all actions without an email are equal and share hash
			// 0.
			var result = this.userEmail?.hashCode() ?: 0
			return result
		}

		override fun toString(): String {
			return "ActionGlobalPreferencesAccountEmail(userEmail=" + this.userEmail + ")"
		}
	}

	/**
	 * Opens the reposts list for a post, together with a count the caller already holds.
	 */
	class ActionGlobalReposts(
		val postId: Int,
		val repostsCounter: Int
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_reposts

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putInt("postId", this.postId)
				result.putInt("repostsCounter", this.repostsCounter)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalReposts) return false
			if (this.postId != other.postId) return false
			if (this.repostsCounter != other.repostsCounter) return false
			return true
		}

		override fun hashCode(): Int {
			// With postId 5 and repostsCounter 2 the hash is 31 * 5 + 2 = 157. Swapping the values
			// gives 31 * 2 + 5 = 67.
			var result = Integer.valueOf(this.postId).hashCode()
			result = 31 * result + Integer.valueOf(this.repostsCounter).hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalReposts(postId=" + this.postId + ", repostsCounter=" +
				this.repostsCounter + ")"
		}
	}

	/**
	 * Opens auth as a root destination. isRoot is fixed to true, so only authType varies between
	 * instances.
	 */
	class ActionGlobalRootAuth(
		val authType: SignInSignUpFragment.AuthType = SignInSignUpFragment.AuthType.SignUp
	) : NavDirections {
		val isRoot: Boolean
			get() = true

		override val actionId: Int
			get() = R.id.action_global_rootAuth

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The key is the literal text shown here, so whatever reads this flag from the
				// bundle must use that same text.
				result.putBoolean("@string/navArgIsRoot", this.isRoot)
				if (Parcelable::class.java.isAssignableFrom(SignInSignUpFragment.AuthType::class.java)) {
					result.putParcelable("authType", this.authType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(SignInSignUpFragment.AuthType::class.java)) {
					result.putSerializable("authType", this.authType as Serializable)
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalRootAuth) return false
			// Comparing against true has the same effect as comparing isRoot, because the getter
			// always returns true. In practice only authType decides equality.
			if (true != other.isRoot) return false
			if (this.authType != other.authType) return false
			return true
		}

		override fun hashCode(): Int {
			// The constant 1231 for true starts every hash, so the result is 1231 * 31 +
			// authType's hash.
			var result = java.lang.Boolean.valueOf(true).hashCode()
			result = 31 * result + this.authType.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalRootAuth(StringNavArgIsRoot=" + true + ", authType=" +
				this.authType + ")"
		}
	}

	/**
	 * Opens hashtag search with a non-null query string under "query".
	 */
	class ActionGlobalSearchHashtag(
		val query: String
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_searchHashtag

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("query", this.query)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalSearchHashtag) return false
			if (this.query != other.query) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.query.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalSearchHashtag(query=" + this.query + ")"
		}
	}

	/**
	 * Opens the new subscribers list with its param object.
	 */
	class ActionGlobalSubscribersNew(
		val param: SubsiteSubscribersParam
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_subscribersNew

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(SubsiteSubscribersParam::class.java)) {
					result.putParcelable("param", this.param as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(SubsiteSubscribersParam::class.java)) {
					result.putSerializable("param", this.param as Serializable)
				} else {
					throw UnsupportedOperationException(SubsiteSubscribersParam::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalSubscribersNew) return false
			if (this.param != other.param) return false
			return true
		}

		override fun hashCode(): Int {
			var result = this.param.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalSubscribersNew(param=" + this.param + ")"
		}
	}

	/**
	 * Opens a subsite by integer id. It uses the same "subsiteId" key as EditSubsiteInfo but a
	 * different action id.
	 */
	class ActionGlobalSubsite(
		val subsiteId: Int
	) : NavDirections {
		override val actionId: Int
			get() = R.id.action_global_to_subsite

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putInt("subsiteId", this.subsiteId)
				return result
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActionGlobalSubsite) return false
			if (this.subsiteId != other.subsiteId) return false
			return true
		}

		override fun hashCode(): Int {
			var result = Integer.valueOf(this.subsiteId).hashCode()
			return result
		}

		override fun toString(): String {
			return "ActionGlobalSubsite(subsiteId=" + this.subsiteId + ")"
		}
	}

	/**
	 * The factories return the base NavDirections type, so callers cannot reach the concrete class
	 * fields without a cast. Most just forward to a constructor. A few fill in fixed values that
	 * the caller cannot choose.
	 */
	companion object {
		fun toComplaintPostDialog(contentId: Int, complaintType: ComplaintDialog.Type): NavDirections {
			return ActionGlobalToComplaintPostDialog(contentId, complaintType)
		}

		/**
		 * Returns the toMessageDialog action. messageDialog below takes the same data but yields a
		 * different action id.
		 */
		fun toMessageDialog(param: MessageDialog.Data): NavDirections {
			return ActionGlobalToMessageDialog(param)
		}

		fun toPreferencesAutoPlayGif(autoPlayTypeId: String): NavDirections {
			return ActionGlobalToPreferencesAutoPlayGif(autoPlayTypeId)
		}

		fun toPreferencesFeedByDefault(defaultFeedTypeId: Int, myFeedSortingTypeId: Int): NavDirections {
			return ActionGlobalToPreferencesFeedByDefault(defaultFeedTypeId, myFeedSortingTypeId)
		}

		fun userReactionsFragment(param: UserReactionsFragmentParam): NavDirections {
			return ActionGlobalUserReactionsFragment(param)
		}

		fun warningDialog(param: WarningDialog.Data): NavDirections {
			return ActionGlobalWarningDialog(param)
		}

		fun achievements(param: AchievementsFragmentParam): NavDirections {
			return ActionGlobalAchievements(param)
		}

		/**
		 * JvmOverloads lets Java see overloads that drop trailing defaulted parameters, so Java
		 * callers can pass zero to four arguments.
		 */
		@JvmOverloads
		fun auth(
			typeStr: String = "SignUP",
			authType: SignInSignUpFragment.AuthType = SignInSignUpFragment.AuthType.SignUp,
			isFirstOpenOnCurrentSdk: Boolean = false,
			isOpenInstantly: Boolean = false
		): NavDirections {
			return ActionGlobalAuth(typeStr, authType, isFirstOpenOnCurrentSdk, isOpenInstantly)
		}

		fun bannedContent(param: BannedContentParam): NavDirections {
			return ActionGlobalBannedContent(param)
		}

		fun blogStatistics(param: BlogStatisticsParam): NavDirections {
			return ActionGlobalBlogStatistics(param)
		}

		/**
		 * Called with no argument, this passes null and yields a bookmarks action whose "param" is
		 * null.
		 */
		@JvmOverloads
		fun bookmarks(param: BookmarksContainerParam? = null): NavDirections {
			return ActionGlobalBookmarks(param)
		}

		fun discoveryFilterFragment(param: DiscoveryFilter): NavDirections {
			return ActionGlobalDiscoveryFilterFragment(param)
		}

		fun donatedReactionsFragment(param: DonatedReactionsFragmentParam): NavDirections {
			return ActionGlobalDonatedReactionsFragment(param)
		}

		fun donationAmount(param: DonationAmountParam): NavDirections {
			return ActionGlobalDonationAmount(param)
		}

		fun editSubsiteInfo(subsiteId: Int): NavDirections {
			return ActionGlobalEditSubsiteInfo(subsiteId)
		}

		fun editor(data: EditorFragment.Data): NavDirections {
			return ActionGlobalEditor(data)
		}

		/**
		 * Only entryKey is required. The trailing three parameters may be omitted from the end,
		 * and in Java through the JvmOverloads overloads.
		 */
		@JvmOverloads
		fun entry(
			entryKey: EntryKey,
			actionType: Int = 0,
			commentId: Long = 0L,
			referrer: Referrer.Type = Referrer.Type.NONE
		): NavDirections {
			return ActionGlobalEntry(entryKey, actionType, commentId, referrer)
		}

		/**
		 * actionType and commentId are required here, while referrer and entriesTag default to
		 * NONE and null.
		 */
		@JvmOverloads
		fun entryComment(
			entryKey: EntryKey?,
			actionType: Int,
			commentId: Long,
			referrer: Referrer.Type = Referrer.Type.NONE,
			entriesTag: String? = null
		): NavDirections {
			return ActionGlobalEntryComment(entryKey, actionType, commentId, referrer, entriesTag)
		}

		/**
		 * Callers cannot choose a referrer here; reloads built through this function always carry
		 * NONE.
		 */
		fun entryReload(
			entryKey: EntryKey?,
			actionType: Int,
			commentId: Long
		): NavDirections {
			return ActionGlobalEntryReload(entryKey, actionType, commentId, Referrer.Type.NONE)
		}

		fun giftPlusFragment(userId: Int): NavDirections {
			return ActionGlobalGiftPlusFragment(userId)
		}

		/**
		 * Parameters arrive as contentId then flag and are passed to the constructor in the
		 * opposite order. The compiler catches any swap, because the two types differ.
		 */
		fun hidePost(contentId: Int, isSubsiteHidingAvailable: Boolean): NavDirections {
			return ActionGlobalHidePost(isSubsiteHidingAvailable, contentId)
		}

		fun mediaOptionsDialog(data: MediaOptionsDialog.Data): NavDirections {
			return ActionGlobalMediaOptionsDialog(data)
		}

		fun messageDialog(param: MessageDialog.Data): NavDirections {
			return ActionGlobalMessageDialog(param)
		}

		fun messengerChat(channelId: String): NavDirections {
			return ActionGlobalMessengerChat(channelId)
		}

		/**
		 * The screen type is fixed to REPLY. Any other screen type requires calling the
		 * constructor directly.
		 */
		fun messengerShare(shareMessageText: String?, shareMessageImageContentUri: Uri?): NavDirections {
			return ActionGlobalMessengerShare(shareMessageText, shareMessageImageContentUri,
				MessengerChannelsModel.ScreenType.REPLY)
		}

		fun postStatistics(param: PostStatisticsParam): NavDirections {
			return ActionGlobalPostStatistics(param)
		}

		fun preferencesAccountEmail(userEmail: String?): NavDirections {
			return ActionGlobalPreferencesAccountEmail(userEmail)
		}

		fun reposts(postId: Int, repostsCounter: Int): NavDirections {
			return ActionGlobalReposts(postId, repostsCounter)
		}

		/**
		 * The default SignUp matches ActionGlobalAuth's default, so rootAuth() and auth() request
		 * the same mode through different action ids.
		 */
		@JvmOverloads
		fun rootAuth(authType: SignInSignUpFragment.AuthType = SignInSignUpFragment.AuthType.SignUp): NavDirections {
			return ActionGlobalRootAuth(authType)
		}

		fun searchHashtag(query: String): NavDirections {
			return ActionGlobalSearchHashtag(query)
		}

		fun subscribersNew(param: SubsiteSubscribersParam): NavDirections {
			return ActionGlobalSubscribersNew(param)
		}

		fun subsite(subsiteId: Int): NavDirections {
			return ActionGlobalSubsite(subsiteId)
		}
	}
}
