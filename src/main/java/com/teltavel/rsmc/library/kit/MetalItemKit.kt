/*
 * Builds one metal equipment tier from a single tier value and colour. It makes a storage block, a
 * burner and a statuette, bars, links, arrow parts, five tools, a sword, a scimitar and ten armour
 * or shield pieces, each named and tinted as it is created. Level, experience, durability, harvest
 * level, efficiency and usage level all come from the tier value. Initializers run in declaration
 * order, so the bar, the shared properties and the colour handlers must stay above the items that
 * read them. mapValues prices the storage block and arrow from their parts; postInit adds a
 * construction entry, registers guides, then attaches requirements, weapon details and stats
 * scaled by usageLevel.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockBurner
import com.teltavel.rsmc.block.BlockStatuette
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemArrow
import com.teltavel.rsmc.item.ItemBow
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemGloves
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.item.ItemTool
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.ArmorColorHandler
import com.teltavel.rsmc.library.item.colors.BurnerColorHandler
import com.teltavel.rsmc.library.item.colors.ToolColorHandler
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
import kotlin.math.floor
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.item.Item.Properties
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.ToolType

/**
 * The burner and statuette of every metal kit use these properties; its material is one that
 * pickaxeCheck accepts, and it sets harvest level 2 with the pickaxe tool type.
 */
private val METAL_PROPERTIES = Block.Properties
    .func_200945_a(Material.field_151573_f)
    .func_200947_a(SoundType.field_185852_e)
    .func_200948_a(4f, 10000f)
    .harvestLevel(2)
    .harvestTool(ToolType.PICKAXE)

/**
 * The parent receives 1 / tierValue as a float, e.g. 0.5 at tier 2.0.
 */
class MetalItemKit(name : String, val tierValue : Double, val color : Int) : ItemKit(name, 1 / tierValue.toFloat()) {

    // At tier 2.0 this gives level 15, experience 25, maxUses 4 × 2 × 50 = 400, harvestLevel 2,
    // efficiency 6.5 and usageLevel 10; the Int results truncate toward zero, so tier 2.7 gives
    // harvestLevel 2 and usageLevel 17.
    val level = ((tierValue - 1) * 15).toInt()
    val experience = tierValue * 15 - 5
    val maxUses = ((tierValue + 2) * tierValue * 50).toInt()
    private val harvestLevel = tierValue.toInt()
    private val efficiency = tierValue.toFloat() * 1.5f + 3.5f
    private val usageLevel = ((tierValue - 1) * 10).toInt()

    // The hammer, sword, scimitar and every armour piece use this object, sharing the smithing
    // group and maxUses; the spade, hatchet, pickaxe and hoe build their own properties so they
    // can add a tool type.
    private val genericProperties = Properties().func_200916_a(ItemGroups.smithing).func_200918_c(maxUses)

    val storage_block = ItemFactories.storageBlock(BlockRenderLayer.SOLID, "block_" + name, ItemGroups.smithing, color)

    // The burner requires FIREMAKING at the crafting level and experience rather than usageLevel;
    // its third argument is tierValue × 1200 truncated, 2400 at tier 2.0.
    val burner = tint(
            pre(BlockBurner(METAL_PROPERTIES,
                    SkillRequirements().require(Skills.FIREMAKING, level, experience),
                    (tierValue * 1200).toInt()),
                    "block_burner_" + name, ItemGroups.smithing),
            BurnerColorHandler(color))

    // Statuettes

    val statuette = tint(pre(BlockStatuette(METAL_PROPERTIES, this),
            "block_statuette_" + name, ItemGroups.smithing), color)

    // Every tool, melee weapon, ItemArmor piece and the cape below take the bar as an argument, so
    // it must be declared before them.
    val bar = tint(pre(Item(Properties().func_200916_a(ItemGroups.smithing)), "item_bar_" + name), color)

    val links = tint(pre(Item(Properties().func_200916_a(ItemGroups.smithing)), "item_links_" + name), color)

