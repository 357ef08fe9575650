/*
 * Wires the mod's handler objects onto Forge's game event bus and the mod's own lifecycle bus when
 * the mod is constructed, then does the rest of its work in two setup callbacks. Common setup
 * finishes item and biome data and forces recipe and data objects to initialize. It then loads
 * plugins and writes a JSON dump of several registries and every found Event subclass to
 * ./rsmc/registries.json. Client setup registers client-side handlers, then uses reflection to
 * swap the armor, head and cape layers on both player renderers. It also swaps each mob renderer
 * for which a delegated class can be generated.
 */
package com.teltavel.rsmc

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.teltavel.rsmc.client.RendererModifier
import com.teltavel.rsmc.container.ContainerRegistry
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.eventhandler.AgilityEventHandler
import com.teltavel.rsmc.eventhandler.BlockEventHandler
import com.teltavel.rsmc.eventhandler.CharmHandler
import com.teltavel.rsmc.eventhandler.ClientEventHandler
import com.teltavel.rsmc.eventhandler.ClientGuiRenderHandler
import com.teltavel.rsmc.eventhandler.CombatEventHandler
import com.teltavel.rsmc.eventhandler.EntityEventHandler
import com.teltavel.rsmc.eventhandler.EntityRenderHandler
import com.teltavel.rsmc.eventhandler.KeyEventHandler
import com.teltavel.rsmc.eventhandler.MouseClickHandler
import com.teltavel.rsmc.eventhandler.PlayerEfficiencyHandler
import com.teltavel.rsmc.eventhandler.PlayerInteractHandler
import com.teltavel.rsmc.eventhandler.PlayerLoginHandler
import com.teltavel.rsmc.eventhandler.ServerEventHandler
import com.teltavel.rsmc.eventhandler.ToolTipEventHandler
import com.teltavel.rsmc.eventhandler.WorldEventHandler
import com.teltavel.rsmc.library.dimension.DimensionLibrary
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemColorEvents
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.model.ModelLibrary
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.RSMCPluginManager
import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipeManager
import com.teltavel.rsmc.recipe.charming.CharmRecipes
import com.teltavel.rsmc.recipe.combine.CombinationRecipeManager
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.recipe.smelter.SmeltingRecipeManager
import com.teltavel.rsmc.recipe.world.WorldRecipes
import com.teltavel.rsmc.skill.construction.Prefabs
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.skill.hunter.HunterTrapManager
import com.teltavel.rsmc.skill.prayer.Prayers

import java.io.File
import java.lang.reflect.Field

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.entity.LivingRenderer
import net.minecraft.client.renderer.entity.MobRenderer
import net.minecraft.client.renderer.entity.PlayerRenderer
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer
import net.minecraft.client.renderer.entity.layers.CapeLayer
import net.minecraft.client.renderer.entity.layers.HeadLayer
import net.minecraft.client.renderer.entity.layers.LayerRenderer
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry
import net.minecraftforge.registries.IForgeRegistryEntry

import org.reflections.Reflections

/**
 * Forge builds one instance of this class when it loads the mod with this id, so the init block is
 * the mod's entry point.
 */
@Mod("rsmc")
class RSMC {

    /**
     * Game-bus handlers are registered before the mod bus gets its listeners. Naming
     * RSMCPacketHandler as a bare statement only touches the object, so its initializer runs here,
     * before any setup event fires.
     */
    init {
        // general forge events
        registerForgeEventHandlers()

        // packet handler
        RSMCPacketHandler

        // mod bus events
        registerModEventHandlers()
    }

    private fun registerModEventHandlers() {
        // Objects registered on this bus receive mod lifecycle and registry events, not in-game
        // events.
        val modEventBus = FMLJavaModLoadingContext.get().modEventBus
        modEventBus.register(ItemLibrary)
        modEventBus.register(FeatureLibrary)
        modEventBus.register(TileEntityLibrary)
        modEventBus.register(EntityLibrary)
        modEventBus.register(ContainerRegistry)
        modEventBus.register(ParticleLibrary)
        modEventBus.register(ItemColorEvents)
        modEventBus.register(DimensionLibrary)

        // The method reference takes its event type from commonSetup's parameter.
        modEventBus.addListener(this::commonSetup)
        // The lambda declares no parameter type, so the explicit type argument is what tells the
        // bus to deliver only FMLClientSetupEvent.
        modEventBus.addListener<FMLClientSetupEvent> { clientSetup(it) }
    }

