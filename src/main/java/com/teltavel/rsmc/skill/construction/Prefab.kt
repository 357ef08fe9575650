package com.teltavel.rsmc.skill.construction

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** A structure the carpenter table packs into a construction prefab item, built where the item is used. */
interface Prefab {
    val id: String

    /** What the table's [inventory] would make, or null. */
    fun getResult(inventory: IInventory, player: PlayerEntity): PrefabResult?

    /** Takes the blocks for [tag]'s result out of [inventory]. */
    fun consumeInputs(inventory: IInventory, tag: CompoundNBT)

    /** Builds [tag]'s structure in front of [pos] as seen facing [facing]; false if there is no room. */
    fun build(world: World, pos: BlockPos, facing: Direction, tag: CompoundNBT, player: PlayerEntity): Boolean
}