    // Weapon kits

    val arrowhead = tint(pre(Item(Properties().func_200916_a(ItemGroups.fletching)), "item_arrowhead_" + name), color)
    // Nails receive the tier rounded down, e.g. 2 for tier 2.9.
    val nails = tint(pre(ItemNail(Properties().func_200916_a(ItemGroups.fletching),
            floor(tierValue).toInt()), "item_nails_" + name), color)

    // Whether the stack holds a bow
    internal fun isBow(stack : ItemStack) : Boolean {
        return stack.func_77973_b() is ItemBow
    }

    // Requires RANGED at usageLevel with 0.0 experience, and is tinted with white plus the kit
    // colour.
    val arrow = tint(pre(ItemArrow(Properties().func_200916_a(ItemGroups.fletching),
            SkillRequirements().require(Skills.RANGED, usageLevel, 0.0),
            color, BowCheck(this)), "item_arrow_" + name), Colors.COLOR_WHITE, color)
    // The hammer's harvest level is the truncated tier value.
    val hammer = tint(pre(ItemHammer(genericProperties, harvestLevel), "item_hammer_" + name), Colors.COLOR_WHITE, color)

    // The spade, hatchet, pickaxe, hoe, sword and scimitar use this handler; it is declared here
    // because their initializers follow.
    private val toolColorHandler = ToolColorHandler(color)

    // Materials the spade is effective on
    internal fun shovelCheck(state : BlockState) : Boolean {
        // Compares the block's material by equality against six fixed constants; any other
        // material returns false.
        return state.func_185904_a() == Material.field_151578_c
                || state.func_185904_a() == Material.field_151595_p
                || state.func_185904_a() == Material.field_151571_B
                || state.func_185904_a() == Material.field_151577_b
                || state.func_185904_a() == Material.field_151596_z
                || state.func_185904_a() == Material.field_151597_y
    }

    // Each tool adds its tool type at harvestLevel and maxUses, and passes the bar, efficiency and
    // a skill requirement at usageLevel: MINING for the spade and pickaxe, WOODCUTTING for the
    // hatchet.
    val spade = tint(pre(ItemTool(Properties().func_200916_a(ItemGroups.smithing)
            .addToolType(ToolType.SHOVEL, harvestLevel)
            .func_200918_c(maxUses), bar, efficiency, SkillRequirements()
            .require(Skills.MINING, usageLevel), SpadeCheck(this)), "item_spade_" + name), toolColorHandler)

    // Materials the hatchet is effective on
    internal fun hatchetCheck(state : BlockState) : Boolean {
        // Same pattern as shovelCheck with four materials, the last being
        // ItemLibrary.material_hard_wood.
        return state.func_185904_a() == Material.field_151575_d
                || state.func_185904_a() == Material.field_151572_C
                || state.func_185904_a() == Material.field_151585_k
                || state.func_185904_a() == ItemLibrary.material_hard_wood
    }

    // The hatchet is placed in the fletching group, not smithing.
    val hatchet = tint(pre(ItemTool(Properties().func_200916_a(ItemGroups.fletching)
            .addToolType(ToolType.AXE, harvestLevel)
            .func_200918_c(maxUses), bar, efficiency, SkillRequirements()
            .require(Skills.WOODCUTTING, usageLevel), HatchetCheck(this)), "item_hatchet_" + name), toolColorHandler)

    // Materials the pickaxe is effective on
    internal fun pickaxeCheck(state : BlockState) : Boolean {
        // The second material here is the one METAL_PROPERTIES uses, so this kit's burner and
        // statuette blocks pass this check.
        return state.func_185904_a() == Material.field_151576_e
                || state.func_185904_a() == Material.field_151573_f
                || state.func_185904_a() == Material.field_151588_w
                || state.func_185904_a() == Material.field_151598_x
    }

