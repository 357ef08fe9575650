/*
 * Defines a staff whose variant lives in its NBT tag as two material names under "wood" and
 * "rune". Those names are resolved through ItemLibrary's wood and rune kit systems. The resolved
 * kits supply the display name, durability, Magic requirement, value, level and a rune the staff
 * removes from a spell's rune list. A spell name under "boundSpell" drives casting, tooltip text
 * and attack time. getItem writes the names that getWood, getRune and getKits later read back, so
 * all of them must use the same keys and kit systems.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.Item.Properties
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.NonNullList
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import kotlin.math.sqrt

class ItemElementalStaff(properties: Properties) : Item(properties), SpellCaster, ValueProvider {

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        val nbt = stack.func_77978_p()
        // The player's own bound spell is the fallback only when the stack has no tag at all.
        val boundSpell = nbt?.func_74779_i("boundSpell") ?: player.rsmc.boundSpell
        // Returns PASS when castSpell reports failure and SUCCESS otherwise; the stack itself is
        // handed back unchanged in both cases.
        return if (!MagicUtils.castSpell(player, boundSpell, hand)) {
            ActionResult.newResult(ActionResultType.PASS, stack)
        } else ActionResult(ActionResultType.SUCCESS, stack)
    }

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        // Nothing is added unless func_194125_a accepts the group.
        if (!func_194125_a(group)) {
            return
        }

        val woodKits = ItemLibrary.woodKits
        val runeKits = ItemLibrary.runeKits

        // One stack is added per wood and rune pair, ordered by wood then rune. For example, 3
        // woods and 4 runes give 12 stacks.
        for (wood in woodKits) {
            for (rune in runeKits) {
                items.add(getItem(wood, rune))
            }
        }
    }

    override fun func_200295_i(stack: ItemStack): ITextComponent {
        val pair = getKits(stack)
        return if (pair != null) {
            val wood = pair.first
            val rune = pair.second

            // The item's translation key receives two arguments: the wood's staff name and the
            // rune's material name.
            TranslationTextComponent(stack.func_77977_a(), TranslationTextComponent("staff.rsmc.${wood?.materialName}"),
                TranslationTextComponent("material.rsmc.rune.${rune?.materialName}"))

        } else super.func_200295_i(stack)

    }

    override fun func_77624_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<ITextComponent>, flagIn: ITooltipFlag) {
        val tag = stack.func_77978_p()

        val rune = getRune(tag)
        if (rune != null) {
            tooltip.add(TranslationTextComponent("info.staff.free_rune", rune.rune.func_200296_o()))
        }

        val spellName = tag?.func_74779_i("boundSpell")
        // A bound spell name is shown even when MagicSpells cannot find it, followed by an extra
        // not-found line.
        if (spellName != null && spellName.isNotEmpty()) {
            tooltip.add(TranslationTextComponent("info.staff.bound_spell", spellName))
            val spell = MagicSpells.getItem(spellName)

            if (spell == null) {
                tooltip.add(TranslationTextComponent("info.staff.spell_not_found"))
            }
        } else {
            tooltip.add(TranslationTextComponent("info.staff.no_bound_spell"))
        }
    }

    override fun getMaxDamage(stack: ItemStack): Int {
        val wood = getWood(stack.func_77978_p())
        // Durability comes from the wood kit's maxUses; without a resolvable wood the base item's
        // value is used.
        return wood?.maxUses ?: super.getMaxDamage(stack)
    }

    override fun reduceRunes(stack: ItemStack, caster: LivingEntity, runes: MutableList<ItemStack>) {
        val rune = getRune(stack.func_77978_p()) ?: return
        // Removes every entry the IsKitRune predicate accepts for this staff's rune; a staff
        // without a resolvable rune leaves the list untouched.
        runes.removeIf(IsKitRune(rune))
    }

    override fun getRequirements(stack: ItemStack): SkillRequirements {
        val wood = getWood(stack.func_77978_p())
        return if (wood != null) {
            // Needs Magic at the wood kit's level; an unresolved wood yields empty requirements.
            SkillRequirements().require(Skills.MAGIC, wood.level)
        } else {
            SkillRequirements()
        }
    }

    override fun getAttackTime(stack: ItemStack): Long {
        val nbt = stack.func_77978_p()
        if (nbt != null) {
            // Returns 0 when the name does not resolve to a spell; otherwise the spell's
            // globalDelay is the attack time.
            val spellName = nbt.func_74779_i("boundSpell") ?: return 0L
            val spell = MagicSpells.getItem(spellName) ?: return 0L
            return spell.globalDelay
        }

        return 0L
    }

    override fun getValue(stack: ItemStack): Int {
        val kits = getKits(stack)
        if (kits != null) {
            val wood = kits.first
            val rune = kits.second

            val longbowValue = if (wood != null && wood.longbow != null)
                wood.longbow.value
            else
                0
            val runeValue = if (rune != null && rune.orb != null)
                rune.orb.value
            else
                0
            // Integer arithmetic, so the result rounds down. For example, a longbow worth 100 and
            // an orb worth 55 give 155 * 9 / 10 = 139. A missing kit, longbow or orb counts as 0.
            return (longbowValue + runeValue) * 9 / 10
        }

        return 0
    }

    fun getItem(wood: WoodItemKit<*>, rune: RuneItemKit): ItemStack {
        val stack = getStack(this)
        // Stores the material names rather than kit objects, so a name later removed from a kit
        // system no longer resolves.
        val tag = stack.func_196082_o()
        tag.func_74778_a(KEY_WOOD, wood.materialName)
        tag.func_74778_a(KEY_RUNE, rune.materialName)
        return stack
    }

    companion object {

        private const val KEY_WOOD = "wood"
        private const val KEY_RUNE = "rune"

        /**
         * Returns null for a null tag, and otherwise whatever the kit system yields for the stored
         * name, which may be null.
         */
        private fun <T : ItemKit> getComponent(tag: CompoundNBT?, key: String, kits: KitSystem<T>): T? {
            if (tag != null) {
                val name = tag.func_74779_i(key)
                if (name != null) {
                    return kits[name]
                }
            }

            return null
        }

        fun getWood(tag: CompoundNBT?): WoodItemKit<*>? {
            return getComponent(tag, KEY_WOOD, ItemLibrary.woodKits)
        }

        fun getRune(tag: CompoundNBT?): RuneItemKit? {
            return getComponent(tag, KEY_RUNE, ItemLibrary.runeKits)
        }

        /**
         * Returns null only when the stack has no tag; otherwise either member of the pair may be
         * null.
         */
        private fun getKits(stack: ItemStack): Pair<WoodItemKit<*>?, RuneItemKit?>? {
            val tag = stack.func_77978_p() ?: return null

            val wood = ItemLibrary.woodKits[tag.func_74779_i(KEY_WOOD)]
            val rune = ItemLibrary.runeKits[tag.func_74779_i(KEY_RUNE)]
            return Pair(wood, rune)
        }


        fun getLevel(stack: ItemStack): Int {
            val kits = getKits(stack)
            if (kits != null) {
                val wood = kits.first
                val rune = kits.second

                val woodLevel = wood?.level ?: 0
                val runeLevel = rune?.level ?: 0

                // Level is the truncated length of the vector (wood level, rune level). For
                // example, 30 and 40 give 50, and 10 and 10 give sqrt(200) ≈ 14.14, so 14. A
                // missing kit counts as 0.
                return sqrt((woodLevel * woodLevel + runeLevel * runeLevel).toDouble()).toInt()
            }

            return 0
        }

    }

    init {
        // Registers this item as its own value provider when it is constructed.
        ItemValues.setValueProvider(this, this)
    }

}
