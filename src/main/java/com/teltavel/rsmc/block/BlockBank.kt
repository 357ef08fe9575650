/*
 * Makes a block that opens the bank screen from BankContainerProvider, but only on the server; the
 * client just reports the interaction as handled.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

/** A bank booth: right-click opens the player's bank. */
class BlockBank(properties: Properties) : BlockAutoInject(properties) {
    override fun func_220051_a(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        // The cast needs a server-side player, which the isRemote check guarantees.
        if (!world.isRemote) NetworkHooks.openGui(player as ServerPlayerEntity, BankContainerProvider)
        return true
    }
}
