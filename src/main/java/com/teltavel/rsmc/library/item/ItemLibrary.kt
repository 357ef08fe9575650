/*
 * Declares the mod's items, blocks and material kits as properties of one object, built in
 * declaration order when the object is first touched. Each kit goes through the add method of its
 * KitSystem, which returns it, so later lines can read earlier ones: gems read rune kits' runes,
 * wood kits read compost blocks, and fish kits read fishing tools and the ocean list. The two
 * registry handlers pass their events to registerQueued. postInit then finishes every kit and
 * attaches the staffs' combat data.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.BlockArtisanTable
import com.teltavel.rsmc.block.BlockBank
import com.teltavel.rsmc.block.BlockCarpenterTable
import com.teltavel.rsmc.block.BlockCharmingTable
import com.teltavel.rsmc.block.BlockEmptyOre
import com.teltavel.rsmc.block.BlockPotionCrucible
import com.teltavel.rsmc.block.BlockSmelter
import com.teltavel.rsmc.block.BlockSmithingAnvil
import com.teltavel.rsmc.block.BlockTrapBirdSnare
import com.teltavel.rsmc.block.BlockTrapDeadfall
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.ItemAshes
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.ItemBones
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemPouch
import com.teltavel.rsmc.item.ItemSkillCape
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.SpecialContainerItem
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.feature.KitTreeFeature
import com.teltavel.rsmc.library.item.colors.ElementalStaffColorHandler
import com.teltavel.rsmc.library.item.colors.PotionColorHandler
import com.teltavel.rsmc.library.item.colors.SkillCapeColorHandler
import com.teltavel.rsmc.library.item.colors.StaffColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.FishItemKit
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.registerQueued
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.addEquipmentDetails
import com.teltavel.rsmc.skill.combat.addItemStats
import com.teltavel.rsmc.skill.combat.addWeaponDetails
import com.teltavel.rsmc.skill.combat.equipmentdetail.ElementalStaffEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipmentdetail.StaffEquipmentDetails
import com.teltavel.rsmc.skill.combat.itemstat.ElementalStaffItemStats
import com.teltavel.rsmc.skill.combat.itemstat.StaffItemStats
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.construction.Prefabs
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.material.MaterialColor
import net.minecraft.block.material.PushReaction
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.util.ActionResultType
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.biome.Biome
import net.minecraft.world.biome.Biomes
import net.minecraftforge.common.ToolType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** The mod's catalogue: every kit, item and block, registered on the mod bus as `rsmc:<name>`. */
object ItemLibrary {

    /** Wood that needs an axe. */
    val material_hard_wood = Material(MaterialColor.WOOD, false, true, true, true, false, false, false, PushReaction.NORMAL)

    /**
     * There is one collection per kit type. They are declared before every kit line because an
     * object's properties initialise from top to bottom, and an add call on a collection not yet
     * built would read a null field and throw.
     */
    val metalKits = KitSystem<MetalItemKit>()
    val gemKits = KitSystem<GemItemKit>()
    val leatherKits = KitSystem<LeatherItemKit>()
    val woodKits = KitSystem<WoodItemKit<*>>()
    val herbKits = KitSystem<HerbItemKit>()
    val runeKits = KitSystem<RuneItemKit>()
    val oreKits = KitSystem<OreItemKit>()
    /**
     * Unlike the others, this one is private. Fish kits are added only through fish() and are read
     * from outside as a plain Iterable through getFishKits.
     */
    private val fishKits = KitSystem<FishItemKit>()
    val cropKits = KitSystem<CropItemKit>()
    val berryKits = KitSystem<BerryItemKit>()
    val fruitKits = KitSystem<FruitItemKit>()

    // Plain items

