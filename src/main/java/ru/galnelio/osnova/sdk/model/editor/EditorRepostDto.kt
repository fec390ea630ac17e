/*
 * Describes a reposted editor entry: an id, an optional title, an optional author and an
 * availability flag. Gson reads it from JSON, and it moves between Android components as a
 * Parcelable. The nested Author parcels itself, so the outer writer and reader place its bytes
 * behind a presence marker. Equality and hashing cover all four fields, including Author's own
 * equality.
 */
package ru.galnelio.osnova.sdk.model.editor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class EditorRepostDto(
    @SerializedName("id")
    val id: Long,

    @SerializedName("title")
    val title: String?,

    @SerializedName("author")
    val author: Author?,

    @SerializedName("isNotAvailable")
    val isNotAvailable: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        val dto = other as? EditorRepostDto ?: return false
        if (id != dto.id) return false
        if (title != dto.title) return false
        if (author != dto.author) return false
        if (isNotAvailable != dto.isNotAvailable) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 and adds the next field, with 0 for a null
        // title or author. For example, id 1 with null title and author and isNotAvailable false
        // gives 1*31*31*31 + 1237 = 31028, since false hashes to 1237.
        return ((id.hashCode() * 31 +
            (title?.hashCode() ?: 0)) * 31 +
            (author?.hashCode() ?: 0)) * 31 +
            isNotAvailable.hashCode()
    }

    override fun toString(): String {
        return "EditorRepostDto(" +
            "id=$id, " +
            "title=$title, " +
            "author=$author, " +
            "isNotAvailable=$isNotAvailable" +
            ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        // The 0 or 1 marker tells createFromParcel whether Author bytes follow before the flag.
        if (author == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            author.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        dest.writeInt(if (isNotAvailable) 1 else 0)
    }

    class Author(
        @SerializedName("name")
        val name: String?,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            val author = other as? Author ?: return false
            if (name != author.name) return false
            return true
        }

        override fun hashCode(): Int {
            // A null name hashes to 0 through Kotlin's Any?.hashCode extension instead of
            // throwing.
            return name.hashCode()
        }

        override fun toString(): String {
            return "Author(" +
                "name=$name" +
            ")"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Author> {
                override fun createFromParcel(parcel: Parcel): Author {
                    return Author(
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Author?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<EditorRepostDto> {
            override fun createFromParcel(parcel: Parcel): EditorRepostDto {
                // Arguments are evaluated left to right, so the reads follow writeToParcel's
                // order: id, title, author marker and author bytes, then the flag.
                return EditorRepostDto(
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EditorRepostDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
