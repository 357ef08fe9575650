/*
 * Keeps separate smithing state for each player UUID on one anvil, so several players can each
 * work their own recipe at the same block. Each hit calls updateProgress, which adds to that
 * player's progress and lets ItemProgressEvent listeners set the required total. Once that total
 * is reached, it posts CraftItemEvent, rolls for success, hands the output to the player and
 * consumes the inputs. The per-player map is saved as an NBT list, and the same NBT form is reused
 * as the client update tag.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerSmithingAnvil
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
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge

class TileEntityAnvil : TileEntity(TileEntityLibrary.tile_entity_anvil), INamedContainerProvider {
    /**
     * Keyed by the player's profile id. Entries are created lazily by getInstanceData and never
     * removed here, so every player who ever touched this anvil is saved with it.
     */
    private val instanceData: HashMap<UUID, AnvilData> = HashMap()

    override fun write(compound: CompoundNBT): CompoundNBT {
        super.write(compound)

        // Each entry becomes one compound holding its uuid as a string next to whatever
        // AnvilData.write adds, so read can rebuild the map key.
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

        // Type 10 selects compound entries, matching what write stores. The map is not cleared
        // first, so entries missing from the tag survive, and a malformed uuid string makes
        // UUID.fromString throw.
        compound.func_150295_c("instanceData", 10).forEach {
            it as CompoundNBT
            instanceData[UUID.fromString(it.func_74779_i("uuid"))] = AnvilData().apply { read(it) }
        }
    }

    fun updateRecipe(player: PlayerEntity) {
        getInstanceData(player.func_146103_bH().id).updateRecipe(player)
    }

    /**
     * Adds hit progress to the player's current recipe and crafts it once enough progress is reached
     */
    fun updateProgress(player: PlayerEntity, amount: Int): Boolean {
        // Returns false only when there is no world or no current recipe, and true in every other
        // case.
        val world = field_145850_b ?: return false

        val data = getInstanceData(player.func_146103_bH().id)
        val inv = data.inventory
        val recipe = data.getCurrentRecipe() ?: return false

        // Progress rises before the event is posted. Example: progress 4, amount 1 and
        // requiredProgress 5 gives 5, which is not below 5, so this hit crafts.
        data.apply { progress += amount }

        val progressEvent = ItemProgressEvent(player, RecipeType.ANVIL, recipe.getRequiredHits(inv))
        MinecraftForge.EVENT_BUS.post(progressEvent)
        if (data.progress < progressEvent.requiredProgress) {
            this.func_70296_d()
            return true
        }

        val craftEvent = CraftItemEvent(player, RecipeType.ANVIL, recipe.getCraftingResult(inv))
        // A cancelled CraftItemEvent or a set field_72995_K skips both output and consumption, yet
        // progress is still reset below. Success is compared with a uniform double in [0,1), so
        // 1.0 always passes and 0.0 never does.
        if (!MinecraftForge.EVENT_BUS.post(craftEvent) && !world.field_72995_K) {
            if (world.field_73012_v.nextDouble() < craftEvent.success) {
                val playerInv = PlayerInventoryManager(player, true)
                craftEvent.output.forEach { stack ->
                    playerInv.addItem(stack)
                }
                recipe.onRecipeCompleted(inv, player)
            }
            // The data input needs to be consumed regardless of the fact it was successful or not
            data.consumeItems()
        }
        data.resetProgress()
        // Re-evaluating after consumption picks the next recipe from whatever inputs remain.
        data.updateRecipe(player)

        this.func_70296_d()
        return true
    }

    /**
     * Unknown UUIDs get a fresh entry, so even these getters grow the saved map.
     */
    fun getProgressFloat(uuid: UUID): Float = getInstanceData(uuid).getProgressPercent().toFloat()

    private fun getInstanceData(uuid: UUID): AnvilData {
        return instanceData.getOrPut(uuid, { AnvilData() })
    }

    fun getInventory(uuid: UUID) = getInstanceData(uuid).inventory

    fun getProgress(uuid: UUID): Int {
        return getInstanceData(uuid).progress
    }

    override fun createMenu(windowID: Int, pInv: PlayerInventory, pEnt: PlayerEntity): Container {
        return ContainerSmithingAnvil(windowID, pInv, this)
    }

    override fun func_145748_c_(): ITextComponent = TranslationTextComponent(ItemLibrary.block_smithing_anvil.func_149739_a())

    override fun getUpdateTag(): CompoundNBT {
        return func_189515_b(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        func_145839_a(tag)
    }

}
