/*
 * Enforces house-building permissions, skill requirements and tool efficiency when non-creative
 * players break or place blocks. breakSpeed runs three checks in turn, and each check is skipped
 * once an earlier one has cancelled the event. prePlace checks a right-click placement before it
 * happens and cancels it when the player may not build there, lacks the item's place requirements,
 * or lacks nails for a construction item. postPlace runs after a block is placed: it consumes
 * nails through a posted ConstructionEvent and applies the block's place requirement. Both paths
 * share canBuildHere, which throttles its message with a timestamp kept in the player's persistent
 * data.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.event.skill.ConstructionEvent
import com.teltavel.rsmc.item.EfficiencyProvider
import com.teltavel.rsmc.item.getBreakRequirement
import com.teltavel.rsmc.item.getPlaceRequirement
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.construction.ConstructionData
import com.teltavel.rsmc.skill.construction.getConstruction
import com.teltavel.rsmc.util.inventory.InventoryManager
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.world.poh.POHStatus
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent

object PlayerEfficiencyHandler {

    // Whether building is allowed outside of a player-owned house
    private const val ALLOW_BUILDING_OUTSIDE_POH = true

    @SubscribeEvent
    fun breakSpeed(event: PlayerEvent.BreakSpeed) {
        // The order matters: the harvest check runs first, the tool modifier second, and the
        // building and skill checks last.
        if (!event.isCanceled)
            preventHarvestIfUnable(event)
        if (!event.isCanceled)
            checkTool(event)
        if (!event.isCanceled)
            tryBreakBlock(event)
    }

    @SubscribeEvent
    fun postPlace(event: BlockEvent.EntityPlaceEvent) {

        // Already canceled, no need to do anything
        if (event.isCanceled)
            return

        // Placements by non-player entities are ignored.
        val player = (event.entity as? PlayerEntity) ?: return

        // Gamemode is creative so we can build whatever and wherever we want
        if (player.isCreative)
            return

        val pohStatus = POHStatus.getPOHStatus(player)
        // While ALLOW_BUILDING_OUTSIDE_POH is true, checkAgainstOverworld always returns true, so
        // this never stops the method.
        if(!checkAgainstOverworld(pohStatus))
            return

        val state = event.state
        val block = state.block

        // Only blocks with construction data consume nails or have their place requirement applied
        // after placing.
        val construction = getConstruction(block)
        if (construction != null) {
            val pos = event.pos
            applyConstruction(player, pos, construction)

            val requirement = getPlaceRequirement(block)
            requirement?.applyAll(player)
        }
    }

    private fun checkAgainstOverworld(status: POHStatus): Boolean {
        if(!ALLOW_BUILDING_OUTSIDE_POH && status == POHStatus.NOT_POH)
            return false
        return true
    }

    @SubscribeEvent
    fun prePlace(event: PlayerInteractEvent.RightClickBlock) {

        // Already canceled, no need to do anything
        if (event.isCanceled)
            return

        val player = (event.entity as? PlayerEntity) ?: return

        // Gamemode is creative so we can build whatever and wherever we want
        if (player.isCreative)
            return

        val world = player.world
        val pohStatus = POHStatus.getPOHStatus(player)
        // House permission is checked before skill requirements, so a visitor gets the no-building
        // message rather than a skill message.
        if(!canBuildHere(pohStatus, player, world, event)) {
            return
        }

        // If there are no requirements just do everything like normal
        val stack = event.itemStack
        val item = stack.item
        val requirements = getPlaceRequirement(item)

        // requirements pass if requirements are absent
        if(!hasRequirements(player, world, requirements, event))
            return

        if(!checkAgainstOverworld(pohStatus))
            return

        // Testing for parts of the construction mode
        val construction = getConstruction(item)
        // Items without construction data pass with no nail check.
        if (construction != null) {
            if(!canApplyConstruction(player, world, construction)) {
                event.isCanceled = true
                return
            }
        }
    }

    private fun preventHarvestIfUnable(event: PlayerEvent.BreakSpeed) {
        if(!event.player.canHarvestBlock(event.state)) {
            event.isCanceled = true
        }
    }

    private fun checkTool(event: PlayerEvent.BreakSpeed) {
        val entity = event.entityLiving
        val heldItem = entity.heldItemMainhand

        // Nothing to modify if no item in hand
        if (heldItem.isEmpty) return

        // Only items implementing EfficiencyProvider change the break speed.
        val item = heldItem.item as? EfficiencyProvider ?: return
        val state = event.state
        val modifier = item.getEfficiencyModifier(entity, heldItem, state)
        // A negative modifier cancels breaking, but newSpeed is still set below.
        if (modifier < 0f)
            event.isCanceled = true

        // The speed is scaled by the modifier, for example an original 4.0 with modifier 0.5 gives
        // 2.0, and a modifier of 0 gives speed 0 without cancelling.
        event.newSpeed = event.originalSpeed * modifier
    }

    private fun tryBreakBlock(event: PlayerEvent.BreakSpeed) {
        val player = event.player

        if(player.isCreative)
            return

        val world = player.world
        val pohStatus = POHStatus.getPOHStatus(player)
        if(!canBuildHere(pohStatus, player, world, event))
            return

        val state = event.state
        val block = state.block
        // Break requirements come from the block being broken, while prePlace takes place
        // requirements from the held item.
        val requirements = getBreakRequirement(block)

        // requirements pass if requirements are absent
        if(!hasRequirements(player, world, requirements, event))
            return

    }

    /**
     * A null requirements value passes; a failing one cancels the given event and returns false,
     * and checkAndNotify handles any message.
     */
    private fun hasRequirements(player: PlayerEntity, world: World, requirements: SkillRequirements?, event: Event): Boolean {
        if(requirements != null) {
            if(!requirements.checkAndNotify(world, player)) {
                event.isCanceled = true
                return false
            }
        }
        return true
    }

    /**
     * Any status other than NOT_POH or OWNER cancels the event and returns false.
     */
    private fun canBuildHere(pohStatus: POHStatus, player: PlayerEntity, world: World, event: Event): Boolean {

        // Not a poh, no need to go further
        if(pohStatus == POHStatus.NOT_POH)
            return true
        // Is a poh and owner, yes you can build pretty much anything
        if(pohStatus == POHStatus.OWNER)
            return true

        // notify the player first, at most every 4 seconds: the break-speed event comes each tick
        val now = System.currentTimeMillis()
        // The stored value is the next allowed time: a message at 10000 ms stores 14000, so the
        // next message can come at 14000 or later. It is sent only on the client side.
        if(world.isRemote && player.persistentData.getLong("lastNoBuildingNotify") <= now) {
            player.persistentData.putLong("lastNoBuildingNotify", now + 4000)
            player.sendMessage(TranslationTextComponent("info.poh.no_building"))
        }

        event.isCanceled = true
        return false
    }

    /**
     * Sends the need_nails message on the client when the off-hand item has no nail count, or when
     * the inventory holds fewer than the required count.
     */
    private fun canApplyConstruction(player: PlayerEntity, world: World, data: ConstructionData): Boolean {
        val nails = player.getHeldItem(Hand.OFF_HAND)
        val item = nails.item
        val requiredNails = data.getNailCount(item)

        if(requiredNails == null) {
            if (world.isRemote) {
                player.sendMessage(TranslationTextComponent("info.construction.need_nails"))
            }
            return false
        }

        // Check if we have nails
        if (!hasNails(requiredNails, nails, PlayerInventoryManager(player))) {
            if (world.isRemote) {
                player.sendMessage(TranslationTextComponent("info.construction.need_nails"))
            }
            return false
        }

        return true
    }

    private fun applyConstruction(player: PlayerEntity, pos: BlockPos, data: ConstructionData) {


        val nails = player.getHeldItem(Hand.OFF_HAND)
        val item = nails.item
        // The count is read again from the off-hand item, so nothing is consumed if that item now
        // gives no count.
        val requiredNails = data.getNailCount(item) ?: return

        // Listeners on the event bus may change the nail count before it is used.
        val event = ConstructionEvent(player, player.world, pos, requiredNails)
        MinecraftForge.EVENT_BUS.post(event)

        // The count after posting is what gets consumed: if 3 were required and a listener sets 1,
        // one nail is taken, and 0 or less takes none.
        if(event.nails <= 0)
            return

        PlayerInventoryManager(player).consumeItem(nails, event.nails)
    }

    /**
     * A count of zero or less needs no nails; otherwise the inventory must hold at least that many
     * of the off-hand stack.
     */
    private fun hasNails(requiredNails: Int, nails: ItemStack, inv: InventoryManager): Boolean {
        if(requiredNails <= 0) return true
        return inv.hasItem(nails, requiredNails)
    }
}
