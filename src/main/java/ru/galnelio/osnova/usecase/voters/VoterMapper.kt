/*
 * Builds a Voter from a VoterDTO by copying its id, name and avatar unchanged.
 */
package ru.galnelio.osnova.usecase.voters

import javax.inject.Inject

import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.VoterDTO

class VoterMapper @Inject constructor() : Mapper<VoterDTO, Voter> {

    override fun convert(data: VoterDTO) = Voter(data.id, data.name, data.avatar)
}
