/*
 * Keeps separate crucible data for each player, keyed by their profile UUID, and advances every
 * online player's brew while a TileEntityFire sits directly below. Progress rises by one per tick
 * while slot 3 holds a potion, and listeners of the Forge events decide how much progress is
 * needed and whether and how often the craft succeeds. The container reads each player's inventory
 * and progress through the UUID getters, and the whole map is saved and synced as NBT.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCrucible
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.HashMap
import java.util.UUID
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge

class TileEntityPotionCrucible : TileEntity(TileEntityLibrary.tile_entity_crucible), ITickableTileEntity , INamedContainerProvider {

    /**
     * Entries are created on first access for a UUID and are never removed in this class.
     */
    private val instanceData = HashMap<UUID, CrucibleData>()


    override fun write(compound: CompoundNBT): CompoundNBT {
        super.write(compound)
        val list = ListNBT()

        for ((uuid, data) in instanceData) {
            val nbt = CompoundNBT()



            nbt.putString("uuid", uuid.toString())
            data.write(nbt)

            list.add(nbt)
        }


        compound.put("instanceData", list)

        return compound
    }

    override fun read(compound: CompoundNBT) {
        super.read(compound)

        // Type 10 selects compound entries; entries already in the map but absent from the tag are
        // kept, since the map is not cleared first.
        val list = compound.getList("instanceData", 10)

        for (element in list) {
            val nbt = element as CompoundNBT
            val uuid = UUID.fromString(nbt.getString("uuid"))
            val data = CrucibleData()
            data.read(nbt)
            instanceData[uuid] = data
        }

    }

    fun updateRecipe(player: PlayerEntity) {
        getInstanceData(player.gameProfile.id).updateRecipe(player)
    }

    override fun tick() {
        world?.also { world ->
            val below = world.getTileEntity(pos.down()) ?: return

            if(below !is TileEntityFire)return

            for ((uuid, data) in instanceData) {
                val player = world.getPlayerByUuid(uuid) ?: continue

                val inv = data.inventory

                val potion = inv.getStackInSlot(3)
                if(potion.isEmpty)continue

                data.progress++
                val progressEvent = ItemProgressEvent(player, RecipeType.CRUCIBLE, 100)
                MinecraftForge.EVENT_BUS.post(progressEvent)

                if(data.progress < progressEvent.requiredProgress)continue

                val craftEvent = CraftItemEvent(player, RecipeType.CRUCIBLE, arrayOf(potion.copy()))
                // post returns true when a listener cancels the event; items are only handed out
                // and consumed on the server.
                if (!MinecraftForge.EVENT_BUS.post(craftEvent) && !world.isRemote) {

                    // success is a probability: with 0.7, about seven in ten completed brews yield
                    // the output, but the ingredients are consumed either way.
                    if (world.rand.nextDouble() < craftEvent.success) {
                        val playerInv = PlayerInventoryManager(player)
                        for (stack in craftEvent.output) {
                            playerInv.addItem(stack)
                        }
                        data.onComplete(player)
                    }
                    data.consumeItems()
                }
                // Progress resets and the recipe is re-evaluated even when the craft was cancelled
                // or this runs on the client.
                data.resetProgress()
                data.updateRecipe(player)
            }


            markDirty()
        }
    }

    /**
     * Always scales against 100 ticks, independent of the event's required progress, so a progress
     * of 50 reads as 0.5.
     */
    fun getProgressFloat(uuid: UUID) = (getProgress(uuid) / 100.0).toFloat()

    /**
     * Calling any UUID getter for a new player adds an empty entry that will then be saved.
     */
    private fun getInstanceData(uuid: UUID) : CrucibleData {
        return instanceData.getOrPut(uuid) { CrucibleData() }
    }


    fun getInventory(uuid: UUID): IInventory {
        return getInstanceData(uuid).inventory
    }

    private fun getProgress(uuid: UUID): Int {
        return getInstanceData(uuid).progress
    }


    override fun createMenu(windowID: Int, pInv: PlayerInventory, pEnt: PlayerEntity): Container? {
        return ContainerCrucible(windowID, pInv, this)
    }

    override fun getDisplayName(): ITextComponent {
        return TranslationTextComponent(ItemLibrary.block_potion_crucible.translationKey)
    }


    override fun getUpdateTag(): CompoundNBT {
        return write(CompoundNBT())
    }

    override fun handleUpdateTag(tag: CompoundNBT) {
        read(tag)
    }


}