    val item_gold_coin = item("item_gold_coin", ItemGroups.crafting)
    /**
     * These plain items differ only in name and creative tab. The item() helper builds each one
     * with otherwise default properties.
     */
    val item_bowstring = item("item_bowstring", ItemGroups.fletching)
    val item_arrowshaft = item("item_arrowshaft", ItemGroups.fletching)
    val item_feather_blue = item("item_feather_blue", ItemGroups.fletching)
    val item_feather_cyan = item("item_feather_cyan", ItemGroups.fletching)
    val item_feather_green = item("item_feather_green", ItemGroups.fletching)
    val item_feather_orange = item("item_feather_orange", ItemGroups.fletching)
    val item_feather_red = item("item_feather_red", ItemGroups.fletching)
    val item_feather_yellow = item("item_feather_yellow", ItemGroups.fletching)
    val item_rune_essence = item("item_rune_essence", ItemGroups.runecrafting)
    val item_orb_uncharged = item("item_orb_uncharged", ItemGroups.magic)
    val item_wool_ball = item("item_wool_ball", ItemGroups.crafting)
    val item_seed_nest = item("item_seed_nest", ItemGroups.farming)
    val item_empty_vial = item("item_empty_vial", ItemGroups.herblore)
    val item_seaweed = item("item_seaweed", ItemGroups.fishing)
    val item_bucket_sand = item("item_bucket_sand", ItemGroups.crafting)
    val item_molten_glass = item("item_molten_glass", ItemGroups.crafting)
    val item_mould_amulet = item("item_mould_amulet", ItemGroups.crafting)
    val item_mould_bracelet = item("item_mould_bracelet", ItemGroups.crafting)
    val item_mould_necklace = item("item_mould_necklace", ItemGroups.crafting)
    val item_mould_ring = item("item_mould_ring", ItemGroups.crafting)
    /**
     * This item has no group, so it appears in no creative tab, and it stacks to one. The
     * structure it builds is chosen from the stack's NBT tag.
     */
    val item_construction_prefab = object : Item(Item.Properties().maxStackSize(1)) {
        /** Builds the stack's prefab in front of the player, using up the item when it was built. */
        override fun onItemUse(context: ItemUseContext): ActionResultType {
            // Without a player or a tag there is nothing to build, so PASS leaves the use to other
            // handling instead of reporting a failure.
            val player = context.player ?: return ActionResultType.PASS
            val tag = context.item.tag ?: return ActionResultType.PASS
            // The prefab is looked up from the tag and placed on the block beside the clicked
            // face, turned to the player's horizontal facing. A null prefab and a false build both
            // fail the != true test, so FAIL is returned and the item is kept.
            if (Prefabs.getPrefab(tag)?.build(context.world, context.pos.offset(context.face), player.horizontalFacing, tag, player) != true) return ActionResultType.FAIL
            // Only a successful build reaches this line, so exactly one item is spent per prefab
            // built.
            context.item.shrink(1)
            return ActionResultType.SUCCESS
        }
    }.pre("item_construction_prefab")

    /**
     * The knife and chisel share the CraftingTool class at the bottom of this file, and each
     * stacks to one.
     */
    val item_chisel: Item = CraftingTool(Item.Properties().group(ItemGroups.crafting).maxStackSize(1)).pre("item_chisel")
    val item_knife: Item = CraftingTool(Item.Properties().group(ItemGroups.crafting).maxStackSize(1)).pre("item_knife")
    val item_hammer_stone: Item = ItemHammer(Item.Properties().group(ItemGroups.smithing).maxStackSize(1), 1).pre("item_hammer_stone")

    /**
     * The fishing tools must exist before the fish kits below, because each fish kit takes one of
     * them as its tool.
     */
    val item_fishing_small_net = fishingTool("item_fishing_small_net")
    val item_fishing_big_net = fishingTool("item_fishing_big_net")
    val item_fishing_cage = fishingTool("item_fishing_cage")
    val item_fishing_bait_rod = fishingTool("item_fishing_bait_rod")
    val item_fishing_lure_rod = fishingTool("item_fishing_lure_rod")
    val item_fishing_harpoon = fishingTool("item_fishing_harpoon")

    /**
     * There is one item per dose count, named item_potion_1 to item_potion_4 by potion(), and all
     * of them share the potion tint.
     */
    val item_potion_1 = potion(1)
    val item_potion_2 = potion(2)
    val item_potion_3 = potion(3)
    val item_potion_4 = potion(4)

    /**
     * The banknote is built with no group, so it is in no creative tab.
     */
    val item_banknote = ItemBanknote(Item.Properties()).pre("item_banknote")
    /**
     * Bones and ashes both carry a Prayer requirement at level 0. They differ only in the last
     * value, 4.5 against 4.0.
     */
    val item_bones = ItemBones(Item.Properties().group(ItemGroups.crafting), SkillRequirements().require(Skills.PRAYER, 0, 4.5)).pre("item_bones")
    val item_ashes = ItemAshes(Item.Properties().group(ItemGroups.crafting), SkillRequirements().require(Skills.PRAYER, 0, 4.0)).pre("item_ashes")

    val item_staff = ItemStaff(Item.Properties().group(ItemGroups.magic).maxStackSize(1)).pre("item_staff").tint(StaffColorHandler)
    val item_elemental_staff = ItemElementalStaff(Item.Properties().group(ItemGroups.magic).maxStackSize(1))
        .pre("item_elemental_staff").tint(ElementalStaffColorHandler)

