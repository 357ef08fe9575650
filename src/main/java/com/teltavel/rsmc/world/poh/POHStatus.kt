package com.teltavel.rsmc.world.poh

import com.teltavel.rsmc.library.dimension.DimensionLibrary
import net.minecraft.entity.player.PlayerEntity

/** Where a player stands with regard to player-owned houses. */
enum class POHStatus {
    NOT_POH, OWNER, GUEST;

    companion object {
        /** persistentData key: UUID of the owner of the house the player is visiting (absent = their own). */
        const val KEY_HOUSE_OWNER = "pohOwner"

        fun getPOHStatus(player: PlayerEntity): POHStatus {
            if (player.dimension.modType !== DimensionLibrary.dimension_player_owned_house) return NOT_POH
            val owner = player.persistentData.getString(KEY_HOUSE_OWNER)
            return if (owner.isEmpty() || owner == player.uniqueID.toString()) OWNER else GUEST
        }
    }
}
