/*
 * Advances a plant's growth and health once every UPDATE_INTERVAL server ticks, using the plant
 * data matched to its block and any booster at its position. Health changes go through setHealth,
 * which syncs and then messages the owner and each watcher currently found in the world. Growth
 * steps also sync. Owner, growth, health and watchers are saved as NBT.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.skill.farming.boosters.PlantBoosters
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.skill.farming.health.PlantHealth
import com.teltavel.rsmc.skill.farming.health.PlantHealths
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.nbt.StringNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import java.util.UUID
import kotlin.math.min

/**
 * A growing plant in a farming patch. Only its owner may tend or harvest it; it grows while its patch and environment suit it,
 * faster and healthier with compost below, and may fall diseased and die. The owner and subscribed players hear of each change.
 */
class TileEntityFarming : SyncedTileEntity(TileEntityLibrary.tile_entity_farming), ITickableTileEntity {
    var owner: UUID? = null
    private var growth = 0.0
    private var health: PlantHealth = PlantHealths.healthy
    /**
     * Player ids subscribed through updateWatchingPlayer; because this is a set, subscribing twice
     * still means one message per change.
     */
    private val watchers = HashSet<UUID>()
    /**
     * Not saved, so the update rhythm restarts after a reload.
     */
    private var ticks = 0

    val isHealthy get() = health === PlantHealths.healthy
    val isDiseased get() = health === PlantHealths.diseased
    val isDead get() = health === PlantHealths.dead
    val isFinishedGrowing get() = growth >= 1.0 && !isDead
    val percentComplete get() = growth

    fun setOwner(player: PlayerEntity) {
        owner = player.uniqueID
        sync()
    }

    fun isOwner(player: PlayerEntity) = player.uniqueID == owner

    /** Subscribes [player] to this plant's health news and tells them how it is now. */
    fun updateWatchingPlayer(world: World, player: PlayerEntity) {
        if (world.isRemote) return
        watchers += player.uniqueID
        markDirty()
        player.sendMessage(TranslationTextComponent("info.plant.subscriber_${health.name}"))
    }

    override fun tick() {
        val world = world ?: return
        // Work happens only on every UPDATE_INTERVAL-th server tick: with 20, that is ticks 20,
        // 40, 60 and so on.
        if (world.isRemote || ++ticks % UPDATE_INTERVAL != 0) return
        val data = PlantDatas.findMatchingPlant(blockState.block) ?: return
        if (isDead || growth >= 1.0) return
        // Unsuitable surroundings set health to conditions and stop growth. Once the surroundings
        // suit again, a plant in conditions returns to healthy before the steps below run.
        if (!data.canGrowHere(world, pos)) return setHealth(world, PlantHealths.conditions)
        if (health === PlantHealths.conditions) setHealth(world, PlantHealths.healthy)
        val booster = PlantBoosters.findMatchingBooster(world, pos)
        val rand = world.rand
        // A diseased plant does not grow. Each update it dies with chance 0.01, or else recovers
        // with chance 0.02, which is about 0.0198 overall.
        if (isDiseased) {
            if (rand.nextDouble() < DEATH_CHANCE) setHealth(world, PlantHealths.dead)
            else if (rand.nextDouble() < RECOVERY_CHANCE) setHealth(world, PlantHealths.healthy)
            return
        }
        // Disease chance per update is diseaseChance spread over growthTime and scaled by booster
        // quality: diseaseChance 0.1, growthTime 2000 and no booster give 0.1 × 20 / 2000 = 0.001.
        if (rand.nextDouble() < data.diseaseChance * UPDATE_INTERVAL / data.growthTime * (booster?.quality ?: 1.0)) return setHealth(world, PlantHealths.diseased)
        val growTime = data.growthTime * (booster?.growth ?: 1.0)
        // growthTime 2000 with booster growth 0.5 gives growTime 1000, so each update adds 0.02
        // and growth reaches the 1.0 cap after 50 updates, which is 1000 ticks.
        growth = min(1.0, growth + UPDATE_INTERVAL / growTime)
        sync()
    }

    private fun setHealth(world: World, newHealth: PlantHealth) {
        // Repeating the current health does nothing, so owner and watchers hear of each change
        // once.
        if (newHealth === health) return
        health = newHealth
        sync()
        owner?.let { world.getPlayerByUuid(it) }?.sendMessage(TranslationTextComponent("info.plant.owner_${health.name}"))
        for (id in watchers) world.getPlayerByUuid(id)?.sendMessage(TranslationTextComponent("info.plant.subscriber_${health.name}"))
    }

    override fun write(nbt: CompoundNBT): CompoundNBT {
        owner?.let { nbt.putString("owner", it.toString()) }
        nbt.putDouble("growth", growth)
        nbt.putString("health", health.name)
        nbt.put("watchers", ListNBT().also { list -> watchers.forEach { list.add(StringNBT(it.toString())) } })
        return super.write(nbt)
    }

    override fun read(nbt: CompoundNBT) {
        super.read(nbt)
        // Only a non-empty saved owner is parsed into a UUID.
        owner = nbt.getString("owner").takeIf { it.isNotEmpty() }?.let(UUID::fromString)
        growth = nbt.getDouble("growth")
        health = PlantHealths[nbt.getString("health")]
        watchers.clear()
        // Type 8 selects string tags, matching the StringNBT entries that write stores.
        nbt.getList("watchers", 8).forEach { watchers += UUID.fromString(it.string) }
    }

    companion object {
        private const val UPDATE_INTERVAL = 20
        private const val DEATH_CHANCE = 0.01
        private const val RECOVERY_CHANCE = 0.02
    }
}