    private fun registerForgeEventHandlers() {
        // These handlers are registered on both client and server; handlers for tooltips, keys,
        // mouse and GUI rendering are added only in clientSetup.
        val bus = MinecraftForge.EVENT_BUS
        // register event handlers
        bus.register(WorldEventHandler)
        bus.register(PlayerLoginHandler)
        bus.register(BlockEventHandler)
        bus.register(PlayerInteractHandler)
        bus.register(CharmHandler)
        bus.register(ScriptEventHandlers)
        bus.register(EntityEventHandler)
        bus.register(PlayerEfficiencyHandler)
        bus.register(CombatEventHandler)
        bus.register(AgilityEventHandler)
        bus.register(ServerEventHandler)
    }

    private fun commonSetup(event: FMLCommonSetupEvent) {
        // Item post-initialization and biome population run before the forced initializations
        // below, so those objects see finished item and biome data.
        ItemLibrary.postInit()
        FeatureLibrary.populateBiomes()

        // force initialization of recipe and data objects
        val smeltingRecipeManager = SmeltingRecipeManager
        val anvilRecipeManager = AnvilRecipeManager
        val artisanRecipeManager = ArtisanRecipeManager
        val combinationRecipeManager = CombinationRecipeManager
        val plantDatas = PlantDatas
        val cookingRecipes = CookingRecipes
        val hunterTrapManager = HunterTrapManager
        val fishingRecipes = FishingRecipes
        val prefabs = Prefabs
        val charms = Charms
        val charmRecipes = CharmRecipes
        val worldRecipes = WorldRecipes
        // Assigning each object to an unused local only touches it, which runs its initializer now
        // rather than on first use elsewhere.
        val prayers = Prayers

        // load plugins last
        RSMCPluginManager.load()

        // export registries
        val json = jsonObject {
            // Each registry becomes a key holding its entry names sorted as strings, so the file's
            // order is the same from run to run.
            mapRegistry("items", ForgeRegistries.ITEMS)
            mapRegistry("entities", ForgeRegistries.ENTITIES)
            mapRegistry("sounds", ForgeRegistries.SOUND_EVENTS)
            mapRegistry("biomes", ForgeRegistries.BIOMES)
            mapRegistry("professions", ForgeRegistries.PROFESSIONS)
            // not a registry
            add("events", dumpEventClasses())
        }

        // The relative path resolves against the game process's working directory. mkdirs does
        // nothing if the folder already exists.
        val dir = File("./rsmc")
        dir.mkdirs()
        val file = File(dir, "registries.json")
        // writer() replaces any earlier registries.json, and use closes the writer even if
        // serialization throws.
        file.writer().use {
            GsonBuilder().setPrettyPrinting().create().toJson(json, it)
        }
    }


    /**
     * Turns every entry's registry name into its string form, such as "minecraft:stone", then
     * sorts and adds the strings. An empty registry yields an empty array, and reusing a key
     * replaces the earlier array.
     */
    private fun <T : IForgeRegistryEntry<T>> JsonObject.mapRegistry(name: String, registry: IForgeRegistry<T>) {
        val array = JsonArray()
        registry
                .map { it.registryName.toString() }
                .sorted()
                .forEach(array::add)
        add(name, array)
    }

    private fun dumpEventClasses(): JsonArray {
        val array = JsonArray()
        // Scans only classes under these two package prefixes. Unlike the registry arrays, the
        // event names are added in whatever order the returned set gives, without sorting.
        val reflect = Reflections("net.minecraftforge", "com.teltavel.rsmc")
        reflect.getSubTypesOf(Event::class.java).forEach {
            array.add(it.name)
        }
        return array
    }

    private fun clientSetup(event: FMLClientSetupEvent) {
        // Screen factories and entity renderers are registered before the reflection steps below
        // alter the renderer manager's contents.
        ContainerRegistry.registerScreenFactories()
        EntityLibrary.registerRenderers()

        // register event handlers
        val bus = MinecraftForge.EVENT_BUS
        bus.register(ToolTipEventHandler)
        bus.register(ModelLibrary)
        bus.register(EntityRenderHandler)
        bus.register(KeyEventHandler)
        bus.register(MouseClickHandler)
        bus.register(ClientGuiRenderHandler)

        val modEventBus = FMLJavaModLoadingContext.get().modEventBus
        modEventBus.register(ClientEventHandler)
        // ModelLibrary is registered on both buses, so it gets game events as well as mod
        // lifecycle events.
        modEventBus.register(ModelLibrary)
        // setupclient uses a mod-bus event, so call it manually
        KeyEventHandler.onSetupClient(event)

        // Layer replacement and renderer delegation both work on renderers that already exist at
        // this point. A renderer added after these calls is left as it is.
        replaceRenderLayers()
        delegateRenderers()

    }

