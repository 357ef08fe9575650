package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.client.world.ClientWorld
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.fml.host.ForgeHost
import net.minecraftforge.fml.network.simple.SimpleChannel
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Direction
import net.minecraft.util.IItemProvider
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.Vec3d
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.world.BlockEvent
import java.util.UUID

/** The game as the tests play it: RSMC started once through the host, a server world, and players joined to it. */
object Game {
    /**
     * The host starts once, on first use of Game, and every test shares this server and client
     * world.
     */
    val mod: Any = ForgeHost.start()!!
    val server = MinecraftServer()
    val world: ServerWorld get() = server.getWorld(DimensionType.OVERWORLD)
    val clientWorld = ClientWorld()

    /** A new player on the server, standing at [pos]; with [client] it is also this process's client player. */
    fun player(pos: BlockPos = BlockPos(0, 64, 0), client: Boolean = true): ServerPlayerEntity {
        // A fresh random UUID per call, so each player has its own saved-data key.
        val profile = GameProfile(UUID.randomUUID(), "player")
        val player = ServerPlayerEntity(server, world, profile)
        // Centres the player on the block: pos (0, 64, 0) stands at (0.5, 64, 0.5).
        player.setPosition(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5)
        server.playerList.addPlayer(player)
        world.addEntity(player)
        if (client) {
            // Each client player replaces the previous one as the client's player.
            SimpleChannel.clientPlayer = player
            Minecraft.getInstance().world = clientWorld
            // The client copy takes the server player's id, so messages naming that id reach it.
            Minecraft.getInstance().setPlayer(ClientPlayerEntity(clientWorld, profile).apply { entityId = player.entityId; clientWorld.addEntity(this) })
        }
        return player
    }

    /** Sets the block at [pos] in the server's world and, as the server sends it, in the client's. */
    fun place(pos: BlockPos, state: net.minecraft.block.BlockState) = listOf(world, clientWorld).forEach { it.setBlockState(pos, state) }

    /** Adds the entity [make] gives to the server's world and, as the spawn packet does, a copy of the same id to the client's. */
    fun <T : net.minecraft.entity.Entity> spawn(make: (net.minecraft.world.World) -> T): T = make(world).also { e ->
        clientWorld.addEntity(make(clientWorld).apply { entityId = e.entityId })
        // make runs once per world, so it must build a new entity on each call.
        world.addEntity(e)
    }

    /** Breaks the block at [pos] as the server does: BreakEvent, then unless cancelled removal and harvestBlock; false if cancelled. */
    fun breakBlock(player: PlayerEntity, pos: BlockPos): Boolean {
        // State and tile entity are read before the event and the removal, which would clear them.
        val state = world.getBlockState(pos)
        val te = world.getTileEntity(pos)
        // post returns true when a listener cancelled the break. Then nothing is removed or
        // dropped.
        if (MinecraftForge.EVENT_BUS.post(BlockEvent.BreakEvent(world, pos, state, player))) return false
        world.removeBlock(pos, false)
        // A copy of the held item, so harvestBlock works on a stack other than the player's.
        state.block.harvestBlock(world, player, pos, state, te, player.heldItemMainhand.copy())
        return true
    }

    /** How many of [item] the player has in the main inventory. */
    fun count(player: PlayerEntity, item: IItemProvider) = player.inventory.mainInventory.filter { it.item == item.asItem() }.sumBy { it.count }

    /** A click on the top face of the block at [pos]. */
    fun hit(pos: BlockPos) = BlockRayTraceResult(Vec3d.ZERO, Direction.UP, pos, false)

    /** Loads a plugin as the start does: [files] written into ./rsmc/plugins/dev/[name], packed, the zips loaded; the files removed after. */
    fun plugin(name: String, files: Map<String, String>) {
        val dev = java.io.File("./rsmc/plugins/dev/$name")
        files.forEach { (path, text) -> java.io.File(dev, path).apply { parentFile.mkdirs() }.writeText(text) }
        // The files are removed even if loading throws. File.delete only removes the dev and
        // plugins folders when they are empty.
        try { com.teltavel.rsmc.plugins.RSMCPluginPackager.load(); com.teltavel.rsmc.plugins.RSMCPluginLoader.load() }
        finally { dev.deleteRecursively(); java.io.File("./rsmc/plugins/$name.zip").delete(); dev.parentFile.run { delete(); parentFile.delete() } }
    }

    /** Presses and releases [key] on the client, as the game's input does. */
    fun press(key: Int) {
        // The key is held, counted as a press and posted as a GLFW press, then released so it is
        // not left down for later tests.
        net.minecraft.client.settings.KeyBinding.setKeyBindState(key, true)
        net.minecraft.client.settings.KeyBinding.onTick(key)
        MinecraftForge.EVENT_BUS.post(net.minecraftforge.client.event.InputEvent.KeyInputEvent(key, 0, org.lwjgl.glfw.GLFW.GLFW_PRESS, 0))
        net.minecraft.client.settings.KeyBinding.setKeyBindState(key, false)
    }

    /** The player's total XP in [skill]. */
    fun xp(player: PlayerEntity, skill: com.teltavel.rsmc.skill.SkillBase) = com.teltavel.rsmc.data.getRsmc(player).skills.getSkill(skill).totalExperience
}
