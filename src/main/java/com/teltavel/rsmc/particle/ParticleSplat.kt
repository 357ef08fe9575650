/*
 * Shows a number floating in the world as a particle. Factory builds a ParticleSplat from a
 * ParticleSplatData, and the sign of its amount fixes the text colour once, in init. Each frame,
 * func_180434_a draws the amount as text at the position interpolated between ticks, turned by the
 * player's yaw and pitch. Each tick, func_189213_a advances a counter and calls func_187112_i at
 * the limit of 12.
 */
package com.teltavel.rsmc.particle

import com.teltavel.rsmc.Colors
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.particle.IParticleFactory
import net.minecraft.client.particle.IParticleRenderType
import net.minecraft.client.particle.Particle
import net.minecraft.client.particle.SpriteTexturedParticle
import net.minecraft.client.renderer.ActiveRenderInfo
import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

@OnlyIn(Dist.CLIENT)
class ParticleSplat constructor(
    world: World,
    x: Double, y: Double, z: Double,
    vx: Double, vy: Double, vz: Double,
    val amount: Int
) : SpriteTexturedParticle(world, x, y, z, vx, vy, vz) {

    @OnlyIn(Dist.CLIENT)
    object Factory : IParticleFactory<ParticleSplatData> {
        /**
         * Called by MC to actually create the particles
         */
        override fun func_199234_a(
            typeIn: ParticleSplatData,
            worldIn: World,
            x: Double, y: Double, z: Double,
            xSpeed: Double, ySpeed: Double, zSpeed: Double
        ): Particle = ParticleSplat(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, typeIn.amount)
    }

    private val color: Int

    init {
        // The sign of amount picks the colour: -3 gives COLOR_BLOOD, 7 gives COLOR_NATURE and 0
        // gives COLOR_BODY.
        color = when {
            amount < 0 -> {
                Colors.COLOR_BLOOD
            }
            amount > 0 -> {
                Colors.COLOR_NATURE
            }
            else -> {
                Colors.COLOR_BODY
            }
        }
        field_70545_g = 0F
        func_187115_a(3F, 3F)
        // With this limit, func_189213_a calls func_187112_i on its twelfth call, because the
        // counter is raised before the >= check.
        field_70547_e = 12
    }

    /**
     * Draws the amount as text facing the player instead of a textured quad.
     */
    override fun func_180434_a(
        buffer: BufferBuilder,
        info: ActiveRenderInfo,
        partialTicks: Float,
        rotationX: Float, rotationZ: Float,
        rotationYZ: Float, rotationXY: Float, rotationXZ: Float
    ) {
        val player = Minecraft.func_71410_x().field_71439_g
        val rotationYaw = -player.field_70177_z

        val rotationPitch = player.field_70125_A

        // Blends the previous and current tick positions, then subtracts the camera offset. For
        // example, previous 10, current 11 and partialTicks 0.25 give 10.25 before the offset.
        val posX = this.field_187123_c + (this.field_187126_f - this.field_187123_c) * partialTicks - Particle.field_70556_an
        val posY = this.field_187124_d + (this.field_187127_g - this.field_187124_d) * partialTicks - Particle.field_70554_ao
        val posZ = this.field_187125_e + (this.field_187128_h - this.field_187125_e) * partialTicks - Particle.field_70555_ap

        GlStateManager.pushMatrix()

        GlStateManager.translated(posX, posY - 0.5, posZ)
        GlStateManager.rotatef(rotationYaw, 0F, 1F, 0F)
        GlStateManager.rotatef(rotationPitch, 1F, 0F, 0F)
        // The negative factor mirrors all three axes and makes each font unit 0.05 of a world
        // unit.
        GlStateManager.scalef(-0.05F, -0.05F, -0.05F)
        GlStateManager.color4f(1F, 1F, 1F, 1F)

        val font = Minecraft.func_71410_x().field_71466_p
        GlStateManager.disableLighting()
        // Depth writing and testing stay off only while the text is drawn, so it shows through
        // blocks. The state is restored in reverse order, and the push/pop pair must stay
        // balanced.
        GlStateManager.depthMask(false)
        GlStateManager.disableDepthTest()
        font.func_211126_b(amount.toString(), 0F, 0F, color)
        GlStateManager.enableDepthTest()
        GlStateManager.depthMask(true)
        GlStateManager.enableLighting()

        GlStateManager.popMatrix()
    }

    override fun func_189213_a() {
        field_187123_c = field_187126_f
        field_187124_d = field_187127_g
        field_187125_e = field_187128_h

        ++field_70546_d

        if (field_70546_d >= field_70547_e) {
            func_187112_i()
        }

        field_190015_G = field_190014_F
        // Grows by 2π/5 per tick, passing 2π after five ticks. field_190015_G keeps the earlier
        // value, and both reset to 0 when field_187132_l is set.
        field_190014_F += (2 * Math.PI / 5).toFloat()

        if (field_187132_l) {
            field_190014_F = 0.0f
            field_190015_G = field_190014_F
        }
    }

    override fun func_217558_b(): IParticleRenderType = IParticleRenderType.field_217605_e
}