    /**
     * Swaps three layers on each of the two player renderers, the default skin's and the slim
     * one's. The fields are found by type, not by name, and a missing field stops client setup
     * with NoSuchFieldException.
     */
    private fun replaceRenderLayers() {
        val minecraft = Minecraft.func_71410_x()
        val renderManager = minecraft.func_175598_ae()

        // get value of private field
        val playerRendererField = EntityRendererManager::class.java.declaredFields.firstOrNull { it.type == PlayerRenderer::class.java }
                ?: throw NoSuchFieldException("Could not find playerRenderer field")
        // The default player renderer sits in a private field, so it is read through use, which
        // makes the field accessible only for this read.
        val defaultRenderer = playerRendererField.use {
            it.get(renderManager) as PlayerRenderer
        }
        // The slim renderer is looked up under the "slim" key. If that key had no entry, the cast
        // of null would throw here.
        val slimRenderer = renderManager.skinMap["slim"] as PlayerRenderer

        // This relies on the first field that LivingRenderer declares with exact type List being
        // its layer list. A field typed as a List subtype would not match.
        val layerRenderersField = LivingRenderer::class.java.declaredFields.firstOrNull { it.type == List::class.java }
                ?: throw NoSuchFieldException("could not find layerRenderers field")

        // Six calls on two renderers: each layer kind is replaced once on the default renderer and
        // once on the slim one.
        layerRenderersField.use {
            replaceArmorLayer(it, defaultRenderer)
            replaceArmorLayer(it, slimRenderer)
            replaceHeadLayer(it, defaultRenderer)
            replaceHeadLayer(it, slimRenderer)
            replaceCapeLayer(it, defaultRenderer)
            replaceCapeLayer(it, slimRenderer)
        }

    }

    /**
     * Replaces each registered mob renderer with an instance of a delegated class generated for its renderer class.
     * @see [RendererModifier]
     */
    private fun delegateRenderers() {
        val minecraft = Minecraft.func_71410_x()
        val manager = minecraft.func_175598_ae()

        val modifier = RendererModifier()
        // Renderers that are not MobRenderer are skipped, and so is any renderer for which
        // generateDelegatedClass returns null.
        manager.field_78729_o.forEach { (entityClass, renderer) ->
            if (renderer !is MobRenderer<*, *>) return@forEach
            val delegatedClass = modifier.generateDelegatedClass(renderer::class) ?: return@forEach

            // The generated class must declare a constructor taking only EntityRendererManager, or
            // getConstructor throws NoSuchMethodException.
            val newRenderer = delegatedClass.getConstructor(EntityRendererManager::class.java).newInstance(manager)
            manager.func_217782_a(entityClass, newRenderer as EntityRenderer<*>)
        }
    }

    private inline fun <R> Field.use(block: (Field) -> R): R {
        // Makes a private field readable and writable only for the block and restores the flag
        // once the block returns.
        this.isAccessible = true
        val ret = block(this)
        this.isAccessible = false
        return ret
    }

    private fun <T> replaceLayer(layerRenderersField: Field, renderer: Any?, renderClass: Class<*>, newLayer: (PlayerRenderer) -> T)
            where  T : LayerRenderer<*, *> {
        // The safe cast yields null if the field holds null or a list that is not an ArrayList.
        // Either case is reported as NullPointerException.
        val layerRenderers = layerRenderersField[renderer] as? ArrayList<LayerRenderer<*, *>> ?: throw NullPointerException("could not get layerRenderers from renderer")
        // Matching uses exact class equality, so a layer whose class only extends renderClass is
        // not removed. Only the first match is removed.
        val currentLayer = layerRenderers.firstOrNull { it.javaClass == renderClass }
        if (currentLayer != null) {
            layerRenderers.remove(currentLayer)
        }

        // The new layer is appended at the end of the list, so the replacement moves from its old
        // position to last place.
        layerRenderers.add(newLayer(renderer as PlayerRenderer))
    }

    private fun replaceArmorLayer(layerRenderersField: Field, renderer: Any?) {
        // Swaps the renderer's BipedArmorLayer for the layer built by CreateArmorLayer.
        replaceLayer(layerRenderersField, renderer, BipedArmorLayer::class.java, CreateArmorLayer)
    }


    private fun replaceHeadLayer(layerRenderersField: Field, renderer: Any?) {
        // Swaps the renderer's HeadLayer for the layer built by CreateHeadLayer.
        replaceLayer(layerRenderersField, renderer, HeadLayer::class.java, CreateHeadLayer)
    }

    private fun replaceCapeLayer(layerRenderersField: Field, renderer: Any?) {
        // Swaps the renderer's CapeLayer for the layer built by CreateCapeLayer.
        replaceLayer(layerRenderersField, renderer, CapeLayer::class.java, CreateCapeLayer)
    }
}
