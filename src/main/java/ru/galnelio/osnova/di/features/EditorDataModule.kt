package ru.galnelio.osnova.di.features

import dagger.Binds
import dagger.Module
import ru.galnelio.data_editor.EditorRepositoryImpl
import ru.galnelio.domain_editor.EditorRepository
import ru.galnelio.osnova.datasource.editor.EditorLocalDataSource
import ru.galnelio.osnova.datasource.editor.EditorLocalDataSourceImpl
import ru.galnelio.osnova.datasource.editor.EditorRemoteDataSource
import ru.galnelio.osnova.datasource.editor.EditorRemoteDataSourceImpl

/**
 * The editor's data layer, which only the older EditorFeatureModule bound (its other bindings, settings,
 * navigation, audio player and media opener, come from the AutoBind* editor modules).
 */
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
interface EditorDataModule {
    @Binds
    fun bindEditorRepository(impl: EditorRepositoryImpl): EditorRepository

    @Binds
    fun bindEditorRemoteDataSource(impl: EditorRemoteDataSourceImpl): EditorRemoteDataSource

    @Binds
    fun bindEditorLocalDataSource(impl: EditorLocalDataSourceImpl): EditorLocalDataSource
}
