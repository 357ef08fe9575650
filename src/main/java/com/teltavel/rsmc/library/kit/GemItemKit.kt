/*
 * Builds every item for one gem tier from a tierValue and a color: a storage block, uncut and cut
 * gems, a slayer gem, gemscale and seven wearable pieces, all tinted with that color. The
 * constructor works out level, experience, durability and usage level from tierValue. Fields are
 * built in declaration order, so gem exists before the armor pieces that take it. Later, mapValues
 * derives item values from the uncut gem, and postInit attaches construction data, guides, Warding
 * requirements and stat tables that scale with usageLevel.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemGloves
import com.teltavel.rsmc.item.ItemSlayerGem
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.ArmorColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.addEquipmentDetails
import com.teltavel.rsmc.skill.combat.addItemStats
import com.teltavel.rsmc.skill.combat.addWeaponDetails
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipmentdetail.StaticEquipmentDetails
import com.teltavel.rsmc.skill.combat.itemstat.StaticItemStats
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.construction.addConstruction
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TranslationTextComponent
import kotlin.math.ceil
import kotlin.math.floor

/**
 * The value handed to ItemKit is the reciprocal of tierValue, so tierValue 2.0 gives 0.5.
 */
class GemItemKit(name: String, val tierValue: Double, val color: Int, val rune: Item) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * Quadratic in tier, then truncated: tierValue 2.0 gives (3*2) - 2 = 4 and 1.0 gives 0. It
     * serves as the slayer gem requirement, the construction level and the slayer guide level.
     */
    val level = ((tierValue + 1) * tierValue).toInt() - 2
    /**
     * Not truncated, so fractional tiers keep their fraction: tierValue 2.0 gives 16.0, and
     * postInit passes ten times this.
     */
    val experience = (tierValue + 1) * tierValue + 10
    /**
     * Durability for every piece built from genericProperties: tierValue 2.0 gives 4*2*50 = 400.
     */
    private val maxUses = ((tierValue + 2) * tierValue * 50).toInt()
    /**
     * Warding level needed to wear the pieces and shown in the armor guides: tierValue 2.0 gives
     * 10, 1.0 gives 0 and 2.55 gives 15.
     */
    private val usageLevel = ((tierValue - 1) * 10).toInt()

    val storage_block = ItemFactories.storageBlock(BlockRenderLayer.TRANSLUCENT, "block_$name", ItemGroups.crafting, color)

    val uncut_gem = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_uncut_$name"), color)

    val gem = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_gem_$name"), color)

    /**
     * Requires Slayer at level and also receives the raw tierValue.
     */
    val slayer_gem = tint(pre(ItemSlayerGem(Item.Properties().func_200916_a(ItemGroups.magic), SkillRequirements().require(Skills.SLAYER, level), tierValue), "item_slayer_$name"), color)

    val gemscale = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_gemscale_$name"), color)

    /**
     * One Properties instance is shared by all seven wearable pieces, so changing it changes the
     * group and damage limit of every one.
     */
    private val genericProperties = Item.Properties().func_200916_a(ItemGroups.magic).func_200918_c(maxUses)
    /**
     * One handler tints boots, legs, chest, hood and mantle, while gloves and bulwark take the
     * plain color twice.
     */
    private val colorHandler = ArmorColorHandler(color)

    /**
     * Legs use the _2 base and trim textures, and boots, chest and hood use the _1 textures.
     */
    val boots = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.FEET, gem, "gemscale_1", "gemscale_trim_1"), "item_boots_$name"), colorHandler)
    val legs = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.LEGS, gem, "gemscale_2", "gemscale_trim_2"),"item_robe_$name"), colorHandler)
    val chest = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.CHEST, gem, "gemscale_1", "gemscale_trim_1"),"item_raiment_$name"), colorHandler)
    val hood = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.HEAD, gem, "gemscale_1", "gemscale_trim_1"),"item_hood_$name"), colorHandler)
    val gloves = tint(pre(ItemGloves(genericProperties), "item_gloves_$name"), color, color)
    val bulwark = tint(pre(Item(genericProperties), "item_bulwark_$name"), color, color)
    val mantle = tint(pre(ItemCape(genericProperties, gem, ResourceLocation("rsmc", "textures/models/armor/gemscale_mantle.png"), ResourceLocation("rsmc", "textures/models/armor/gemscale_mantle_trim.png")),"item_mantle_$name"), colorHandler)

    /**
     * Assumes uncut_gem.value is set before this runs, and gem must come first because the next
     * two lines read it. With an uncut value of 100, gem is 90, gemscale is 90*0.9/4 = 20.25
     * truncated to 20, and the block is 810.
     */
    override fun mapValues() {
        gem.value = (uncut_gem.value * 0.9).toInt()
        gemscale.value = (gem.value * 0.9 / 4).toInt()
        storage_block.value = gem.value * 9
    }

    override fun postInit() {
        // The last argument rounds tier*4 up, so tierValue 2.3 gives ceil(9.2) = 10.
        storage_block.addConstruction(level, experience * 10.0, "gems", ceil(tierValue * 4.0).toInt())
        registerGuides()
        // Bulwark receives its requirement and weapon details through addDetails, so it is left
        // out of the wardingDetails calls below.
        bulwark.addDetails(Skills.WARDING, false, 3600)
        // One requirement object is shared by the other six pieces.
        val wardingDetails = StaticEquipmentDetails(SkillRequirements().require(Skills.WARDING, usageLevel), CombatTypes.magic)
        boots.addEquipmentDetails(wardingDetails)
        legs.addEquipmentDetails(wardingDetails)
        chest.addEquipmentDetails(wardingDetails)
        hood.addEquipmentDetails(wardingDetails)
        gloves.addEquipmentDetails(wardingDetails)
        mantle.addEquipmentDetails(wardingDetails)
        // Stat scaling factor derived from the usage level
        val scale = (usageLevel/10.0)
        // Each scaling stat is floor(scale*k) plus a fixed base. At scale 1.5, boots give Evasion
        // floor(4.5)+2 = 6 and Will floor(1.125) = 1, while the Ranged and Attack penalties stay
        // fixed.
        boots.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, -3)
            set(Skills.ATTACK, -1)

            set(Skills.EVASION, floor(scale*3.0).toInt() + 2)
            set(Skills.WILL, floor(scale*0.75).toInt())
        })
        legs.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, -21)
            set(Skills.ATTACK, -7)

            set(Skills.EVASION, floor(scale*7.0).toInt() + 7)
            set(Skills.DEFENCE, -4)
            set(Skills.WARDING, floor(scale*15.0).toInt() + 15)
        })
        chest.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, -30)
            set(Skills.ATTACK, -10)

            set(Skills.EVASION, floor(scale*15.0).toInt() + 15)
            set(Skills.DEFENCE, -6)
            set(Skills.WARDING, floor(scale*25.0).toInt() + 25)
        })
        hood.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, -3)
            set(Skills.ATTACK, -1)

            set(Skills.EVASION, floor(scale*5.0).toInt() + 4)
            set(Skills.DEFENCE, -1)
            set(Skills.WARDING, floor(scale*5.0).toInt() + 4)
        })
        // Gloves are the only piece with Magic and Sight; at scale 0 they give Magic, Evasion and
        // Warding of 2 and Sight 0.
        gloves.addItemStats(StaticItemStats().apply {
            set(Skills.MAGIC, floor(scale).toInt() + 2)

            set(Skills.RANGED, -1)
            set(Skills.ATTACK, -1)

            set(Skills.EVASION, floor(scale).toInt() + 2)
            set(Skills.DEFENCE, -1)
            set(Skills.WARDING, floor(scale).toInt() + 2)

            set(Skills.SIGHT, floor(scale*1.5).toInt())
        })
        bulwark.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, -8)
            set(Skills.ATTACK, -2)

            set(Skills.EVASION, floor(scale*9.0).toInt() + 6)
            set(Skills.DEFENCE, -1)
            set(Skills.WARDING, floor(scale*9.0).toInt() + 4)
        })
        // Unlike the other pieces, the mantle sets no Ranged or Attack penalty.
        mantle.addItemStats(StaticItemStats().apply {
            set(Skills.EVASION, floor(scale*4.0).toInt() + 4)
            set(Skills.DEFENCE, -3)
            set(Skills.WARDING, floor(scale*4.0).toInt() + 2)
        })
    }

    /**
     * Armor guides unlock at usageLevel, and the slayer gem guide unlocks at level.
     */
    private fun registerGuides(){
        boots.addArmorGuide()
        legs.addArmorGuide()
        chest.addArmorGuide()
        hood.addArmorGuide()
        gloves.addArmorGuide()
        bulwark.addArmorGuide()
        mantle.addArmorGuide()
        slayer_gem.addSlayerGuide()
    }

    /**
     * Applies the same magic requirement, Warding at usageLevel, that wardingDetails holds, then
     * adds weapon details from isTwo and attackTime; only bulwark calls it, passing false and
     * 3600.
     */
    private fun Item.addDetails(skill: SkillBase, isTwo: Boolean, attackTime: Long){
        addEquipmentDetails(StaticEquipmentDetails(SkillRequirements().require(skill, usageLevel), CombatTypes.magic))
        addWeaponDetails(StaticWeaponDetails(isTwo, attackTime))
    }

    /**
     * Both translated messages take the stack's func_200301_q text, and the entry is filed under a
     * Warding category built from materialName.
     */
    private fun Item.addArmorGuide() {
        val stack = getStack()
        val guide = ItemGuide(
            usageLevel,
            stack,
            TranslationTextComponent("guide.armor.notification", stack.func_200301_q()),
            TranslationTextComponent("guide.armor.description", stack.func_200301_q())
        )
        Skills.WARDING.skillGuide.addGuide(guide, "guide.warding.category.$materialName")
    }

    /**
     * Same shape as addArmorGuide, but unlocked at level and filed under the fixed slayer gems
     * category.
     */
    private fun Item.addSlayerGuide(){
        val stack = getStack()
        val guide = ItemGuide(
            level,
            stack,
            TranslationTextComponent("guide.slayer.gem.notification", stack.func_200301_q()),
            TranslationTextComponent("guide.slayer.gem.description", stack.func_200301_q())
        )
        Skills.SLAYER.skillGuide.addGuide(guide, "guide.slayer.category.gems")
    }
}
