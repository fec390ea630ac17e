/*
 * An immutable pair of created and modified date texts, compared and hashed by value so that two
 * states with equal texts are interchangeable.
 */
package ru.galnelio.feature_post.ui.component;

import ru.galnelio.core_utils.text.Text;

public final class DatesMenuState {
	public final Text.Plain createdDateText;
	public final Text.Plain modifiedDateText;

	public DatesMenuState(Text.Plain createdDateText, Text.Plain modifiedDateText) {
		this.createdDateText = createdDateText;
		this.modifiedDateText = modifiedDateText;
	}

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (o instanceof DatesMenuState) {
				DatesMenuState state = (DatesMenuState) o;
				if (this.createdDateText.equals(state.createdDateText) && this.modifiedDateText.equals(state.modifiedDateText)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Hashes the plain strings rather than the Text objects. For the strings "a" (97) and "b"
		// (98) the result is 97 * 31 + 98 = 3105. A null field makes this method throw
		// NullPointerException, and equals does the same.
		int result = this.createdDateText.getString().hashCode() * 31;
		return this.modifiedDateText.getString().hashCode() + result;
	}

	@Override
	public final String toString() {
		return "DatesMenuState(createdDateText=" + this.createdDateText + ", modifiedDateText=" + this.modifiedDateText + ")";
	}
}
