/*
 * Gives scripts access to a Minecraft Entity. Position, motion, sneaking, rotation, messages, fire
 * and removal read or write the entity directly. Health, status effects, equipment, damage and
 * inventory are open members with no-op, zero, empty or null defaults that subclasses may
 * override. Nearby-entity queries search a grown bounding box, wrap each hit via wrapped, and
 * filter by each wrapper's tags. Item checks and counts look only at the entity's captured drops.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.statuseffects.StatusEffectInstance

import net.minecraft.entity.Entity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.StringTextComponent

open class EntityWrapper(val entity: Entity) {

    //utility methods for scripting
    fun getName(): String {
        return entity.displayName.formattedText
    }

    fun getX(): Double {
        return entity.posX
    }

    fun getY(): Double {
        return entity.posY
    }

    fun getZ(): Double {
        return entity.posZ
    }

    fun getVelX(): Double {
        return entity.motion.x
    }

    fun getVelY(): Double {
        return entity.motion.y
    }

    fun getVelZ(): Double {
        return entity.motion.z
    }

    fun isSneaking(): Boolean {
        return entity.isSneaking
    }

    /**
     * These classification flags are fixed at false in the base class unless a subclass overrides
     * them.
     */
    open val isHostile: Boolean = false

    open val isPassive: Boolean = false

    open val isUndead: Boolean = false

    open val isArthropod: Boolean = false

    fun isRemote(): Boolean {
        return entity.world.isRemote
    }

    open fun getStatusEffect(id: String): StatusEffectInstance? {
        return null
    }

    /**
     * applyStatusEffect, removeStatusEffect and applyPotionEffect do nothing in the base class.
     */
    open fun applyStatusEffect(id: String, spacing: Int, data: Map<String, Any>) {

    }

    open fun removeStatusEffect(id: String) {

    }

    open fun applyPotionEffect(id: String, duration: Int, amplifier: Int) {

    }

    /**
     * A fresh NBTWrapper over the entity's persistentData is made on each call.
     */
    fun getEntityData(): NBTWrapper {
        return NBTWrapper(entity.persistentData)
    }

    open val RSMCData: RSMCData? get() = null

    open fun damageItem(stack: ItemWrapper, amount: Int) {

    }

    open fun getItem(): ItemWrapper {
        return ItemWrapper(ItemStack.EMPTY)
    }

    /**
     * Both health and maxHealth read 0 here, so health / maxHealth on a base wrapper is 0f / 0f,
     * which is NaN.
     */
    open val health: Float get() = 0f

    open val maxHealth: Float get() = 0f

    open fun heal(amount: Float) {

    }

    open fun hurt(source: EntityWrapper, type: String, amount: Float) {

    }

    open fun hurtIndirect(
        source: EntityWrapper,
        trueSource: EntityWrapper,
        type: String,
        amount: Float,
        projectile: Boolean,
        magic: Boolean
    ) {

    }

    /**
     * The default spawn is the origin, given as x, y, z.
     */
    open fun getSpawn(): IntArray {
        return intArrayOf(0, 0, 0);
    }

    fun sendMessage(msg: String) {
        entity.sendMessage(StringTextComponent(msg))
    }

    fun setVelocity(x: Double, y: Double, z: Double) {
        entity.setVelocity(x, y, z)
    }

    open fun getRotationYaw(): Float {
        return entity.rotationYaw
    }

    open fun setRotationYaw(yaw: Float) {
        entity.rotationYaw = yaw
    }

    /**
     * The head yaw is a stub: reads give 0 and writes are dropped, unlike rotationYaw, which uses
     * the entity.
     */
    open var rotationYawHead: Float
        get() = 0f
        set(_) {}

    open fun getRotationPitch(): Float {
        return entity.rotationPitch
    }

    open fun setRotationPitch(pitch: Float) {
        entity.rotationPitch = pitch
    }

    /**
     * Compares the underlying entities with ==, so two wrappers around the same entity give true.
     */
    fun compare(other: EntityWrapper): Boolean {
        return this.entity == other.entity
    }

    fun getNearbyEntities(radius: Double, tag: String?): List<EntityWrapper> {
        // grow adds radius on every side, so radius 2 on a 0.6-wide box searches 4.6 wide. The
        // search area is a box, so its corners reach past radius.
        val bb = entity.boundingBox.grow(radius)
        // The entity itself is left out of the results.
        val list = entity.world.getEntitiesWithinAABBExcludingEntity(entity, bb)
        val ret = list.map { it.wrapped }
        // A null tag returns every wrapped neighbour without filtering.
        if (tag == null) {
            return ret
        }
        return ret.filter { it.tags.contains(tag) }
    }

    fun getClosestLivingEntity(radius: Double): EntityWrapper? {
        // Keeps entries tagged "living" and picks the smallest getDistance. An empty list yields
        // null.
        val list = getNearbyEntities(radius, "living")
        return list.minByOrNull { it.entity.getDistance(entity) }
    }

    fun getClosestItem(radius: Double): EntityWrapper? {
        val list = getNearbyEntities(radius, "item")
        return list.minByOrNull { it.entity.getDistance(entity) }
    }

    open fun hasItem(wrapper: ItemWrapper): Boolean {
        // An item matches only if both the item and the NBT tag are equal, with stack size
        // ignored. A null drop collection gives false.
        return entity.captureDrops()?.any {
            val stack = it.item
            ItemStack.areItemsEqual(
                stack,
                wrapper.stack
            ) && ItemStack.areItemStackTagsEqual(stack, wrapper.stack)
        } ?: false
    }

    open fun getItemCount(wrapper: ItemWrapper): Int {
        // Sums the counts of matching drops, so stacks of 3 and 5 give 8. A null drop collection
        // gives 0.
        return entity.captureDrops()?.filter {
            val stack = it.item
            ItemStack.areItemsEqual(
                stack,
                wrapper.stack
            ) && ItemStack.areItemStackTagsEqual(stack, wrapper.stack)
        }?.sumOf { it.item.count } ?: 0
    }

    /**
     * Each equipment slot below is a stub in the base class: reads give ItemWrapper.EMPTY and
     * writes are ignored.
     */
    open var mainHand: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open var offHand: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open var head: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open var chest: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open var legs: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open var feet: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open var cape: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open var gloves: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open var neck: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open var hand: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open var ammo: ItemWrapper
        get() = ItemWrapper.EMPTY
        set(_) {}

    open fun setItemInSlot(slot: Int, stack: ItemWrapper) {

    }

    /**
     * Any slot returns a new wrapper around ItemStack.EMPTY.
     */
    open fun getItemInSlot(slot: Int): ItemWrapper {
        return ItemWrapper(ItemStack.EMPTY)
    }

    //drops the item at the entity and always reports false
    open fun giveItem(wrapper: ItemWrapper): Boolean {
        // The stack is spawned 1.0 above the entity's Y position.
        entity.entityDropItem(wrapper.stack, 1.0f)
        return false
    }

    open fun consumeItem(wrapper: ItemWrapper): Boolean {
        return false
    }

    /**
     * Returns the amount left unconsumed. The base class consumes nothing, so passing 5 returns 5.
     */
    open fun consumeItemAmount(wrapper: ItemWrapper, amt: Int): Int {
        return amt
    }

    //tag may be used for filtering
    open val tags: Array<String> = arrayOf("entity")


    fun setLocation(x: Double, y: Double, z: Double) {
        entity.setPosition(x, y, z)
    }

    fun setFire(time: Int) {
        entity.setFire(time)
    }

    /**
     * Removes the entity with remove() instead of dealing damage.
     */
    fun kill() {
        entity.remove()
    }

    /**
     * This is the same tag test that getNearbyEntities uses for filtering. Base wrappers match
     * only "entity".
     */
    fun matches(tag: String): Boolean {
        return tags.contains(tag)
    }
}
