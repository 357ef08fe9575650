/*
 * Runs crafting for each player on one table: every player UUID gets its own TableData with grid
 * and progress, created on first access. Each tick, for each player present in the world whose
 * grid holds a recipe, progress rises by one, and an ItemProgressEvent lets listeners change the
 * required progress that starts at the recipe's craft time. Once it is reached, a CraftItemEvent
 * carries the output; if it is not cancelled and this is the server, the output goes to the player
 * with chance success and the items are consumed either way. Progress then resets, and all player
 * data is saved in NBT keyed by UUID.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipe
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraftforge.common.MinecraftForge
import java.util.UUID

/** A table where each player crafts from their own 3×3 grid, one recipe at a time over its craft time. */
abstract class TileEntityTable(
    type: TileEntityType<*>,
    private val recipeType: RecipeType,
    private val findRecipe: (PlayerEntity, IInventory) -> ArtisanRecipe?
) : TileEntity(type), ITickableTileEntity, INamedContainerProvider {
    private val instanceData = HashMap<UUID, TableData>()

    /**
     * Keyed by the game profile id, which tick looks up again as a player UUID; every entry shares
     * the recipe finder given to the constructor.
     */
    private fun getInstanceData(player: PlayerEntity) = instanceData.getOrPut(player.gameProfile.id) { TableData(findRecipe) }

    fun updateRecipe(player: PlayerEntity) = getInstanceData(player).updateRecipe(player)

    fun getInventory(player: PlayerEntity) = getInstanceData(player).inventory

    fun getProgressFloat(player: PlayerEntity) = getInstanceData(player).getProgressPercent(player).toFloat()

    override fun tick() {
        val world = world ?: return
        for ((uuid, data) in instanceData) {
            val player = world.getPlayerByUuid(uuid) ?: continue
            data.updateRecipe(player)
            val inv = data.inventory
            val recipe = data.getCurrentRecipe() ?: continue
            data.progress++
            val progressEvent = ItemProgressEvent(player, recipeType, recipe.getCraftTime(inv, player))
            MinecraftForge.EVENT_BUS.post(progressEvent)
            if (data.progress < progressEvent.requiredProgress) continue
            val craftEvent = CraftItemEvent(player, recipeType, recipe.getCraftingResult(inv))
            // post returns true when a listener cancels, so a cancelled craft gives nothing and
            // keeps the items, but progress still resets below.
            if (!MinecraftForge.EVENT_BUS.post(craftEvent) && !world.isRemote) {
                if (world.rand.nextDouble() < craftEvent.success) {
                    val playerInv = PlayerInventoryManager(player)
                    craftEvent.output.forEach { playerInv.addItem(it) }
                    recipe.onRecipeCompleted(inv, player)
                }
                data.consumeItems()
            }
            data.resetProgress()
        }
        markDirty()
    }

    override fun write(nbt: CompoundNBT): CompoundNBT {
        nbt.put("instanceData", ListNBT().also { list ->
            instanceData.forEach { (uuid, data) -> list.add(CompoundNBT().also { it.putString("uuid", uuid.toString()); data.write(it) }) }
        })
        return super.write(nbt)
    }

    override fun read(nbt: CompoundNBT) {
        super.read(nbt)
        // 10 is the NBT compound tag type, so only compound entries are read.
        for (element in nbt.getList("instanceData", 10)) {
            val tag = element as CompoundNBT
            instanceData[UUID.fromString(tag.getString("uuid"))] = TableData(findRecipe).apply { read(tag) }
        }
    }

    override fun getUpdateTag(): CompoundNBT = write(CompoundNBT())
}
