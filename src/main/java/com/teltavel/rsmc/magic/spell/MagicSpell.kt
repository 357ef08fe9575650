package com.teltavel.rsmc.magic.spell

import com.google.common.hash.Hashing
import com.teltavel.rsmc.client.Base64Texture
import com.teltavel.rsmc.particle.doRSMCParticles
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.SpellGuide
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.texture.ITextureObject
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundCategory
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistries
import java.util.Random
import kotlin.math.floor

class MagicSpell (
    val name: String,
    val description: List<String>,
    val spellBookName: String,
    val globalDelay: Long,
    val spellDelay: Long,
    val size: Double,
    val requirements: SkillRequirements,
    val runes: List<ItemStack>,
    val projectileData: SpellProjectileData?,
    private val sound: SpellSoundData?,
    private val iconString: String?,
    private val colorsList: List<WeightedObject<Triple<Double, Double, Double>>>,
    private val spellScripts: List<SpellScript>
) : PluginObject {

    private val guide = SpellGuide(this)

    /**
     * The texture is built on first access, not when the spell is constructed.
     */
    val spellIcon: ResourceLocation by lazy {
        val defIcon = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAAadEVYdFNvZnR3YXJlAFBhaW50Lk5FVCB2My41LjEwMPRyoQAAAF5JREFUOE+lzlsKwCAMRFH3v+k0UxiY6lgf+TiBXo20RUSJjSdsBJwoPVM+5nT0Do0hZ7/gGn0+3pDTXpz1PsyUHuDy1QN/yzAEtVoGG2m1DDaesJHKf1B+YIeN+6I9KHbYRAPfHxYAAAAASUVORK5CYII="
        loadTexture(iconString ?: defIcon)
    }

    override fun onAdded() {
        Skills.MAGIC.skillGuide.addGuide(guide, spellBookName)
    }

    override fun onRemoved() {
        Skills.MAGIC.skillGuide.removeGuide(guide, spellBookName)
        spellScripts.forEach(SpellScript::cleanup)
    }

    // Textures are registered under the SHA-1 of the image data, so identical images share one texture
    private fun loadTexture(imageString: String): ResourceLocation {
        val textureManager = Minecraft.func_71410_x().field_71446_o
        val resourceLocation = ResourceLocation("rsmc", "spells/${Hashing.sha1().hashUnencodedChars(imageString)}")
        val texture: ITextureObject? = textureManager.func_110581_b(resourceLocation)
        if (texture != null)
            return resourceLocation
        textureManager.func_110579_a(resourceLocation, Base64Texture(imageString, resourceLocation))
        return resourceLocation
    }

    fun tryPlaySound(world: World, posX: Double, posY: Double, posZ: Double, rand: Random) {
        sound?.run {
            // If the sound id is not registered, nothing plays.
            val soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(this.sound) ?: return
            world.func_184134_a(posX, posY, posZ, soundEvent, SoundCategory.MASTER, this.volume, this.getPitch(rand), false)
        }
    }

    fun doParticleEffect(world: World, x: Double, y: Double, z: Double) {
        if (colorsList.isEmpty())
            return
        val range = 16.0 * size
        // The count is floor(16 × size) with a minimum of 1. For example, size 0.5 gives 8 and
        // size 0.05 gives 1.
        val num = floor(range).toInt().coerceAtLeast(1)
        // Each offset lies in the range ±size/2 around the point.
        doRSMCParticles(colorsList, num, world, x, y, z, { size * (world.field_73012_v.nextDouble() - 0.5) })
    }

    /**
     * all stops at the first script that returns false, so later scripts are not asked. With no
     * scripts, the spell may be cast.
     */
    fun shouldSpellBeCast(caster: EntityWrapper, world: WorldWrapper) = spellScripts.all { it.shouldSpellBeCast(caster, world) }
    /**
     * Every script's onSpellCast runs because map finishes before all checks. The result is true
     * only if every script returns true, and true when there are no scripts.
     */
    fun onSpellCast(caster: EntityWrapper, world: WorldWrapper) = spellScripts.map { it.onSpellCast(caster, world) }.all { it }
    fun onProjectileUpdate(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) = spellScripts.forEach { it.onProjectileUpdate(caster, spell, world) }
    fun onSpellExpired(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) = spellScripts.forEach { it.onSpellExpired(caster, spell, world) }
    /**
     * Every script runs before the results are combined, so one false does not skip the rest.
     */
    fun onImpactBlock(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int) = spellScripts.map { it.onImpactBlock(caster, spell, world, x, y, z) }.all { it }
    /**
     * The largest value any script returns wins. With no scripts the result is 0f.
     */
    fun onCombatEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper) = spellScripts.map { it.onCombatEntity(caster, spell, target, world) }.maxOrNull() ?: 0f
    fun onCombatEntityPost(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper, amount: Float) = spellScripts.forEach { it.onCombatEntityPost(caster, spell, target, world, amount) }
    fun onImpactEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper) = spellScripts.map { it.onImpactEntity(caster, spell, target, world) }.all { it }
}
