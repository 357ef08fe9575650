/*
 * Carries the splat particle's amount in two forms. Over the network it travels as one Int,
 * through func_197553_a and func_197543_b. As text it is the registry key, a space and the number,
 * through func_197555_a and func_197544_b.
 */
package com.teltavel.rsmc.particle

import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.mojang.brigadier.StringReader
import net.minecraft.network.PacketBuffer
import net.minecraft.particles.IParticleData
import net.minecraft.particles.ParticleType
import net.minecraftforge.registries.ForgeRegistries

class ParticleSplatData(val amount: Int) : IParticleData {
    override fun func_197553_a(buffer: PacketBuffer) {
        buffer.writeInt(amount)
    }

    override fun func_197555_a(): String =
        "${ForgeRegistries.PARTICLE_TYPES.getKey(func_197554_b())} $amount"

    object Deserializer : IParticleData.IDeserializer<ParticleSplatData> {
        override fun func_197543_b(
            particleTypeIn: ParticleType<ParticleSplatData>,
            buffer: PacketBuffer
        ): ParticleSplatData =
            ParticleSplatData(buffer.readInt())

        override fun func_197544_b(
            particleTypeIn: ParticleType<ParticleSplatData>,
            reader: StringReader
        ): ParticleSplatData {
            // Consumes the space that follows the type key in the text form. A missing space or a
            // non-integer makes the Brigadier reader throw.
            reader.expect(' ')
            return ParticleSplatData(reader.readInt())
        }
    }

    override fun func_197554_b(): ParticleType<ParticleSplatData> = ParticleLibrary.splat
}
