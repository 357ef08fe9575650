/*
 * Runs per-player crafting on a table that advances by itself every tick instead of on hits. Each
 * tick walks every stored entry, refreshes its recipe and adds one unit of progress.
 * ItemProgressEvent listeners set the required total from the recipe's craft time; once it is
 * reached, CraftItemEvent decides output, inputs are consumed and progress resets. Entries are
 * keyed by profile id and saved as NBT compounds carrying a uuid string plus the TableData fields.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.UUID
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge

class TileEntityArtisanTable
    : TileEntity(TileEntityLibrary.tile_entity_artisan_table), ITickableTileEntity, INamedContainerProvider {
    // Filled lazily by getInstanceData and never pruned here, so every player who opened or
    // queried the table keeps being ticked and saved.
    private val instanceData: HashMap<UUID, TableData> = HashMap()

    override fun write(compound: CompoundNBT): CompoundNBT {
        super.write(compound)

        ListNBT().apply {
            instanceData.forEach { (uuid, data) ->
                this.add(CompoundNBT().apply {
                    this.func_74778_a("uuid", uuid.toString())
                    data.write(this)
                })
            }
        }.apply {
            compound.func_218657_a("instanceData", this)
        }

        return compound
    }

    override fun read(compound: CompoundNBT) {
        super.read(compound)

        // Type 10 reads back the compound entries write produced. Existing map entries are kept,
        // and a malformed uuid string throws.
        compound.func_150295_c("instanceData", 10).forEach {
            it as CompoundNBT
            instanceData[UUID.fromString(it.func_74779_i("uuid"))] = TableData().apply { read(it) }
        }
    }

    fun updateRecipe(player: PlayerEntity) {
        getInstanceData(player).updateRecipe(player)
    }

    override fun tick() {
        val world = field_145850_b ?: return

        // A player the world cannot find by UUID is skipped, so that entry's progress is frozen,
        // not lost, until the player is present again.
        instanceData.forEach { (uuid, data) ->
            val player = world.func_217371_b(uuid) ?: return@forEach
            // Refreshing every tick lets an inventory change pick a new current recipe before
            // progress is added.
            data.updateRecipe(player)
            val inv = data.inventory
            val recipe = data.getCurrentRecipe() ?: return@forEach

            // One tick adds one. Example: a craft time of 40 that listeners leave unchanged crafts
            // on the 40th tick with a recipe.
            data.apply { progress += 1; }

            val progressEvent = ItemProgressEvent(player, RecipeType.ARTISAN, recipe.getCraftTime(inv, player))
            MinecraftForge.EVENT_BUS.post(progressEvent)
            if (data.progress < progressEvent.requiredProgress) return@forEach

            val craftEvent = CraftItemEvent(player, RecipeType.ARTISAN, recipe.getCraftingResult(inv))
            // A cancelled event or a set field_72995_K skips output and consumption, though
            // progress still resets. The success roll is a uniform double in [0,1) compared with
            // craftEvent.success.
            if (!MinecraftForge.EVENT_BUS.post(craftEvent) && !world.field_72995_K) {
                if (world.field_73012_v.nextDouble() < craftEvent.success) {
                    val playerInv = PlayerInventoryManager(player)
                    craftEvent.output.forEach { stack ->
                        playerInv.addItem(stack)
                    }
                    recipe.onRecipeCompleted(inv, player)
                }
                // The data input needs to be consumed regardless of the fact it was successful or not
                data.consumeItems()
            }
            // Runs only once the requirement is met, whether or not anything was crafted.
            data.resetProgress()
        }
        // Called on every tick that has a world, even when no entry changed.
        this.func_70296_d()
    }

    // Creates an empty entry for a player who had none.
    fun getProgressFloat(player: PlayerEntity): Float = getInstanceData(player).getProgressPercent(player).toFloat()

    private fun getInstanceData(player: PlayerEntity): TableData {
        return instanceData.getOrPut(player.func_146103_bH().id, { TableData() })
    }

    fun getInventory(player: PlayerEntity) = getInstanceData(player).inventory

    override fun createMenu(windowID: Int, pInv: PlayerInventory, pEnt: PlayerEntity): Container {
        return ContainerArtisanTable(windowID, pInv, this)
    }

    override fun func_145748_c_(): ITextComponent = TranslationTextComponent(ItemLibrary.block_artisan_table.func_149739_a())

    override fun getUpdateTag(): CompoundNBT {
        return func_189515_b(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        func_145839_a(tag)
    }
}
