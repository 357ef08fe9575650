package com.teltavel.rsmc.client

import com.teltavel.rsmc.particle.ParticleSplatData
import net.minecraft.client.Minecraft
import net.minecraft.entity.Entity

object RenderHealthSplat {

    fun doSplat(healing: Int, entity: Entity) {
        val minecraft = Minecraft.func_71410_x()
        val isThePlayer = minecraft.field_71439_g === entity
        val thirdPerson = minecraft.field_71474_y.field_74320_O != 0
        // Returns without spawning when the entity is the client's own field_71439_g and
        // field_74320_O is 0.
        if (isThePlayer && !thirdPerson) return
        // Passes ParticleSplatData(healing) to the entity's field_70170_p, adding func_213302_cg()
        // to field_70163_u for the second coordinate and using zero for the last three arguments.
        entity.field_70170_p.func_195590_a(ParticleSplatData(healing), true, entity.field_70165_t, entity.field_70163_u + entity.func_213302_cg(), entity.field_70161_v, 0.0, 0.0, 0.0)
    }
}
