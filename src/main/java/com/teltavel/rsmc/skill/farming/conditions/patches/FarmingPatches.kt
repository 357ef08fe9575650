/*
 * Named patch shapes per crop kind. Fruit and tree use equal but separate 9 by 9 patches.
 */
package com.teltavel.rsmc.skill.farming.conditions.patches

object FarmingPatches {
    val crop = CropPatch
    val herb = BorderedPatch(2)
    val bush = BorderedPatch(3)
    val fruit = BorderedPatch(4)
    val tree = BorderedPatch(4)
}