    /**
     * Amulets and necklaces go in the neck slot, and rings and bracelets go in the hand slot. The
     * unstrung amulet is given a null slot.
     */
    val item_amulet = jewelry("item_amulet", EquipmentSlot.NECK)
    val item_necklace = jewelry("item_necklace", EquipmentSlot.NECK)
    val item_ring = jewelry("item_ring", EquipmentSlot.HAND)
    val item_bracelet = jewelry("item_bracelet", EquipmentSlot.HAND)
    val item_unstrung_amulet = jewelry("item_unstrung_amulet", null)

    /**
     * Each pouch holds POUCH_SLOTS stacks and requires its skill at level 0. It is handed the
     * matching PouchChecks function as its (ItemStack) -> Boolean check, and its name is
     * item_pouch_ plus the first argument, e.g. item_pouch_mining.
     */
    val item_pouch_mining = pouch("mining", Skills.MINING, PouchChecks::mining)
    val item_pouch_smithing = pouch("smithing", Skills.SMITHING, PouchChecks::smithing)
    val item_pouch_woodcutting = pouch("woodcutting", Skills.WOODCUTTING, PouchChecks::woodcutting)
    val item_pouch_fletching = pouch("fletching", Skills.FLETCHING, PouchChecks::fletching)
    val item_pouch_construction = pouch("construction", Skills.CONSTRUCTION, PouchChecks::construction)
    val item_pouch_crafting = pouch("crafting", Skills.CRAFTING, PouchChecks::crafting)
    val item_pouch_runecrafting = pouch("runecrafting", Skills.RUNECRAFTING, PouchChecks::runecrafting)
    val item_pouch_farming = pouch("farming", Skills.FARMING, PouchChecks::farming)
    val item_pouch_herblore = pouch("herblore", Skills.HERBLORE, PouchChecks::herblore)
    val item_pouch_fishing = pouch("fishing", Skills.FISHING, PouchChecks::fishing)
    val item_pouch_food = pouch("food", Skills.COOKING, PouchChecks::food)
    val item_pouch_melee = pouch("melee", Skills.ATTACK, PouchChecks::melee)
    val item_pouch_ranged = pouch("ranged", Skills.RANGED, PouchChecks::ranged)
    val item_pouch_magic = pouch("magic", Skills.MAGIC, PouchChecks::magic)

    /**
     * One cape is built for each entry of Skills.skills, keyed by that skill. The skill's name
     * goes into both the armour texture path and the item name: a skill named attack gives
     * item_skill_cape_attack and textures/models/armor/skill_cape_attack.png.
     */
    private val skillCapes: Map<SkillBase, Item> = Skills.skills.associateWith {
        ItemSkillCape(Item.Properties().group(ItemGroups.crafting).maxStackSize(1),
            ResourceLocation("rsmc", "textures/models/armor/skill_cape_${it.name}.png"))
            .pre("item_skill_cape_${it.name}").tint(SkillCapeColorHandler(it))
    }

    // Blocks

    val block_smelter: Block = BlockSmelter(stoneProps(3.5f)).pre("block_smelter", ItemGroups.smithing)
    /**
     * The anvil and crucible share metalProps, while the three tables and two traps below share
     * woodProps.
     */
    val block_smithing_anvil: Block = BlockSmithingAnvil(metalProps()).pre("block_smithing_anvil", ItemGroups.smithing)
    val block_potion_crucible: Block = BlockPotionCrucible(metalProps()).pre("block_potion_crucible", ItemGroups.herblore)
    val block_charming_table: Block = BlockCharmingTable(woodProps()).pre("block_charming_table", ItemGroups.magic)
    val block_artisan_table: Block = BlockArtisanTable(woodProps()).pre("block_artisan_table", ItemGroups.crafting)
    val block_carpenter_table: Block = BlockCarpenterTable(woodProps()).pre("block_carpenter_table", ItemGroups.crafting)
    val block_trap_deadfall: Block = BlockTrapDeadfall(woodProps()).pre("block_trap_deadfall", ItemGroups.fletching)
    val block_trap_bird_snare: Block = BlockTrapBirdSnare(woodProps()).pre("block_trap_bird_snare", ItemGroups.fletching)
    /**
     * A hardness of -1 makes the bank unbreakable by players under vanilla block-breaking rules.
     * stoneProps still gives it pickaxe harvesting and 10000 blast resistance.
     */
    val block_bank: Block = BlockBank(stoneProps(-1f)).pre("block_bank", ItemGroups.crafting)
    /**
     * This is the only block here passed to pre without a group.
     */
    val block_ore_empty: Block = BlockEmptyOre(stoneProps(3f)).pre("block_ore_empty")
    val block_rune_essence: Block = Block(stoneProps(3f)).pre("block_rune_essence", ItemGroups.runecrafting)

