package com.teltavel.rsmc.library.kit

import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraftforge.common.ToolType

private val METAL_PROPERTIES = Block.Properties
    .func_200945_a(Material.field_151573_f)
    .func_200947_a(SoundType.field_185852_e)
    .func_200948_a(4f, 10000f)
    .harvestLevel(2)
    .harvestTool(ToolType.PICKAXE)
