/*
 * Defines every skill kind as a constant with a unique name and a pair of ARGB colours, and builds
 * firework rocket stacks. Each constant calls skill(), which makes the SkillBase and records it in
 * byName. The ordered skills list and the name lookup both come from that map. Asking for an
 * unknown name throws instead of returning null.
 */
package com.teltavel.rsmc.skill

import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT

object Skills {
    /**
     * Declared before the constants so skill() can register into it while the object initializes.
     * The skills list copies its values once, after every constant above, so a constant placed
     * below that copy would be registered but left out of the list.
     */
    private val byName = LinkedHashMap<String, SkillBase>()

    val ATTACK = skill("attack", 0xF0801818, 0xFFE05050)
    val STRENGTH = skill("strength", 0xF0186018, 0xFF50C050)
    val DEFENCE = skill("defence", 0xF0404870, 0xFF9098D0)
    val CONSTITUTION = skill("constitution", 0xF0702020, 0xFFF0A0A0)
    val RANGED = skill("ranged", 0xF0305818, 0xFF90C860)
    val SIGHT = skill("sight", 0xF0206060, 0xFF60D0D0)
    val EVASION = skill("evasion", 0xF0506020, 0xFFC0D070)
    val MAGIC = skill("magic", 0xF0202080, 0xFF6070F0)
    val WILL = skill("will", 0xF0502070, 0xFFB070E0)
    val WARDING = skill("warding", 0xF0304060, 0xFF80B0E0)
    val PRAYER = skill("prayer", 0xF0707070, 0xFFF0F0D0)
    val SUMMONING = skill("summoning", 0xF0184848, 0xFF40C0B0)
    val AGILITY = skill("agility", 0xF0202050, 0xFF7070C0)
    val CONSTRUCTION = skill("construction", 0xF0604828, 0xFFD0A870)
    val COOKING = skill("cooking", 0xF0501850, 0xFFC060C0)
    val CRAFTING = skill("crafting", 0xF0604020, 0xFFC09060)
    val FARMING = skill("farming", 0xF0205020, 0xFF70B040)
    val FIREMAKING = skill("firemaking", 0xF0803008, 0xFFF0A020)
    val FISHING = skill("fishing", 0xF0205070, 0xFF70B0E0)
    val FLETCHING = skill("fletching", 0xF0204040, 0xFF60A0A0)
    val HERBLORE = skill("herblore", 0xF0105010, 0xFF40E040)
    val HUNTER = skill("hunter", 0xF0504030, 0xFFB09070)
    val MINING = skill("mining", 0xF0383838, 0xFFA0A0A0)
    val RUNECRAFTING = skill("runecrafting", 0xF0505030, 0xFFE0E0A0)
    val SLAYER = skill("slayer", 0xF0400808, 0xFF505050)
    val SMITHING = skill("smithing", 0xF0404040, 0xFFC0C0B0)
    val THIEVING = skill("thieving", 0xF0401840, 0xFFA050A0)
    val WOODCUTTING = skill("woodcutting", 0xF0403010, 0xFF90A040)

    /** Every skill, in declaration order. */
    val skills: List<SkillBase> = byName.values.toList()

    /**
     * The colours are Long literals because values with the top bit set exceed Int range. toInt
     * keeps the low 32 bits, so each becomes the same ARGB pattern as an Int. A repeated name
     * would replace the earlier entry in byName.
     */
    private fun skill(name: String, primary: Long, secondary: Long) =
        SkillBase(name, primary.toInt() to secondary.toInt()).also { byName[name] = it }

    operator fun get(name: String): SkillBase = byName[name] ?: throw IllegalArgumentException("unknown skill $name")

    /**
     * A firework rocket stack: [flight] duration, [explosions] explosions of shape [type] (0-4) in [colors].
     */
    fun makeFirework(flicker: Int, flight: Byte, explosions: Int, type: Int, colors: IntArray): ItemStack {
        val stack = ItemStack(Items.FIREWORK_ROCKET)
        // Creates the "Fireworks" compound in the stack's tag if it is missing.
        val fireworks = stack.getOrCreateChildTag("Fireworks")
        fireworks.putByte("Flight", flight)
        val list = ListNBT()
        // Every explosion gets the same shape, flicker and colours, and an explosions value of 0
        // leaves the list empty.
        repeat(explosions) {
            list.add(CompoundNBT().apply {
                putByte("Type", type.toByte())
                putBoolean("Flicker", flicker != 0)
                putIntArray("Colors", colors)
            })
        }
        fireworks.put("Explosions", list)
        return stack
    }
}
