/*
 * Builds the Room database and registers both JSON-backed type converters, using the Json held in
 * AppDatabase.
 */
package ru.galnelio.osnova.db

import android.content.Context
import androidx.room.Room
import ru.galnelio.osnova.db.converters.EmbedEntryPojoConverter
import ru.galnelio.osnova.db.converters.EntityTypeConverter

internal class AppRoomBuilder(
    private val context: Context
) {

    /**
     * AppDatabase.json must already be assigned. With no migrations added, any schema version
     * change recreates the tables empty.
     */
    fun build(databaseName: String): AppDatabase {
        return Room.databaseBuilder(context, AppDatabase::class.java, databaseName)
            .addTypeConverter(EmbedEntryPojoConverter(AppDatabase.json))
            .addTypeConverter(EntityTypeConverter(AppDatabase.json))
            .fallbackToDestructiveMigration()
            .build()
    }

}
