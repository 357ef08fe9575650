/*
 * Carries a spell in flight and hands each stage to that spell's scripts. Only the spell's name is
 * kept, and it is saved to NBT and sent in the spawn data. The MagicSpell is looked up by that
 * name on every use, so gravity, lifetime and scripts follow whatever spell is loaded now. Every
 * hook goes through withSpell, which removes the projectile when the name no longer resolves and
 * gives the scripts wrappers for the shooter (or the projectile itself when there is none), the
 * projectile and the world.
 */
package com.teltavel.rsmc.entity

import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripting.wrapped
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer
import net.minecraft.util.IndirectEntityDamageSource
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** A cast spell in flight: runs the spell's scripts as it flies, hits and expires; script damage hurts as magic. */
class EntityProjectileSpell(type: EntityType<out EntityProjectileSpell>, world: World) : EntityProjectile(type, world) {
    var spellName = ""
        private set

    val magicSpell: MagicSpell? get() = MagicSpells.getItem(spellName)

    constructor(world: World, caster: LivingEntity, spell: MagicSpell) : this(EntityLibrary.entity_projectile_spell, world) {
        spellName = spell.name
        // A spell without projectile data is shot with SpellProjectileData's defaults.
        val data = spell.projectileData ?: SpellProjectileData()
        shoot(caster, data.speed, data.inaccuracy)
    }

    /**
     * With no spell or no projectile data there is no gravity and the lifetime is 100.
     */
    override val gravity get() = (magicSpell?.projectileData?.gravity ?: 0f).toDouble()
    override val lifetime get() = magicSpell?.projectileData?.lifetime ?: 100

    /** Runs [block] with the spell and the wrapped caster, projectile and world; a spell no longer loaded ends the flight. */
    private fun withSpell(block: MagicSpell.(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) -> Unit) {
        val spell = magicSpell ?: return remove()
        val self = wrapped
        spell.block(shooter?.wrapped ?: self, self, WorldWrapper(world))
    }

    override fun tick() {
        super.tick()
        // removed is checked again before the particles because the update script may itself end
        // the flight; particles are drawn only on the client side.
        if (!removed) withSpell { caster, spell, world -> onProjectileUpdate(caster, spell, world) }
        if (!removed && world.isRemote) magicSpell?.doParticleEffect(world, posX, posY, posZ)
    }

    override fun onHitEntity(target: LivingEntity) = withSpell { caster, spell, world ->
        val victim = target.wrapped
        // The impact script runs before the combat script. The combat script's result is the
        // damage, dealt as magic projectile damage only when it is above zero, and a true impact
        // result then expires the spell.
        val stop = onImpactEntity(caster, spell, victim, world)
        val damage = onCombatEntity(caster, spell, victim, world)
        if (damage > 0) target.attackEntityFrom(IndirectEntityDamageSource("spell", this@EntityProjectileSpell, shooter).setMagicDamage().setProjectile(), damage)
        if (stop) onExpired()
    }

    /**
     * Here a block hit ends the flight only when the impact script returns true.
     */
    override fun onHitBlock(pos: BlockPos) = withSpell { caster, spell, world ->
        if (onImpactBlock(caster, spell, world, pos.x, pos.y, pos.z)) onExpired()
    }

    /**
     * Expiry runs the spell's expire script, draws a last burst of particles where the projectile
     * is, and then removes it.
     */
    override fun onExpired() = withSpell { caster, spell, world ->
        onSpellExpired(caster, spell, world)
        doParticleEffect(this@EntityProjectileSpell.world, posX, posY, posZ)
        remove()
    }

    override fun readAdditional(compound: CompoundNBT) {
        spellName = compound.getString("spell")
    }

    override fun writeAdditional(compound: CompoundNBT) {
        compound.putString("spell", spellName)
    }

    override fun writeSpawnData(buffer: PacketBuffer) {
        super.writeSpawnData(buffer)
        buffer.writeString(spellName)
    }

    override fun readSpawnData(buffer: PacketBuffer) {
        super.readSpawnData(buffer)
        // Spell names are read back with a limit of 256 characters.
        spellName = buffer.readString(256)
    }
}