    /**
     * The compost blocks must come before the wood kits, since each wood kit takes one. Magic and
     * elder both take the ultra compost.
     */
    val block_compost_normal = ItemFactories.compost("block_compost_normal")
    val block_compost_super = ItemFactories.compost("block_compost_super")
    val block_compost_swift = ItemFactories.compost("block_compost_swift")
    val block_compost_potent = ItemFactories.compost("block_compost_potent")
    val block_compost_rapid = ItemFactories.compost("block_compost_rapid")
    val block_compost_immune = ItemFactories.compost("block_compost_immune")
    val block_compost_mega = ItemFactories.compost("block_compost_mega")
    val block_compost_ultra = ItemFactories.compost("block_compost_ultra")

    // Kits

    val kit_bronze = metalKits.add(MetalItemKit("bronze", 1.0, 0xA0724F))
    /**
     * Metal kits are listed in ascending order of their second value, from bronze at 1.0 to dragon
     * at 7.0.
     */
    val kit_iron = metalKits.add(MetalItemKit("iron", 2.0, 0x8C8C8C))
    val kit_silver = metalKits.add(MetalItemKit("silver", 2.5, 0xD4D8E0))
    val kit_steel = metalKits.add(MetalItemKit("steel", 3.0, 0x6E7A82))
    val kit_black = metalKits.add(MetalItemKit("black", 3.5, 0x2E2E2E))
    val kit_gold = metalKits.add(MetalItemKit("gold", 3.75, 0xF2C53D))
    val kit_mithril = metalKits.add(MetalItemKit("mithril", 4.0, 0x4A4A9C))
    val kit_adamant = metalKits.add(MetalItemKit("adamant", 5.0, 0x2F6B3C))
    val kit_rune = metalKits.add(MetalItemKit("rune", 6.0, 0x3FA6C6))
    val kit_dragon = metalKits.add(MetalItemKit("dragon", 7.0, 0xB3201E))

    /**
     * Among the ore kits, copper and tin share the lowest value, and silver and coal share 2.5.
     */
    val kit_ore_copper = oreKits.add(OreItemKit("copper", 1.0, 0xC87533))
    val kit_ore_tin = oreKits.add(OreItemKit("tin", 1.0, 0xB5B5A8))
    val kit_ore_iron = oreKits.add(OreItemKit("iron", 2.0, 0x8E5A45))
    val kit_ore_silver = oreKits.add(OreItemKit("silver", 2.5, 0xDADCE6))
    val kit_ore_coal = oreKits.add(OreItemKit("coal", 2.5, 0x2A2A2A))
    val kit_ore_gold = oreKits.add(OreItemKit("gold", 3.5, 0xF2C53D))
    val kit_ore_mithril = oreKits.add(OreItemKit("mithril", 4.0, 0x4A4A9C))
    val kit_ore_adamantite = oreKits.add(OreItemKit("adamantite", 5.0, 0x2F6B3C))
    val kit_ore_runite = oreKits.add(OreItemKit("runite", 6.0, 0x3FA6C6))

