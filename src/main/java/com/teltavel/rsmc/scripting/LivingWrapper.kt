/*
 * Exposes a living entity to scripts by overriding EntityWrapper's health, damage, effect,
 * equipment and classification members with calls on the wrapped LivingEntity. Equipment
 * properties are delegated: HeldItem covers both hands, WornItem covers the four armor slots, and
 * bound references to the entity's RSMC equipment inventory cover cape, gloves, neck, hand and
 * ammo through the extension getValue and setValue operators. Every read wraps the stack the slot
 * currently returns in a new ItemWrapper. Every write stores the wrapper's stack into the slot.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import com.teltavel.rsmc.statuseffects.StatusEffects
import net.minecraft.entity.AgeableEntity
import net.minecraft.entity.CreatureAttribute
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.monster.IMob
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack
import net.minecraft.potion.EffectInstance
import net.minecraft.util.EntityDamageSource
import net.minecraft.util.Hand
import net.minecraft.util.IndirectEntityDamageSource
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

open class LivingWrapper(private val livingEntity: LivingEntity) : EntityWrapper(livingEntity) {
	override fun damageItem(stack: ItemWrapper, amount: Int) {
		stack.stack.damageItem(amount, livingEntity, MainHandBreakAnimation)
	}

	/**
	 * The delegate objects must be initialized before the delegated properties below, because each
	 * "by" clause reads its delegate once, while the instance is being constructed.
	 */
	private val mainHandDelegate = HeldItem(Hand.MAIN_HAND)
	private val offHandDelegate = HeldItem(Hand.OFF_HAND)
	private val headDelegate = WornItem(EquipmentSlotType.HEAD)
	private val chestDelegate = WornItem(EquipmentSlotType.CHEST)
	private val legsDelegate = WornItem(EquipmentSlotType.LEGS)
	private val feetDelegate = WornItem(EquipmentSlotType.FEET)
	/**
	 * These bound references capture the inventory object present at construction, so later reads
	 * and writes always go to that same object.
	 */
	private val capeDelegate: KMutableProperty0<ItemStack> = livingEntity.rsmc.equipment.inventory::cape
	private val glovesDelegate: KMutableProperty0<ItemStack> = livingEntity.rsmc.equipment.inventory::gloves
	private val neckDelegate: KMutableProperty0<ItemStack> = livingEntity.rsmc.equipment.inventory::neck
	private val handDelegate: KMutableProperty0<ItemStack> = livingEntity.rsmc.equipment.inventory::hand
	private val ammoDelegate: KMutableProperty0<ItemStack> = livingEntity.rsmc.equipment.inventory::ammo

	override val tags = arrayOf("entity", "living")

	override val health get() = livingEntity.health

	override val maxHealth get() = livingEntity.maxHealth

	override fun heal(amount: Float) {
		livingEntity.heal(amount)
	}

	override fun hurt(source: EntityWrapper, type: String, amount: Float) {
		// type becomes the damage type name, and the source's entity is recorded as the attacker.
		livingEntity.attackEntityFrom(EntityDamageSource(type, source.entity), amount)
	}

	override fun hurtIndirect(source: EntityWrapper, trueSource: EntityWrapper, type: String, amount: Float, projectile: Boolean, magic: Boolean) {
		// source is the immediate entity, such as a projectile, and trueSource is the one credited
		// with the attack. The flags are set before attackEntityFrom so the damage handling sees
		// them.
		val damageSource = IndirectEntityDamageSource(type, source.entity, trueSource.entity)
		if(projectile) damageSource.setProjectile()
		if(magic) damageSource.setMagicDamage()
		livingEntity.attackEntityFrom(damageSource, amount)
	}

	override fun applyPotionEffect(id: String, duration: Int, amplifier: Int) {
		// An unknown id skips the effect. Duration is in ticks and the amplifier counts from zero,
		// so an amplifier of 1 gives level II.
		ForgeRegistries.POTIONS.getValue(ResourceLocation(id))?.let { effect ->
			livingEntity.addPotionEffect(EffectInstance(effect, duration, amplifier))
		}
	}

	override fun applyStatusEffect(id: String, spacing: Int, data: Map<String, Any>) {
		// The effect is applied only when the id is known and the effect accepts this entity in
		// its current world. spacing and data pass into the instance unchanged.
		StatusEffects.getItem(id)?.let { effect ->
			if(effect.shouldEffectBeApplied(this, WorldWrapper(entity.world))) {
				val instance = StatusEffectInstance(effect, spacing, data)
				StatusEffects.applyStatusEffectToEntity(instance, entity)
			}
		}
	}

	override fun getStatusEffect(id: String): StatusEffectInstance? {
		return StatusEffects.getStatusEffectFromEntity(id, entity)
	}

	override fun removeStatusEffect(id: String) {
		StatusEffects.removeStatusEffectFromEntity(id, entity)
	}

	override val RSMCData: RSMCData
		get() = livingEntity.rsmc

	override var mainHand: ItemWrapper by mainHandDelegate
	override var offHand: ItemWrapper by offHandDelegate

	override var head: ItemWrapper by headDelegate
	override var chest: ItemWrapper by chestDelegate
	override var legs: ItemWrapper by legsDelegate
	override var feet: ItemWrapper by feetDelegate

	//Delegate equipment slots backed by a stack property, wrapping the stack on access
	operator fun KMutableProperty0<ItemStack>.getValue(ref: Any?, prop: KProperty<*>): ItemWrapper {
		return ItemWrapper(get())
	}

	/**
	 * Because these are member extensions, they resolve only within this class, which lets the
	 * "by" clauses accept a KMutableProperty0 directly.
	 */
	operator fun KMutableProperty0<ItemStack>.setValue(ref: Any?, prop: KProperty<*>, value: ItemWrapper) {
		set(value.stack)
	}

	override var cape: ItemWrapper by capeDelegate
	override var gloves: ItemWrapper by glovesDelegate
	override var neck: ItemWrapper by neckDelegate
	override var hand: ItemWrapper by handDelegate
	override var ammo: ItemWrapper by ammoDelegate

	/**
	 * Every access goes through the entity's held-item accessors for the fixed hand, so no stack
	 * is cached here.
	 */
	private inner class HeldItem(private val hand: Hand) {
		operator fun getValue(thisRef: Any, property: KProperty<*>): ItemWrapper {
			return ItemWrapper(livingEntity.getHeldItem(hand))
		}

		operator fun setValue(thisRef: Any, property: KProperty<*>, value: ItemWrapper) {
			livingEntity.setHeldItem(hand, value.stack)
		}
	}

	/**
	 * Follows the same pattern as HeldItem, keyed by an armor equipment slot instead of a hand.
	 */
	private inner class WornItem(private val slot: EquipmentSlotType) {
		operator fun getValue(thisRef: Any, property: KProperty<*>): ItemWrapper {
			return ItemWrapper(livingEntity.getItemStackFromSlot(slot))
		}

		operator fun setValue(thisRef: Any, property: KProperty<*>, value: ItemWrapper) {
			livingEntity.setItemStackToSlot(slot, value.stack)
		}
	}

	override var rotationYawHead: Float
		get() = livingEntity.rotationYawHead
		set(value) {
			livingEntity.setRotationYawHead(value)
		}

	/**
	 * isPassive and isHostile are independent type checks, so an entity may match neither or both.
	 */
	override val isPassive: Boolean
		get() = livingEntity is AgeableEntity

	override val isHostile: Boolean
		get() = livingEntity is IMob

	override val isUndead: Boolean
		get() = livingEntity.isEntityUndead

	override val isArthropod: Boolean
		get() = livingEntity.creatureAttribute == CreatureAttribute.ARTHROPOD
}
