/*
 * Sorts item stacks into skill categories, with one predicate per skill that returns true when the
 * stack's item belongs to that skill. Most checks compare the item from func_77973_b against item
 * tags, fixed ItemLibrary entries or item classes. Mining and construction first turn the item
 * into a block, while melee, ranged and magic fall back to the combat type from
 * getEquipmentDetails. The predicates share no state and can be called in any order, and one stack
 * can pass several of them, since the hammers tag counts for both smithing and construction.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemArrow
import com.teltavel.rsmc.item.ItemBow
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.getHealing
import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.construction.getConstruction

import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.tags.ItemTags
import net.minecraft.util.ResourceLocation

object PouchChecks {

    fun mining(stack: ItemStack): Boolean {
        val block = Block.func_149634_a(stack.func_77973_b())
        // The block field_150347_e is rejected before any material or tag test, so it stays
        // excluded even if its material or tags would match.
        if (block == Blocks.field_150347_e) {
            return false
        }
        val material = block.func_176223_P().func_185904_a()
        // Any of these three block materials accepts the stack at once; otherwise the result rests
        // on the rsmc spades, pickaxes and ores tags.
        if (material == Material.field_151578_c || material == Material.field_151595_p || material == Material.field_151576_e) {
            return true
        }
        return hasTag(stack.func_77973_b(), "spades") || hasTag(stack.func_77973_b(), "pickaxes") || hasTag(stack.func_77973_b(), "ores")
    }

    fun smithing(stack: ItemStack): Boolean {
        // Besides the tags, the smelter and anvil count only through the items of their blocks.
        return hasTag(stack.func_77973_b(), "hammers") || hasTag(stack.func_77973_b(), "bars") || hasTag(stack.func_77973_b(), "links") ||
                stack.func_77973_b() == ItemLibrary.block_smelter.func_199767_j() || stack.func_77973_b() == ItemLibrary.block_smithing_anvil.func_199767_j()
    }

    fun woodcutting(stack: ItemStack): Boolean {
        // Logs and saplings are looked up under the minecraft namespace, while the other tags here
        // use rsmc.
        return hasTag(stack.func_77973_b(), "hatchets") || stack.func_77973_b() == ItemLibrary.item_seed_nest || stack.func_77973_b() == Items.field_151033_d ||
                hasTag(stack.func_77973_b(), "minecraft", "logs") || hasTag(stack.func_77973_b(), "minecraft", "saplings")
    }

    fun fletching(stack: ItemStack): Boolean {
        return hasTag(stack.func_77973_b(), "arrowheads") || stack.func_77973_b() == ItemLibrary.item_arrowshaft || stack.func_77973_b() == ItemLibrary.item_bowstring ||
                hasTag(stack.func_77973_b(), "unstrung_bows") || stack.func_77973_b() == Items.field_151008_G
    }

    fun crafting(stack: ItemStack): Boolean {
        return hasTag(stack.func_77973_b(), "uncuts") || hasTag(stack.func_77973_b(), "gems") || hasTag(stack.func_77973_b(), "gemscales") ||
                stack.func_77973_b() == ItemLibrary.item_chisel || stack.func_77973_b() == ItemLibrary.item_amulet || stack.func_77973_b() == ItemLibrary.item_unstrung_amulet || stack.func_77973_b() == ItemLibrary.item_bracelet
                || stack.func_77973_b() == ItemLibrary.item_necklace || stack.func_77973_b() == ItemLibrary.item_ring || stack.func_77973_b() == Blocks.field_150359_w.func_199767_j() || stack.func_77973_b() == ItemLibrary.item_orb_uncharged
                || stack.func_77973_b() == ItemLibrary.kit_flax.harvest || stack.func_77973_b() == ItemLibrary.item_wool_ball
    }

    fun runecrafting(stack: ItemStack): Boolean {
        return stack.func_77973_b() == ItemLibrary.item_rune_essence || stack.func_77973_b() is ItemTalisman
    }

    fun farming(stack: ItemStack): Boolean {
        // Since && binds tighter than ||, the herbs exclusion applies only to the organic tag: an
        // organic herb returns false, but a herb that is also tagged compost, or is an ItemSeed,
        // still returns true.
        return stack.func_77973_b() is ItemHoe || hasTag(stack.func_77973_b(), "compost") || hasTag(stack.func_77973_b(), "organic") && !hasTag(stack.func_77973_b(), "herbs") || stack.func_77973_b() is ItemSeed
    }

    fun herblore(stack: ItemStack): Boolean {
        // A non-null result from any of getHerb, getLiquid or getIngredient is enough, before the
        // class and fixed-item checks are reached.
        return stack.getHerb() != null || stack.getLiquid() != null || stack.getIngredient() != null || stack.func_77973_b() is ItemHerbGrimy || stack.func_77973_b() == ItemLibrary.item_empty_vial
                || stack.func_77973_b() is ItemPotion || stack.func_77973_b() == ItemLibrary.block_potion_crucible.func_199767_j()
    }

    fun fishing(stack: ItemStack): Boolean {
        return hasTag(stack.func_77973_b(), "fish") || stack.func_77973_b() is ItemFishingBase
    }

    fun food(stack: ItemStack): Boolean {
        // Any non-null healing value counts, whatever its amount.
        return getHealing(stack.func_77973_b()) != null
    }

    fun construction(stack: ItemStack): Boolean {
        val item = stack.func_77973_b()
        // The tags are checked first, so nails and hammers count even when their item has no block
        // with a construction entry.
        if (hasTag(item, "nails") || hasTag(item, "hammers")) {
            return true
        }
        val block = Block.func_149634_a(stack.func_77973_b())
        val construction = getConstruction(block)
        if (construction != null) {
            return true
        }
        return false
    }

    fun melee(stack: ItemStack): Boolean {
        if (stack.func_77973_b() is ItemMeleeWeapon) {
            return true
        }
        val equipmentDetails = getEquipmentDetails(stack)
        // When there are no equipment details, ?. yields null, which is never identical to
        // CombatTypes.melee, so such items return false.
        if (equipmentDetails?.combatType === CombatTypes.melee) {
            return true
        }
        return false
    }

    fun ranged(stack: ItemStack): Boolean {
        // Bows and arrows pass by class alone, before the equipment lookup.
        if (stack.func_77973_b() is ItemBow || stack.func_77973_b() is ItemArrow) {
            return true
        }
        val equipmentDetails = getEquipmentDetails(stack)
        if (equipmentDetails?.combatType === CombatTypes.ranged) {
            return true
        }
        return false
    }

    fun magic(stack: ItemStack): Boolean {
        // Runes pass by tag and both staff kinds by class; other items need equipment details with
        // the magic combat type.
        if (hasTag(stack.func_77973_b(), "runes") || stack.func_77973_b() is ItemStaff || stack.func_77973_b() is ItemElementalStaff) {
            return true
        }
        val equipmentDetails = getEquipmentDetails(stack)
        if (equipmentDetails?.combatType === CombatTypes.magic) {
            return true
        }
        return false
    }

    // Tags without a namespace are looked up under "rsmc"
    private fun hasTag(item: Item, tag: String): Boolean {
        return hasTag(item, "rsmc", tag)
    }

    /**
     * Builds the tag id from the namespace and path, then tests the item against the matching tag
     * in the collection returned by ItemTags.func_199903_a().
     */
    private fun hasTag(item: Item, namespace: String, tag: String): Boolean {
        return ItemTags.func_199903_a().func_199915_b(ResourceLocation(namespace, tag)).func_199685_a_(item)
    }

}