    /**
     * Each rune kit ends with a vararg of biomes, and one biome may serve several runes: MOUNTAINS
     * is listed for air, cosmic and law.
     */
    val kit_air = runeKits.add(RuneItemKit("air", 1, 5.0, 0xE8E8E8, Biomes.MOUNTAINS, Biomes.PLAINS))
    val kit_mind = runeKits.add(RuneItemKit("mind", 2, 5.5, 0xD9822B, Biomes.FOREST, Biomes.BIRCH_FOREST))
    val kit_water = runeKits.add(RuneItemKit("water", 5, 6.0, 0x3A5BD9, Biomes.RIVER, Biomes.SWAMP, Biomes.BEACH))
    val kit_earth = runeKits.add(RuneItemKit("earth", 9, 6.5, 0x6B4A2B, Biomes.PLAINS, Biomes.FOREST))
    val kit_fire = runeKits.add(RuneItemKit("fire", 14, 7.0, 0xE03C1F, Biomes.DESERT, Biomes.SAVANNA, Biomes.BADLANDS))
    val kit_body = runeKits.add(RuneItemKit("body", 20, 7.5, 0x4F7DBF, Biomes.TAIGA, Biomes.SNOWY_TUNDRA))
    val kit_cosmic = runeKits.add(RuneItemKit("cosmic", 27, 8.0, 0xE0D84A, Biomes.MUSHROOM_FIELDS, Biomes.MOUNTAINS))
    val kit_chaos = runeKits.add(RuneItemKit("chaos", 35, 8.5, 0xE0851F, Biomes.DARK_FOREST))
    val kit_nature = runeKits.add(RuneItemKit("nature", 44, 9.0, 0x3FA83A, Biomes.JUNGLE))
    val kit_law = runeKits.add(RuneItemKit("law", 54, 9.5, 0x2B3FD9, Biomes.SNOWY_TAIGA, Biomes.MOUNTAINS))
    val kit_death = runeKits.add(RuneItemKit("death", 65, 10.0, 0x1A1A1A, Biomes.SWAMP, Biomes.BADLANDS))
    val kit_blood = runeKits.add(RuneItemKit("blood", 77, 10.5, 0x9C0F0F, Biomes.BADLANDS, Biomes.DARK_FOREST))
    val kit_soul = runeKits.add(RuneItemKit("soul", 90, 11.0, 0x6A3FA8, Biomes.DEEP_OCEAN, Biomes.SNOWY_TUNDRA))
    val kit_infinity = runeKits.add(RuneItemKit("infinity", 99, 12.0, 0xB84AD9, Biomes.MUSHROOM_FIELDS))

    /**
     * Each gem takes the rune of an earlier rune kit, which is why the rune kits sit above.
     * Reading kit_air before it is set would give null and throw.
     */
    val kit_opal = gemKits.add(GemItemKit("opal", 1.0, 0xE6D8CF, kit_air.rune))
    val kit_jade = gemKits.add(GemItemKit("jade", 1.5, 0x3FAE5A, kit_earth.rune))
    val kit_topaz = gemKits.add(GemItemKit("topaz", 2.0, 0xC9463D, kit_fire.rune))
    val kit_sapphire = gemKits.add(GemItemKit("sapphire", 2.5, 0x2A44C9, kit_water.rune))
    val kit_emerald = gemKits.add(GemItemKit("emerald", 3.0, 0x2EB84F, kit_air.rune))
    val kit_ruby = gemKits.add(GemItemKit("ruby", 3.5, 0xC21A2E, kit_fire.rune))
    val kit_diamond = gemKits.add(GemItemKit("diamond", 4.0, 0xD8F2F2, kit_earth.rune))
    val kit_dragonstone = gemKits.add(GemItemKit("dragonstone", 5.0, 0x9E3FC9, kit_water.rune))
    val kit_onyx = gemKits.add(GemItemKit("onyx", 6.0, 0x262626, kit_earth.rune))

    val kit_common = leatherKits.add(LeatherItemKit("common", 1.0, 0x8B6A47))
    val kit_woodland = leatherKits.add(LeatherItemKit("woodland", 2.0, 0x5E4B2E))
    val kit_desert = leatherKits.add(LeatherItemKit("desert", 3.0, 0xC9A66B))
    val kit_polar = leatherKits.add(LeatherItemKit("polar", 4.0, 0xE8EEF2))
    val kit_razorback = leatherKits.add(LeatherItemKit("razorback", 5.0, 0x6B2E2E))
    val kit_sabretooth = leatherKits.add(LeatherItemKit("sabretooth", 6.0, 0xD9C27A))

    /**
     * Common wood uses the vanilla WOOD material, and every other wood falls back to the default
     * material_hard_wood. Only magic and elder pass a non-zero light value, 7 and 9.
     */
    val kit_wood_common = woodKits.add(wood("common", 1.0, 0x9C7A4C, 0, 0x48B518, block_compost_normal, Material.WOOD))
    val kit_oak = woodKits.add(wood("oak", 1.5, 0xB08A55, 0, 0x3F9E1A, block_compost_super))
    val kit_willow = woodKits.add(wood("willow", 2.0, 0x8C8A4A, 0, 0x6BAF3A, block_compost_swift))
    val kit_teak = woodKits.add(wood("teak", 2.5, 0x7A5230, 0, 0x4E8F2A, block_compost_potent))
    val kit_maple = woodKits.add(wood("maple", 3.0, 0xC98B4A, 0, 0xC9541F, block_compost_rapid))
    val kit_mahogany = woodKits.add(wood("mahogany", 3.5, 0x6B2E1F, 0, 0x2E7A2A, block_compost_immune))
    val kit_yew = woodKits.add(wood("yew", 4.0, 0x5E3A1F, 0, 0x1F5E2E, block_compost_mega))
    val kit_magic = woodKits.add(wood("magic", 5.0, 0x3FA6C6, 7, 0x6AD9E0, block_compost_ultra))
    val kit_elder = woodKits.add(wood("elder", 6.0, 0x4A2E5E, 9, 0xB84AD9, block_compost_ultra))

