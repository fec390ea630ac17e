/*
 * Dagger module for the locate feature's data layer. The local source wraps the database's locate
 * DAO and the remote source wraps the API client. The nested Binds interface maps LocateRepository
 * onto LocateRepositoryImpl.
 */
package ru.galnelio.osnova.di.features

import dagger.Provides
import ru.galnelio.osnova.datasource.locate.LocateLocalDataSource
import ru.galnelio.osnova.datasource.locate.LocateLocalDataSourceImpl
import ru.galnelio.osnova.datasource.locate.LocateRemoteDataSource
import ru.galnelio.osnova.datasource.locate.LocateRemoteDataSourceImpl
import ru.galnelio.osnova.db.AppDatabase
import ru.galnelio.osnova.repository.locate.LocateRepository
import ru.galnelio.osnova.repository.locate.LocateRepositoryImpl
import ru.galnelio.osnova.sdk.API

@dagger.Module(
	includes = [
		LocateModule.Binds::class
	]
)
class LocateModule {
	@Provides
	fun provideLocalDataSource(appDatabase: AppDatabase): LocateLocalDataSource {
		return LocateLocalDataSourceImpl(
			appDatabase.locateDao()
		)
	}

	@Provides
	fun provideRemoteDataSource(api: API): LocateRemoteDataSource {
		return LocateRemoteDataSourceImpl(
			api
		)
	}

	@dagger.Module
	interface Binds {
		@dagger.Binds
		fun bindLocateRepository(
			repository: LocateRepositoryImpl
		): LocateRepository
	}
}