    val pickaxe = tint(pre(ItemTool(Properties().func_200916_a(ItemGroups.smithing)
            .addToolType(ToolType.PICKAXE, harvestLevel)
            .func_200918_c(maxUses), bar, efficiency, SkillRequirements()
            .require(Skills.MINING, usageLevel), PickaxeCheck(this)), "item_pickaxe_" + name), toolColorHandler)
    // The hoe adds no tool type and no efficiency, requires FARMING at usageLevel and sits in the
    // farming group.
    val hoe = tint(pre(ItemHoe(Properties().func_200916_a(ItemGroups.farming).func_200918_c(maxUses), bar,
            SkillRequirements().require(Skills.FARMING, usageLevel)), "item_hoe_" + name), toolColorHandler)
    // The sword and scimitar are constructed identically; they differ only in name and in the
    // stats set in postInit.
    val sword = tint(pre(ItemMeleeWeapon(genericProperties, bar),
            "item_sword_" + name), toolColorHandler)
    val scimitar = tint(pre(ItemMeleeWeapon(genericProperties, bar),
            "item_scimitar_" + name), toolColorHandler)

    // Armour kits

    private val armorColorHandler = ArmorColorHandler(color)

    val boots = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.FEET, bar, "metal_1", "trim_1"),
            "item_boots_" + name), armorColorHandler)
    val platelegs = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.LEGS, bar, "metal_2", "trim_2"),
            "item_platelegs_" + name), armorColorHandler)
    // The plateskirt uses the LEGS slot like the platelegs with the _4 layer pair, and postInit
    // gives it identical stats.
    val plateskirt = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.LEGS, bar, "metal_4", "trim_4"),
            "item_plateskirt_" + name), armorColorHandler)
    val chestplate = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.CHEST, bar, "metal_1", "trim_1"),
            "item_chestplate_" + name), armorColorHandler)
    val chainmail = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.CHEST, bar, "metal_3", "trim_3"),
            "item_chainmail_" + name), armorColorHandler)
    val helmet = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.HEAD, bar, "metal_1", "trim_1"),
            "item_helmet_" + name), armorColorHandler)
    val full_helmet = tint(pre(ItemArmor(genericProperties, EquipmentSlotType.HEAD, bar, "metal_3", "trim_3"),
            "item_helmet_full_" + name), armorColorHandler)
    // Gauntlets and shield take no bar argument, unlike the ItemArmor pieces and the cape.
    val gauntlets = tint(pre(ItemGloves(genericProperties),
            "item_gauntlets_" + name), armorColorHandler)

    val shield = tint(pre(Item(genericProperties),
            "item_shield_" + name), armorColorHandler)

    val platecape = tint(pre(ItemCape(genericProperties, bar,
        ResourceLocation("rsmc", "textures/models/armor/metal_cape.png"), ResourceLocation("rsmc", "textures/models/armor/metal_cape_trim.png")),
            "item_platecape_" + name), armorColorHandler)

    // helper function

    private fun addDetails(item : Item, skill : SkillBase, isTwo : Boolean, attackTime : Long) {
        // Requires the given skill at usageLevel with the melee combat type and adds weapon
        // details; every call in postInit passes isTwo as false.
        addEquipmentDetails(item, StaticEquipmentDetails(SkillRequirements().require(skill, usageLevel), CombatTypes.melee))
        addWeaponDetails(item, StaticWeaponDetails(isTwo, attackTime))
    }

    override fun mapValues() {
        // The storage block is worth nine bars, e.g. a bar worth 20 gives 180.
        storage_block.value = 9 * bar.value
        // Takes 90% of the arrowhead, shaft and vanilla item values summed, truncated, e.g. 10 + 2
        // + 3 = 15 gives 13.
        arrow.value = (0.9 * (arrowhead.value + ItemLibrary.item_arrowshaft.value +
                Items.field_151008_G.value)).toInt()
    }

    override fun postInit() {

        // Adds a construction entry in "metals" with level, ten times experience and
        // ceil(tierValue × 4): tier 2.0 gives 15, 250 and 8, and tier 1.3 gives a last value of
        // ceil(5.2) = 6.
        storage_block.addConstruction(level, experience * 10, "metals", Math.ceil(tierValue * 4).toInt())

        // Guides read only levels and items, so registering them before the details and stats
        // below does not change them.
        registerGuides()

        // The arrow gets a RANGED requirement but no weapon details.
        addEquipmentDetails(arrow, StaticEquipmentDetails(SkillRequirements()
                .require(Skills.RANGED, usageLevel), CombatTypes.melee))

        // Each tool and melee weapon requires ATTACK at usageLevel.
        addDetails(hammer, Skills.ATTACK, false, 1800) // 3 ticks
        addDetails(spade, Skills.ATTACK, false, 3000) // 5 ticks
        addDetails(hatchet, Skills.ATTACK, false, 3000) // 5 ticks
        addDetails(pickaxe, Skills.ATTACK, false, 3600) // 6 ticks
        addDetails(hoe, Skills.ATTACK, false, 2400) // 4 ticks
        addDetails(sword, Skills.ATTACK, false, 2400) // 4 ticks
        addDetails(scimitar, Skills.ATTACK, false, 2400) // 4 ticks

        // The shield goes through addDetails, so unlike the armour below it also gets weapon
        // details, and its requirement is DEFENCE.
        addDetails(shield, Skills.DEFENCE, false, 3600) // 6 ticks

        // shared by every armour piece
        val defenceDetails = StaticEquipmentDetails(SkillRequirements()
                .require(Skills.DEFENCE, usageLevel), CombatTypes.melee)

        // All nine armour pieces get this one instance, so they all require DEFENCE at the same
        // usageLevel.
        addEquipmentDetails(boots, defenceDetails)

        addEquipmentDetails(platelegs, defenceDetails)

        addEquipmentDetails(plateskirt, defenceDetails)

        addEquipmentDetails(chestplate, defenceDetails)

        addEquipmentDetails(chainmail, defenceDetails)

        addEquipmentDetails(helmet, defenceDetails)

        addEquipmentDetails(full_helmet, defenceDetails)

        addEquipmentDetails(gauntlets, defenceDetails)

        addEquipmentDetails(platecape, defenceDetails)

        // item stats

        val g = usageLevel / 10.0 // just used for denoting ease

        // At tier 2.0 (g = 1.0) the arrow's SIGHT is floor(9) + 6 = 15; at tier 1.0 (g = 0) it is
        // 6.
        addItemStats(arrow, StaticItemStats().also { it.set(Skills.SIGHT, floor(9 * g).toInt() + 6) })

        // The hammer, hatchet and pickaxe get identical stats: at g = 1.0 they are ATTACK 11,
        // WARDING 1 and STRENGTH 12, while the spade's offsets are 4 lower and the hoe's 2 lower.
        addItemStats(hammer, StaticItemStats().also {
                it.set(Skills.ATTACK, floor(5 * g).toInt() + 6)
                it.set(Skills.WARDING, 1)
                it.set(Skills.STRENGTH, floor(6 * g).toInt() + 6) })

        addItemStats(spade, StaticItemStats().also {
                it.set(Skills.ATTACK, floor(5 * g).toInt() + 2)
                it.set(Skills.WARDING, 1)
                it.set(Skills.STRENGTH, floor(6 * g).toInt() + 2) })

        addItemStats(hatchet, StaticItemStats().also {
                it.set(Skills.ATTACK, floor(5 * g).toInt() + 6)
                it.set(Skills.WARDING, 1)
                it.set(Skills.STRENGTH, floor(6 * g).toInt() + 6) })

        addItemStats(pickaxe, StaticItemStats().also {
                it.set(Skills.ATTACK, floor(5 * g).toInt() + 6)
                it.set(Skills.WARDING, 1)
                it.set(Skills.STRENGTH, floor(6 * g).toInt() + 6) })

        addItemStats(hoe, StaticItemStats().also {
                it.set(Skills.ATTACK, floor(5 * g).toInt() + 4)
                it.set(Skills.WARDING, 1)
                it.set(Skills.STRENGTH, floor(6 * g).toInt() + 4) })

        // At g = 1.0 the sword gets ATTACK 20 and STRENGTH 15, and the scimitar ATTACK 19 and
        // STRENGTH 20.
        addItemStats(sword, StaticItemStats().also {
                it.set(Skills.ATTACK, floor(15 * g).toInt() + 5)
                it.set(Skills.STRENGTH, floor(10 * g).toInt() + 5) })

        addItemStats(scimitar, StaticItemStats().also {
                it.set(Skills.ATTACK, floor(13 * g).toInt() + 6)
                it.set(Skills.STRENGTH, floor(14 * g).toInt() + 6) })

        // The boots' STRENGTH is floor(0.75 × g), which stays 0 until g reaches 1.4.
        addItemStats(boots, StaticItemStats().also {
                it.set(Skills.MAGIC, -3)
                it.set(Skills.RANGED, -1)
                it.set(Skills.WARDING, floor(3 * g).toInt() + 2)
                it.set(Skills.STRENGTH, floor(g * 0.75).toInt()) })

        // The platelegs and plateskirt share identical numbers; at g = 1.0 both get WARDING 14 and
        // DEFENCE 30.
        addItemStats(platelegs, StaticItemStats().also {
                it.set(Skills.MAGIC, -21)
                it.set(Skills.RANGED, -7)
                it.set(Skills.WARDING, floor(7 * g).toInt() + 7)
                it.set(Skills.EVASION, -4)
                it.set(Skills.DEFENCE, floor(15 * g).toInt() + 15) })

        addItemStats(plateskirt, StaticItemStats().also {
                it.set(Skills.MAGIC, -21)
                it.set(Skills.RANGED, -7)
                it.set(Skills.WARDING, floor(7 * g).toInt() + 7)
                it.set(Skills.EVASION, -4)
                it.set(Skills.DEFENCE, floor(15 * g).toInt() + 15) })

        addItemStats(chestplate, StaticItemStats().also {
                it.set(Skills.MAGIC, -30)
                it.set(Skills.RANGED, -10)
                it.set(Skills.WARDING, floor(15 * g).toInt() + 15)
                it.set(Skills.EVASION, -6)
                it.set(Skills.DEFENCE, floor(25 * g).toInt() + 25) })

        // Chainmail has no RANGED penalty and lower DEFENCE than the chestplate: at g = 1.0 it
        // gets WARDING 28 and DEFENCE 20, against the chestplate's 30 and 50.
        addItemStats(chainmail, StaticItemStats().also {
                it.set(Skills.MAGIC, -15)
                it.set(Skills.WARDING, floor(14 * g).toInt() + 14)
                it.set(Skills.EVASION, -3)
                it.set(Skills.DEFENCE, floor(12 * g).toInt() + 8) })

        addItemStats(helmet, StaticItemStats().also {
                it.set(Skills.MAGIC, -3)
                it.set(Skills.RANGED, -1)
                it.set(Skills.WARDING, floor(5 * g).toInt() + 4)
                it.set(Skills.EVASION, -1)
                it.set(Skills.DEFENCE, floor(5 * g).toInt() + 4) })

        // The full helmet doubles the helmet's MAGIC and RANGED penalties; at g = 1.0 it gets
        // WARDING 13 and DEFENCE 11 against the helmet's 9 and 9.
        addItemStats(full_helmet, StaticItemStats().also {
                it.set(Skills.MAGIC, -6)
                it.set(Skills.RANGED, -2)
                it.set(Skills.WARDING, floor(7 * g).toInt() + 6)
                it.set(Skills.EVASION, -1)
                it.set(Skills.DEFENCE, floor(7 * g).toInt() + 4) })

        // The gauntlets carry the only ATTACK bonus among the armour pieces; at g = 1.0 their
        // ATTACK, WARDING and DEFENCE are 3 and STRENGTH is floor(1.5) = 1.
        addItemStats(gauntlets, StaticItemStats().also {
                it.set(Skills.ATTACK, floor(g).toInt() + 2)
                it.set(Skills.MAGIC, -1)
                it.set(Skills.RANGED, -1)
                it.set(Skills.WARDING, floor(g).toInt() + 2)
                it.set(Skills.EVASION, -1)
                it.set(Skills.DEFENCE, floor(g).toInt() + 2)
                it.set(Skills.STRENGTH, floor(1.5 * g).toInt()) })

        addItemStats(shield, StaticItemStats().also {
                it.set(Skills.MAGIC, -8)
                it.set(Skills.RANGED, -2)
                it.set(Skills.WARDING, floor(9 * g).toInt() + 6)
                it.set(Skills.EVASION, -1)
                it.set(Skills.DEFENCE, floor(9 * g).toInt() + 4) })

        // The cape sets no MAGIC or RANGED penalty; at g = 1.0 it gets WARDING 8 and DEFENCE 6.
        addItemStats(platecape, StaticItemStats().also {
                it.set(Skills.WARDING, floor(4 * g).toInt() + 4)
                it.set(Skills.EVASION, -3)
                it.set(Skills.DEFENCE, floor(4 * g).toInt() + 2) })

    }

    private fun registerGuides() {

        // Tools

        addToolGuide("hammers", hammer, Skills.SMITHING)
        addToolGuide("spades", spade, Skills.MINING)
        addToolGuide("hatchets", hatchet, Skills.WOODCUTTING)
        addToolGuide("pickaxes", pickaxe, Skills.MINING)
        addToolGuide("hoes", hoe, Skills.FARMING)

        addWeaponGuide(hammer)
        addWeaponGuide(spade)
        addWeaponGuide(hatchet)
        addWeaponGuide(pickaxe)
        addWeaponGuide(hoe)
        addWeaponGuide(sword)
        addWeaponGuide(scimitar)

        addArmorGuide(boots)
        addArmorGuide(platelegs)
        addArmorGuide(plateskirt)
        addArmorGuide(chestplate)
        addArmorGuide(chainmail)
        addArmorGuide(helmet)
        addArmorGuide(full_helmet)
        addArmorGuide(gauntlets)
        // The shield is listed with the armour under DEFENCE.
        addArmorGuide(shield)
        addArmorGuide(platecape)

        // This is the only guide given the crafting level instead of usageLevel.
        addGuide("burners", burner.func_199767_j(), "burner", Skills.FIREMAKING, level)
    }

    private fun addToolGuide(category : String, item: Item, skill : SkillBase) {
        addGuide(category, item, "usage", skill)
    }

    private fun addArmorGuide(item: Item) {
        addGuide(materialName, item, "armor", Skills.DEFENCE)
    }

    private fun addWeaponGuide(item: Item) {
        addGuide(materialName, item, "wielding", Skills.ATTACK)
    }

    private fun addGuide(category : String, item: Item, title : String, skill : SkillBase) {
        // Fills in usageLevel for every guide except the burner's.
        addGuide(category, item, title, skill, usageLevel)
    }

    private fun addGuide(category: String, item : Item, title : String, skill : SkillBase, level : Int) {
        val stack = ItemStack(item)
        val guide = ItemGuide(level, stack,
                TranslationTextComponent("guide.$title.notification", stack.func_200301_q()),
                TranslationTextComponent("guide.$title.description", stack.func_200301_q()))
        // The category key is built from the skill's name: a spade under a skill named mining goes
        // to guide.mining.category.spades. The title picks the translation keys, e.g.
        // guide.usage.notification.
        skill.skillGuide.addGuide(guide, "guide." + skill.name + ".category." + category)
    }

}
