/*
 * Implements the Andropov repository on top of the remote data source, for resolving URLs and
 * uploading local files, and passes each remote result through the injected mapper.
 */
package ru.galnelio.data_andropov

import ru.galnelio.core_mapper.andropov.AndropovMapper
import ru.galnelio.domain_andropov.AndropovRepository
import ru.galnelio.osnova.datasource.attach.AndropovLocalDataSource
import ru.galnelio.osnova.datasource.attach.AndropovRemoteDataSource

class AndropovRepositoryImpl(
    private val remoteDataSource: AndropovRemoteDataSource,
        localDataSource: AndropovLocalDataSource,
    private val mapper: AndropovMapper
) : AndropovRepository {
    /**
     * The resolve result is transformed with mapCatching, so a failed resolve passes through
     * unchanged and an exception thrown by the mapper becomes a failure instead of escaping.
     */
    override suspend fun extractUrl(url: String) = remoteDataSource.resolveUrl(url)
        .mapCatching {
            mapper.convert(it)
        }

    /**
     * The upload result goes straight to mapper.convert. Unlike extractUrl, it has no mapCatching
     * wrapper.
     */
    override suspend fun uploadFile(file: AndropovRepository.FileType) = when (file) {
        is AndropovRepository.FileType.SystemFile -> remoteDataSource.uploadLocalFile(file.file)
    }
            .let {
                mapper.convert(it)
            }
}
