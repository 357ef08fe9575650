package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.text.TranslationTextComponent
import java.util.Random

/** Raw food cooked on a fire (BlockFire): fish kits and vanilla meat. */
object CookingRecipes {
    private val recipes = HashMap<Item, CookingRecipe>()

    init {
        for (kit in ItemLibrary.getFishKits()) addRecipe(kit.raw, kit.cooked, kit.level, kit.experience)
        addRecipe(Items.BEEF, Items.COOKED_BEEF, 0, 10.0)
        addRecipe(Items.PORKCHOP, Items.COOKED_PORKCHOP, 0, 10.0)
        addRecipe(Items.CHICKEN, Items.COOKED_CHICKEN, 0, 10.0)
        addRecipe(Items.MUTTON, Items.COOKED_MUTTON, 0, 10.0)
        addRecipe(Items.RABBIT, Items.COOKED_RABBIT, 5, 15.0)
        addRecipe(Items.COD, Items.COOKED_COD, 0, 10.0)
        addRecipe(Items.SALMON, Items.COOKED_SALMON, 10, 20.0)
        addRecipe(Items.POTATO, Items.BAKED_POTATO, 0, 5.0)
    }

    private fun addRecipe(raw: Item, cooked: Item, level: Int, experience: Double) {
        recipes[raw] = CookingRecipe(raw, cooked, SkillRequirements().require(Skills.COOKING, level, experience))
        val stack = ItemStack(cooked)
        Skills.COOKING.skillGuide.addGuide(ItemGuide(level, stack,
            TranslationTextComponent("guide.cooking.food.notification", stack.displayName),
            TranslationTextComponent("guide.cooking.food.description", ItemStack(raw).displayName)
        ), "guide.cooking.category.food")
    }

    fun getRecipe(item: Item): CookingRecipe? = recipes[item]
}

/** Cooks one [raw] item from the player's hand or inventory: [cooked] and Cooking XP, or burnt (lost) by chance. */
class CookingRecipe(val raw: Item, val cooked: Item, private val requirements: SkillRequirements) {
    private val level = requirements.getRequirement(Skills.COOKING)?.level ?: 0

    /** Chance not to burn: 60% at the required level, rising towards 100% above it. */
    fun getSuccessChance(player: PlayerEntity): Double =
        0.6 + 0.4 * player.getRsmc().skills.getSkill(Skills.COOKING).getEffectiveness(level)

    /** True when the click was used (also when refused for the level); server side does the cooking. */
    fun useRecipe(player: PlayerEntity, random: Random): Boolean {
        if (!requirements.checkAndNotify(player.world, player)) return true
        if (player.world.isRemote) return true
        val inv = PlayerInventoryManager(player)
        if (inv.consumeItem(ItemStack(raw), 1) > 0) return false
        if (random.nextDouble() < getSuccessChance(player)) {
            inv.addItem(ItemStack(cooked))
            requirements.applyAll(player)
        } else {
            player.sendMessage(TranslationTextComponent("info.cooking.burnt", ItemStack(raw).displayName))
        }
        return true
    }
}