    val kit_guam = herbKits.add(HerbItemKit("guam", 1.0, 0x5FA82E))
    val kit_marrentill = herbKits.add(HerbItemKit("marrentill", 1.5, 0x7FB83A))
    val kit_tarromin = herbKits.add(HerbItemKit("tarromin", 2.0, 0x9EB83A))
    val kit_harralander = herbKits.add(HerbItemKit("harralander", 2.5, 0x6B9E2E))
    val kit_ranarr = herbKits.add(HerbItemKit("ranarr", 3.0, 0x3A8C2E))
    val kit_toadflax = herbKits.add(HerbItemKit("toadflax", 3.5, 0x8CA83A))
    val kit_irit = herbKits.add(HerbItemKit("irit", 4.0, 0xB8C94A))
    val kit_avantoe = herbKits.add(HerbItemKit("avantoe", 4.5, 0x4AA85E))
    val kit_kwuarm = herbKits.add(HerbItemKit("kwuarm", 5.0, 0x2E6B2E))
    val kit_snapdragon = herbKits.add(HerbItemKit("snapdragon", 5.5, 0x5ED95E))
    val kit_cadantine = herbKits.add(HerbItemKit("cadantine", 6.0, 0x4A7A3A))
    val kit_lantadyme = herbKits.add(HerbItemKit("lantadyme", 6.5, 0x3A9E6B))
    val kit_dwarf_weed = herbKits.add(HerbItemKit("dwarf_weed", 7.0, 0x2E8C4A))
    val kit_torstol = herbKits.add(HerbItemKit("torstol", 8.0, 0x9EC94A))

    val kit_onion = cropKits.add(CropItemKit("onion", 1.0, 0xD9C28C, 3, 6))
    val kit_cabbage = cropKits.add(CropItemKit("cabbage", 1.5, 0x7FC94A, 3, 6))
    val kit_flax = cropKits.add(CropItemKit("flax", 2.0, 0x6A8CD9, 3, 6))
    val kit_tomato = cropKits.add(CropItemKit("tomato", 2.5, 0xD93A2E, 3, 6))
    val kit_sweetcorn = cropKits.add(CropItemKit("sweetcorn", 3.0, 0xF2D94A, 3, 6))
    val kit_limpwurt = cropKits.add(CropItemKit("limpwurt", 3.5, 0xE0A83A, 2, 4))
    val kit_snapegrass = cropKits.add(CropItemKit("snapegrass", 4.5, 0x8CD9A8, 2, 4))

    val kit_redberry = berryKits.add(BerryItemKit("redberry", 1.0, 0xC91F2E, 0x3F8C2E))
    val kit_raspberry = berryKits.add(BerryItemKit("raspberry", 1.25, 0xD93A6B, 0x3F8C2E))
    val kit_cadavaberry = berryKits.add(BerryItemKit("cadavaberry", 1.5, 0x6B2E8C, 0x2E6B2E))
    val kit_dwellberry = berryKits.add(BerryItemKit("dwellberry", 2.0, 0x3A4AC9, 0x2E6B2E))
    val kit_blueberry = berryKits.add(BerryItemKit("blueberry", 2.5, 0x3A5ED9, 0x3F8C2E))
    val kit_jangerberry = berryKits.add(BerryItemKit("jangerberry", 3.0, 0x6BC93A, 0x2E6B2E))
    val kit_blackberry = berryKits.add(BerryItemKit("blackberry", 3.5, 0x2E1F3A, 0x2E6B2E))
    val kit_whiteberry = berryKits.add(BerryItemKit("whiteberry", 4.0, 0xF2F2E6, 0x3F8C2E))
    val kit_poisonivy = berryKits.add(BerryItemKit("poisonivy", 5.0, 0x4A2E6B, 0x1F4A1F))

