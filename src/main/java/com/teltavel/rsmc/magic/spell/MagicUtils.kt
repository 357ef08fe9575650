package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.item.SpellCaster
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.wrapped
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand
import net.minecraft.util.text.TranslationTextComponent

object MagicUtils {
    private const val KEY_GLOBAL_DELAY = "spellCooldown"
    private const val KEY_SPELL_DELAY = "spellCooldown_"

    /**
     * Casts the spell [boundSpell] (the player's bound spell if empty) with the staff in [hand]: checks the spell's and staff's requirements, the delays and the runes
     * (less those the staff gives), runs the spell's scripts, and on the server uses the runes, shoots the projectile, gives the XP
     * and wears the staff. True if the spell was cast.
     */
    fun castSpell(caster: PlayerEntity, boundSpell: String, hand: Hand): Boolean {
        // A staff without a spell of its own casts the player's
        val spellName = boundSpell.ifEmpty { caster.rsmc.boundSpell }
        val world = caster.world
        val notify = { key: String -> if (!world.isRemote) caster.sendMessage(TranslationTextComponent(key, spellName)) }
        val staff = caster.getHeldItem(hand)
        val staffItem = staff.item as? SpellCaster ?: return false.also { notify("info.spell.no_staff") }
        val spell = MagicSpells.getItem(spellName) ?: return false.also { notify("info.spell.not_found") }
        if (!spell.requirements.checkAndNotify(world, caster) || !staffItem.getRequirements(staff).checkAndNotify(world, caster)) return false

        val data = caster.persistentData
        val now = System.currentTimeMillis()
        if (data.getLong(KEY_GLOBAL_DELAY) > now || data.getLong(KEY_SPELL_DELAY + spellName) > now) return false

        val runes = spell.runes.mapTo(ArrayList()) { it.copy() }
        staffItem.reduceRunes(staff, caster, runes)
        val inventory = PlayerInventoryManager(caster)
        if (!caster.isCreative && runes.any { !inventory.hasItem(it) }) return false.also { notify("info.spell.no_runes") }

        val casterWrapper = caster.wrapped
        val worldWrapper = WorldWrapper(world)
        if (!spell.shouldSpellBeCast(casterWrapper, worldWrapper)) return false

        data.putLong(KEY_GLOBAL_DELAY, now + spell.globalDelay)
        data.putLong(KEY_SPELL_DELAY + spellName, now + spell.spellDelay)
        if (!world.isRemote) {
            if (!caster.isCreative) runes.forEach { inventory.consumeItem(it) }
            if (spell.onSpellCast(casterWrapper, worldWrapper) && spell.projectileData != null)
                world.addEntity(EntityProjectileSpell(world, caster, spell))
            spell.requirements.applyAll(caster)
            staff.damageItem(1, caster) { it.sendBreakAnimation(hand) }
        }
        spell.tryPlaySound(world, caster.posX, caster.posY, caster.posZ, caster.rng)
        spell.doParticleEffect(world, caster.posX, caster.posY + caster.eyeHeight, caster.posZ)
        return true
    }
}
