/*
 * Builds one leather equipment tier from a single tier value and colour. It makes a tinted hide
 * item, a leather item and seven tinted wearable pieces, and derives level, experience, durability
 * and usage level from the tier value. Property initializers run top to bottom during
 * construction, so any field read by a later initializer must stay above it. mapValues prices the
 * leather from the hide. postInit registers an evasion guide for each piece, then attaches EVASION
 * requirements and per-piece stats scaled by usageLevel.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemGloves
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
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
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TranslationTextComponent
import kotlin.math.floor

/**
 * The parent receives the reciprocal of the tier value as a float, e.g. 0.5 at tier 2.0.
 */
class LeatherItemKit constructor(name: String, val tierValue: Double, val color: Int) :
    ItemKit(name, 1F / tierValue.toFloat()) {
    /**
     * The level requirement for the kit
     */
    val level = ((tierValue - 1f) * 15).toInt()

    /**
     * The amount of experience from crafting this item
     */
    val experience = tierValue * tierValue * 5 + 20

    /**
     * The max uses of a single leather item
     */
    private val maxUses = ((tierValue + 2) * tierValue * 50).toInt()

    /**
     * Truncates toward zero, so tier 2.0 gives 10, tier 1.55 gives 5 and tier 1.0 gives 0; it sets
     * the EVASION requirement, every guide level and the stat scale.
     */
    private val usageLevel = ((tierValue - 1f) * 10).toInt()

    /**
     * The hide item of this kit
     */
    val kebbit_hide = Item(Item.Properties().func_200916_a(ItemGroups.crafting)).pre("item_hide_$name").tint(color)

    /**
     * The leather item of this kit
     */
    val kebbit_leather = Item(Item.Properties().func_200916_a(ItemGroups.crafting)).pre("item_leather_$name").tint(color)

    /**
     * Every wearable piece below is built from this one properties object with maxUses (400 at
     * tier 2.0), which is why maxUses is declared above it.
     */
    private val genericProperties = Item.Properties()
        .func_200916_a(ItemGroups.crafting)
        .func_200918_c(maxUses)

    /**
     * One handler is used by the four ItemArmor pieces and the cloak, so it must be initialized
     * before them.
     */
    private val armorColorHandle = ArmorColorHandler(color)

    val boots = ItemArmor(
        genericProperties,
        EquipmentSlotType.FEET,
        kebbit_leather,
        "leather_1",
        "leather_studs_1"
    ).pre("item_boots_$name").tint(armorColorHandle)

    val legs = ItemArmor(
        genericProperties,
        EquipmentSlotType.LEGS,
        kebbit_leather,
        "leather_2",
        "leather_studs_2"
    ).pre("item_legs_$name").tint(armorColorHandle)

    val chest = ItemArmor(
        genericProperties,
        EquipmentSlotType.CHEST,
        kebbit_leather,
        "leather_1",
        "leather_studs_1"
    ).pre("item_chest_$name").tint(armorColorHandle)

    val cowl = ItemArmor(
        genericProperties,
        EquipmentSlotType.HEAD,
        kebbit_leather,
        "leather_1",
        "leather_studs_1"
    ).pre("item_cowl_$name").tint(armorColorHandle)

    /**
     * The vambrace and buckler are tinted with the raw colour twice instead of through
     * armorColorHandle.
     */
    val vambrace = ItemGloves(genericProperties)
        .pre("item_vambrace_$name")
        .tint(color, color)

    val buckler = Item(genericProperties).pre("item_buckler_$name").tint(color, color)
    val cloak = ItemCape(
        genericProperties,
        kebbit_leather,
        ResourceLocation("rsmc", "textures/models/armor/leather_cloak.png"),
        ResourceLocation("rsmc", "textures/models/armor/leather_cloak_trim.png")
    ).pre("item_cloak_$name").tint(armorColorHandle)

    /**
     * Requires the given skill at usageLevel with the ranged combat type and adds weapon details;
     * postInit passes only the buckler through it, so no other leather piece gets weapon details.
     */
    private fun Item.addDetails(skill: SkillBase, isTwo: Boolean, attackTime: Long){
        addEquipmentDetails(StaticEquipmentDetails(SkillRequirements().require(skill, usageLevel), CombatTypes.ranged))
        addWeaponDetails(StaticWeaponDetails(isTwo, attackTime))
    }

    override fun mapValues() {
        // Truncates 90% of whatever value the hide holds when this runs, e.g. a hide worth 50
        // gives 45 and one worth 7 gives 6.
        kebbit_leather.setValue((kebbit_hide.getValue() * 0.9).toInt())
    }

    override fun postInit() {
        registerGuides()
        buckler.addDetails(Skills.EVASION, false, 3600)
        // The remaining six pieces reuse this one instance, so they all require EVASION at the
        // same usageLevel.
        val details = StaticEquipmentDetails(SkillRequirements().require(Skills.EVASION, usageLevel), CombatTypes.ranged)

        boots.addEquipmentDetails(details)
        legs.addEquipmentDetails(details)
        chest.addEquipmentDetails(details)
        cowl.addEquipmentDetails(details)
        vambrace.addEquipmentDetails(details)
        cloak.addEquipmentDetails(details)

        // usageLevel is already an Int, so scale moves in steps of 0.1; at 1.0 the boots get
        // DEFENCE floor(3) + 2 = 5 and SIGHT floor(0.75) = 0.
        val scale = usageLevel / 10.0
        boots.addItemStats(StaticItemStats().apply {
            set(Skills.ATTACK, -3)
            set(Skills.MAGIC, -1)
            set(Skills.DEFENCE, floor(scale * 3).toInt() + 2)
            set(Skills.SIGHT, floor(scale * 0.75).toInt())
        })
        legs.addItemStats(StaticItemStats().apply {
            set(Skills.ATTACK, -21)
            set(Skills.MAGIC, -7)
            set(Skills.DEFENCE, floor(scale * 7).toInt() + 7)
            set(Skills.WARDING, -4)
            set(Skills.EVASION, floor(scale * 15).toInt() + 15)
        })
        // At scale 1.0 the chest gets DEFENCE 30 and EVASION 50, the same numbers the metal
        // chestplate gives to WARDING and DEFENCE.
        chest.addItemStats(StaticItemStats().apply {
            set(Skills.ATTACK, -30)
            set(Skills.MAGIC, -10)
            set(Skills.DEFENCE, floor(scale * 15).toInt() + 15)
            set(Skills.WARDING, -6)
            set(Skills.EVASION, floor(scale * 25).toInt() + 25)
        })
        cowl.addItemStats(StaticItemStats().apply {
            set(Skills.ATTACK, -3)
            set(Skills.MAGIC, -1)
            set(Skills.DEFENCE, floor(scale * 5).toInt() + 4)
            set(Skills.WARDING, -1)
            set(Skills.EVASION, floor(scale * 5).toInt() + 4)
        })
        // This is the only piece with a RANGED bonus; at scale 1.0 RANGED, DEFENCE and EVASION are
        // each 3 and SIGHT is floor(1.5) = 1.
        vambrace.addItemStats(StaticItemStats().apply {
            set(Skills.RANGED, floor(scale).toInt() + 2)
            set(Skills.ATTACK, -1)
            set(Skills.MAGIC, -1)
            set(Skills.DEFENCE, floor(scale).toInt() + 2)
            set(Skills.WARDING, -1)
            set(Skills.EVASION, floor(scale).toInt() + 2)
            set(Skills.SIGHT, floor(scale * 1.5).toInt())
        })
        buckler.addItemStats(StaticItemStats().apply {
            set(Skills.ATTACK, -8)
            set(Skills.MAGIC, -2)
            set(Skills.DEFENCE, floor(scale * 9).toInt() + 6)
            set(Skills.WARDING, -1)
            set(Skills.EVASION, floor(scale * 9).toInt() + 4)
        })
        cloak.addItemStats(StaticItemStats().apply {
            set(Skills.DEFENCE, floor(scale * 4).toInt() + 4)
            set(Skills.WARDING, -3)
            set(Skills.EVASION, floor(scale * 4).toInt() + 2)
        })
    }

    private fun registerGuides() {
        addArmorGuide(boots)
        addArmorGuide(legs)
        addArmorGuide(chest)
        addArmorGuide(cowl)
        addArmorGuide(vambrace)
        addArmorGuide(buckler)
        addArmorGuide(cloak)
    }

    private fun addArmorGuide(item: Item) {
        // One stack supplies the argument for both translation texts, and the guide is given
        // usageLevel.
        val stack = item.getStack()
        val guide = ItemGuide(
            usageLevel,
            stack,
            TranslationTextComponent("guide.armor.notification", stack.func_200301_q()),
            TranslationTextComponent("guide.armor.description", stack.func_200301_q())
        )

        // The category key is fixed to the evasion skill, with materialName from the parent kit
        // appended.
        Skills.EVASION.skillGuide.addGuide(guide, "guide.evasion.category.$materialName")
    }
}