    val kit_apple = fruitKits.add(FruitItemKit("apple", 1.0, 0xD92E2E, 0x48B518, false))
    val kit_cherry = fruitKits.add(FruitItemKit("cherry", 1.5, 0xB81F3A, 0x48B518, false))
    val kit_banana = fruitKits.add(FruitItemKit("banana", 2.0, 0xF2D93A, 0x3FAE2E, true))
    val kit_orange = fruitKits.add(FruitItemKit("orange", 2.5, 0xF28C1F, 0x3F9E1A, false))
    val kit_curry = fruitKits.add(FruitItemKit("curry", 3.0, 0x6B8C2E, 0x2E7A2A, true))
    val kit_pineapple = fruitKits.add(FruitItemKit("pineapple", 3.5, 0xE0C24A, 0x3FAE2E, true))
    val kit_papaya = fruitKits.add(FruitItemKit("papaya", 4.0, 0xF29E3A, 0x2E7A2A, true))
    val kit_coconut = fruitKits.add(FruitItemKit("coconut", 5.0, 0x6B4A2E, 0x2E7A2A, true))

    /**
     * This must be declared before the fish kits. fish() reads OCEANS while those kits initialise,
     * so any kit built above this line would receive null instead of the pair.
     */
    private val OCEANS = "location.rsmc.oceans" to arrayOf(Biomes.OCEAN, Biomes.DEEP_OCEAN, Biomes.WARM_OCEAN, Biomes.LUKEWARM_OCEAN,
        Biomes.COLD_OCEAN, Biomes.FROZEN_OCEAN, Biomes.DEEP_WARM_OCEAN, Biomes.DEEP_LUKEWARM_OCEAN, Biomes.DEEP_COLD_OCEAN,
        Biomes.DEEP_FROZEN_OCEAN)

    /**
     * fish() both adds each kit to fishKits and returns it, so these properties hold the same
     * objects that the collection iterates. Their tools are the fishing items declared above.
     */
    val kit_shrimp = fish("shrimp", 1, 10.0, 0xE0846B, item_fishing_small_net, false, 3f)
    val kit_sardine = fish("sardine", 5, 20.0, 0x8CA0B8, item_fishing_bait_rod, false, 4f)
    val kit_herring = fish("herring", 10, 30.0, 0x9EB0C2, item_fishing_bait_rod, false, 5f)
    val kit_anchovies = fish("anchovies", 15, 40.0, 0x6B7A8C, item_fishing_small_net, false, 3f)
    val kit_trout = fish("trout", 20, 50.0, 0xB88C6B, item_fishing_lure_rod, true, 7f)
    val kit_pike = fish("pike", 25, 60.0, 0x6B8C4A, item_fishing_bait_rod, true, 8f)
    val kit_salmon = fish("salmon", 30, 70.0, 0xD9846B, item_fishing_lure_rod, true, 9f)
    val kit_tuna = fish("tuna", 35, 80.0, 0x4A5E8C, item_fishing_harpoon, false, 10f)
    val kit_lobster = fish("lobster", 40, 90.0, 0xC93A1F, item_fishing_cage, false, 12f)
    val kit_swordfish = fish("swordfish", 50, 100.0, 0x8C9EC9, item_fishing_harpoon, false, 14f)
    val kit_monkfish = fish("monkfish", 62, 120.0, 0x8C7A5E, item_fishing_big_net, false, 16f)
    val kit_shark = fish("shark", 76, 110.0, 0x5E6B7A, item_fishing_harpoon, false, 20f)

    /**
     * Calling into the object first initialises every property above, so every pre call has run
     * before registerQueued handles the event.
     */
    @SubscribeEvent
    fun onRegisterBlocks(event: RegistryEvent.Register<Block>) = registerQueued(event)

    /**
     * This uses the same delegation for items. Forge fires the block registry event before the
     * item one.
     */
    @SubscribeEvent
    fun onRegisterItems(event: RegistryEvent.Register<Item>) = registerQueued(event)

    /** Every kit's guides, stats and requirements; the staffs' combat stats; the feather values as a value mapper. */
    fun postInit() {
        // This goes through getKitSystems, so the private fish kits get their postInit too. Kits
        // are finished system by system, in the order of that list.
        getKitSystems().forEach { system -> system.forEach(ItemKit::postInit) }
        item_staff.addItemStats(StaffItemStats)
        item_staff.addEquipmentDetails(StaffEquipmentDetails)
        // Both staffs get identical StaticWeaponDetails, built from false and STAFF_ATTACK_TIME.
        item_staff.addWeaponDetails(StaticWeaponDetails(false, STAFF_ATTACK_TIME))
        item_elemental_staff.addItemStats(ElementalStaffItemStats)
        item_elemental_staff.addEquipmentDetails(ElementalStaffEquipmentDetails)
        item_elemental_staff.addWeaponDetails(StaticWeaponDetails(false, STAFF_ATTACK_TIME))
        ItemValueMappers.addMapper(FeatherValueMapper)
    }

