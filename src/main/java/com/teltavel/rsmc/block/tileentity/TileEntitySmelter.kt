/*
 * Keeps separate smelting state for each player who uses the smelter, keyed by UUID, and advances
 * all of it every tick. Each tick refreshes a player's recipe and counts progress. Once the
 * progress required by a posted event is reached, it rolls for success, gives the output and
 * consumes the inputs. The per-player map is saved and loaded as a list of compounds.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerSmelter
import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.event.skill.ItemProgressEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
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

class TileEntitySmelter() : TileEntity(TileEntityLibrary.tile_entity_smelter), ITickableTileEntity, INamedContainerProvider {

	// Data stored per player accessing the smelter GUI.
	private val instanceData: HashMap<UUID, SmelterData> = HashMap()

	override fun write(compound : CompoundNBT) : CompoundNBT {
		super.write(compound)
		val list = ListNBT()
		instanceData.forEach { (uuid, data) ->
			val nbt = CompoundNBT()
			nbt.func_74778_a("uuid", uuid.toString())
			data.write(nbt)
			list.add(nbt)
		}
		compound.func_218657_a("instanceData", list)
		return compound
	}

	override fun read(compound : CompoundNBT) {
		super.read(compound)
		val list = compound.func_150295_c("instanceData", 10)
		list.forEach {
			val nbt = it as CompoundNBT
			// A malformed uuid string makes UUID.fromString throw, which stops the load partway
			// through the list.
			val uuid = UUID.fromString(nbt.func_74779_i("uuid"))
			val data = SmelterData()
			data.read(nbt)
			// Loaded entries replace any data already stored under the same UUID, and other
			// entries are kept.
			instanceData[uuid] = data
		}
	}

	// Force a recipe update for the given player.
	fun updateRecipe(player: PlayerEntity) {
		getInstanceData(player).updateRecipe(player)
	}

	// Update all recipe data.
	override fun tick() {
		val world = field_145850_b ?: return
		
		instanceData.forEach { (uuid, data) -> 
			val player = world.func_217371_b(uuid) ?: return@forEach
			data.updateRecipe(player)

			val inv = data.inventory
			val recipe = data.currentRecipe ?: return@forEach
			data.progress++

			// do smelting
			val progressEvent = ItemProgressEvent(player, RecipeType.SMELTER, recipe.getCookTime(inv, player))
			MinecraftForge.EVENT_BUS.post(progressEvent)

			if(data.progress < progressEvent.requiredProgress) {
				return@forEach
			}

			val craftEvent = CraftItemEvent(player, RecipeType.SMELTER, recipe.getCraftingResult(inv), recipe.getSuccessRate(inv, player))
			// post returns true when a listener cancels the event, so a cancelled craft skips
			// output and consumption but still resets progress below.
			if(!MinecraftForge.EVENT_BUS.post(craftEvent) && !world.field_72995_K) {
				// nextDouble lies in [0, 1), so a success of 0.75 gives output about three times
				// in four.
				if (world.field_73012_v.nextDouble() < craftEvent.success) {
					val playerInv = PlayerInventoryManager(player, false)
					craftEvent.output.forEach { playerInv.addItem(it) }
					recipe.onRecipeCompleted(inv, player)
				}
				// Inputs are consumed whether or not the roll succeeded.
				data.consumeItems()
			}
			data.resetProgress()
			data.updateRecipe(player)
		}
		func_70296_d()
	}

	fun getProgressFloat(player: PlayerEntity) : Float {
		return this.getInstanceData(player).getProgressPercent(player).toFloat()
	}

	// Get existing or create new SmelterData for the given player.
	private fun getInstanceData(player: PlayerEntity) : SmelterData {
		val id = player.func_146103_bH().id
		// Any lookup, including progress or inventory reads for the GUI, adds an empty entry that
		// tick will then process.
		return instanceData.getOrPut(id, { SmelterData() })
	}

	fun getInventory(player: PlayerEntity) : IInventory {
		return this.getInstanceData(player).inventory
	}

	override fun createMenu(windowID : Int, pInv : PlayerInventory, pEnt : PlayerEntity) : Container? {
		return ContainerSmelter(windowID, pInv, this)
	}

	override fun func_145748_c_() : ITextComponent {
		return TranslationTextComponent(ItemLibrary.block_smelter.func_149739_a())
	}

	override fun getUpdateTag() : CompoundNBT {
		return func_189515_b(CompoundNBT())
	}

	override fun handleUpdateTag(tag : CompoundNBT) {
		func_145839_a(tag)
	}
}
