package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.spells.CastSpellMessage
import com.teltavel.rsmc.packets.spells.OpenSpellBookMessage
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.skill.Skills
import java.util.function.Supplier
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.model.ItemCameraTransforms
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.common.model.TRSRTransformation

/** Item-model transforms of baked OBJ block models: none, so every view uses the model as it is. */
val BLOCK_TRANSFORMS: Map<ItemCameraTransforms.TransformType, TRSRTransformation> = emptyMap()

/** Once a minute: boosted or drained levels move one toward their base. */
object NormalizeBoosts : (LivingEntity) -> Unit {
    // Every skill in Skills.skills is normalised, whether or not it is boosted.
    override fun invoke(entity: LivingEntity) {
        val skills = entity.getRsmc().skills
        Skills.skills.forEach { skills.getSkill(it).normalizeBoost() }
    }
}

/** Once a minute: a villager's shop restocks toward its normal stock. */
object RestockShop : (LivingEntity) -> Unit {
    override fun invoke(entity: LivingEntity) {
        // Entities that are not villagers are ignored.
        if (entity is VillagerEntity) EntityEventHandler.updateShop(entity)
    }
}

/** The player who picked up coins, as the target of SetPlayerCoinsMessage. */
class CoinsRecipient(private val player: PlayerEntity) : Supplier<ServerPlayerEntity> {
    /**
     * The cast throws for a client-side player, so this must only be built from a server player.
     */
    override fun get() = player as ServerPlayerEntity
}

/** Key R: opens the skills screen. */
object OpenSkillsScreen : (InputEvent.KeyInputEvent) -> Unit {
    /**
     * Client only: this opens the screen directly, with no packet to the server.
     */
    override fun invoke(event: InputEvent.KeyInputEvent) = Minecraft.getInstance().displayGuiScreen(ScreenSkills())
}

/** Key V: with Shift opens the spell book, else casts the bound spell. */
object CastOrOpenSpellBook : (InputEvent.KeyInputEvent) -> Unit {
    /**
     * Only the request is sent; the server decides whether the book opens or the spell is cast.
     */
    override fun invoke(event: InputEvent.KeyInputEvent) =
        RSMCPacketHandler.sendToServer(if (Screen.hasShiftDown()) OpenSpellBookMessage else CastSpellMessage)
}
