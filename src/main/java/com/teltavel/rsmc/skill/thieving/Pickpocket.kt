/*
 * Defines one pickpocketing target: a thieving level requirement, a base success chance and a
 * weighted loot table, plus the skill guide entry shown for it. doPickpocket rolls the chance,
 * scaled by the player's thieving effectiveness, and then either punishes the player or hands out
 * one weighted drop. Gold coins from that drop go to a separate coin counter and everything else
 * goes into the inventory. onAdded and onRemoved register and unregister the guide under the same
 * category key.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.Random
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.fml.network.PacketDistributor

class Pickpocket(
    val requirements: SkillRequirements,
    icon: ItemStack,
    displayName: String,
    private val baseChance: Double,
    private val failureMessage: ITextComponent?,
    private val successMessage: ITextComponent?,
    private val items: List<WeightedObject<Drop>>,
) : PluginObject {
    /**
     * Built during construction from getLevel(), so the guide shows the thieving level this target
     * requires.
     */
    private val guide: Guide =
        TitledItemGuide(
            getLevel(),
            icon,
            StringTextComponent(displayName),
            TranslationTextComponent("guide.thieving.pickpocket.notification", displayName),
            TranslationTextComponent("guide.thieving.pickpocket.description", displayName)
        )

    private fun getLevel(): Int {
        // Falls back to level 0 when the requirements have no thieving entry.
        return requirements.getRequirement(Skills.THIEVING)?.level ?: 0
    }

    /**
     * Picks one weighted entry and returns its items, or an empty list when getRandomItem yields
     * null.
     */
    fun getDrops(rng: Random): List<ItemStack> {
        WeightedObjects.getRandomItem(rng, items)?.let {
            return it.theObject.getItems(rng)
        }

        return emptyList()
    }

    override fun onAdded() {
        Skills.THIEVING.skillGuide.addGuide(guide, "guide.thieving.category.pickpocket")
    }

    override fun onRemoved() {
        Skills.THIEVING.skillGuide.removeGuide(guide, "guide.thieving.category.pickpocket")
    }

    fun doPickpocket(entity: PlayerEntity) {
        val rng = entity.func_70681_au()

        var effectiveness = entity.getRsmc().skills[Skills.THIEVING].getEffectiveness(getLevel())

        // Effectiveness scales only the part of the chance above baseChance. With baseChance 0.5
        // and effectiveness 0.4, max is 0.5 * 0.4 = 0.2 and stealChance is 0.7.
        val max = (1 - baseChance) * effectiveness

        val stealChance = max + baseChance

        // nextDouble is in [0, 1), so a stealChance of 0.7 fails on rolls of 0.7 and above, and a
        // stealChance of 1 never fails.
        if (rng.nextDouble() >= stealChance) {
            failureMessage?.let { entity.func_145747_a(it) }
            entity.func_70097_a(DamageSource("pickpocket"), 1f)
            return
        }

        WeightedObjects.getRandomItem(rng, items)?.let {
            val loot = it.theObject.getItems(rng)
            successMessage?.let { entity.func_145747_a(it) }
            var inv = PlayerInventoryManager(entity)
            for (item in loot) {
                // Gold coins bypass the inventory: they are added to goldPieces, and for a server
                // player the new total is sent to that player.
                if (item.func_77973_b() == ItemLibrary.item_gold_coin) {
                    entity.getRsmc().goldPieces += item.func_190916_E()
                    if (entity is ServerPlayerEntity) {
                        RSMCPacketHandler.send(
                            PacketDistributor.PLAYER.with(CoinsRecipient(entity)),
                            SetPlayerCoinsMessage(entity.getRsmc().goldPieces)
                        )
                    }
                } else {
                    inv.addItem(item)
                }
            }
            // Requirements are applied only after a successful roll that also picked a drop entry.
            requirements.applyAll(entity)
        } ?: entity.func_145747_a(TranslationTextComponent("info.general.nothing_happens"))
    }
}
