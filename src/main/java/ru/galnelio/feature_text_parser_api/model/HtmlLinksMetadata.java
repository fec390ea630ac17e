/*
 * Holds how HTML links are drawn and handled: a colour, a clickable flag and an underline flag
 * that is always false. The three-argument constructor takes defaults from a bit mask, and equals
 * and hashCode compare all three fields.
 */
package ru.galnelio.feature_text_parser_api.model;

import androidx.annotation.ColorInt;

import ru.galnelio.feature_text_parser_api.R;

public final class HtmlLinksMetadata {
	public HtmlLinksMetadata() {
		// Mask 31 has bits 1 and 2 set, so this form takes both defaults: the link colour and
		// clickable true. The 0 and false passed here are ignored.
		this(0, 31, false);
	}

	// Bits in mask select the default for the matching argument
	public HtmlLinksMetadata(@ColorInt int color, int mask, boolean clickable) {
		this.color = ((mask & 1) != 0) ? R.color.link : color;
		// Bit 2 forces true; with the bit clear the argument is kept, so mask 1 with false gives
		// false.
		this.clickable = (mask & 2) != 0 ? true : clickable;
		this.underlined = false;
	}

	@ColorInt
	public final int color;
	public final boolean clickable;
	public final boolean underlined;

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof HtmlLinksMetadata)) {
			return false;
		}
		HtmlLinksMetadata htmlLinksMetadata = (HtmlLinksMetadata) other;
		return (this.color != htmlLinksMetadata.color || this.clickable != htmlLinksMetadata.clickable || this.underlined != htmlLinksMetadata.underlined) ? false : true;
	}

	@Override
	public final int hashCode() {
		return (Integer.hashCode(this.color) * 31 + Boolean.hashCode(this.clickable)) * 31 + Boolean.hashCode(this.underlined);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("HtmlLinksMetadata(color=");
		sb.append(this.color);
		sb.append(", clickable=");
		sb.append(this.clickable);
		sb.append(", underlined=");
		return sb.append(this.underlined).append(", onAnchorClickListener=null, onLongClickListener=null)").toString();
	}
}