    /**
     * This lists all eleven kit collections, fish included. A new KitSystem must be added here, or
     * postInit will skip its kits.
     */
    fun getKitSystems(): Iterable<Iterable<ItemKit>> =
        listOf(metalKits, gemKits, leatherKits, woodKits, herbKits, runeKits, oreKits, fishKits, cropKits, berryKits, fruitKits)

    /**
     * This returns the collection itself, typed only as Iterable, so callers cannot reach add
     * without a cast.
     */
    fun getFishKits(): Iterable<FishItemKit> = fishKits

    /** The ocean biomes, with the translation key naming them. */
    fun getOceans(): Pair<String, Array<Biome>> = OCEANS

    /**
     * Returns null for any skill that was not in Skills.skills when the map was built.
     */
    fun getSkillCape(skill: SkillBase): Item? = skillCapes[skill]

    /** A guide entry for breaking [block], in "guide.<skill>.category.[category]". */
    fun addBreakGuide(block: Block, skill: SkillBase, level: Int, category: String) {
        // The block's item stack supplies the display name for both texts. For example, the
        // category "ores" files the entry under guide.<skill name>.category.ores.
        val stack = block.stack
        skill.skillGuide.addGuide(ItemGuide(level, stack,
            TranslationTextComponent("guide.break.notification", stack.displayName),
            TranslationTextComponent("guide.break.description", stack.displayName)
        ), "guide.${skill.name}.category.$category")
    }

    private fun item(name: String, group: ItemGroup): Item = Item(Item.Properties().group(group)).pre(name)

    private fun fishingTool(name: String) = ItemFishingBase(Item.Properties().group(ItemGroups.fishing).maxStackSize(1)).pre(name)

    private fun potion(doses: Int) =
        ItemPotion(Item.Properties().group(ItemGroups.herblore).maxStackSize(1), doses).pre("item_potion_$doses").tint(PotionColorHandler)

    private fun jewelry(name: String, slot: EquipmentSlot?) = ItemJewelry(Item.Properties().group(ItemGroups.crafting), slot).pre(name)

    private fun pouch(name: String, skill: SkillBase, check: (ItemStack) -> Boolean) =
        ItemPouch(Item.Properties().group(ItemGroups.crafting).maxStackSize(1), POUCH_SLOTS, SkillRequirements().require(skill, 0), check)
            .pre("item_pouch_$name")

    /**
     * The tree factory receives the kit and reads its log_gen and leaves through lambdas, so those
     * blocks are looked up each time a tree grows, not when the feature is made. Tree height is 4
     * plus the tier truncated to an integer: teak at 2.5 gives 6, and KitTreeFeature then grows a
     * trunk of 6 to 8 logs.
     */
    private fun wood(name: String, tier: Double, color: Int, light: Int, leavesColor: Int, compost: Block, material: Material = material_hard_wood) =
        WoodItemKit(name, tier, color, light, leavesColor, compost, { notify, kit -> KitTreeFeature(notify, { kit.log_gen }, { kit.leaves }, 4 + tier.toInt()) },
            material = material)

    /**
     * Every fish kit gets water as its block and the same ocean list, with the freshwater flag
     * passed alongside.
     */
    private fun fish(name: String, level: Int, exp: Double, color: Int, tool: Item, freshwater: Boolean, heal: Float) =
        fishKits.add(FishItemKit(name, level, exp, color, tool, Blocks.WATER, OCEANS, freshwater, heal))

    /**
     * All three property builders share 10000 blast resistance. Only the stone one takes a
     * hardness argument, which lets the bank pass -1.
     */
    private fun stoneProps(hardness: Float) = Block.Properties.create(Material.ROCK).hardnessAndResistance(hardness, 10000f)
        .sound(SoundType.STONE).harvestTool(ToolType.PICKAXE)

    private fun metalProps() = Block.Properties.create(Material.IRON).hardnessAndResistance(5f, 10000f)
        .sound(SoundType.ANVIL).harvestTool(ToolType.PICKAXE)

    private fun woodProps() = Block.Properties.create(Material.WOOD).hardnessAndResistance(2.5f, 10000f)
        .sound(SoundType.WOOD).harvestTool(ToolType.AXE)

    /**
     * As const vals, these hold their values from the start, so the pouches and postInit can read
     * them even though they are declared below.
     */
    private const val POUCH_SLOTS = 9
    /**
     * Both staffs' weapon details in postInit use this value.
     */
    private const val STAFF_ATTACK_TIME = 3000L
}

/** A crafting tool (knife, chisel) that recipes use but do not use up. */
private class CraftingTool(properties: Properties) : Item(properties), SpecialContainerItem
