// Stand-in for Forge's loader: the host that starts the mod. It finds and creates the @Mod class,
// posts the registry events on the mod bus, then the common and client setup events and the client's colour, model, texture
// and particle events, and prints what got registered.
package net.minecraftforge.fml.host;

import java.lang.reflect.Field;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.reflections.Reflections;
import org.reflections.util.ClasspathHelper;
import org.reflections.util.ConfigurationBuilder;

public class ForgeHost {
    public static void main(String[] args) throws Exception {
        Object mod = start();
        if (mod == null) {
            System.out.println("No @Mod class found on the class path");
            return;
        }
        for (Map.Entry<String, IForgeRegistry<?>> e : registries().entrySet()) {
            List<String> names = new ArrayList<>();
            for (Object o : e.getValue().getKeys()) names.add(o.toString());
            System.out.println(e.getKey() + ": " + names.size() + " registered " + names);
        }
    }

    /** Starts the mod as Forge does; returns its instance, or null if no @Mod class is found. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object start() throws Exception {
        Set<Class<?>> mods = new Reflections(new ConfigurationBuilder()
                .addUrls(ClasspathHelper.forJavaClassPath())
                .addUrls(ClasspathHelper.forClassLoader())).getTypesAnnotatedWith(Mod.class);
        if (mods.isEmpty()) return null;
        Class<?> modClass = mods.iterator().next();
        System.out.println("Loading mod " + modClass.getAnnotation(Mod.class).value() + " (" + modClass.getName() + ")");
        Object mod = modClass.getDeclaredConstructor().newInstance();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (IForgeRegistry<?> registry : registries().values()) modBus.post(new RegistryEvent.Register(registry));
        for (Event event : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) modBus.post(event);
        Minecraft mc = Minecraft.getInstance();
        for (Event event : List.of(new ColorHandlerEvent.Block(mc.getBlockColors()), new ColorHandlerEvent.Item(mc.getItemColors(), mc.getBlockColors()),
                new ModelBakeEvent(new HashMap<>(), new ModelLoader()), new TextureStitchEvent.Pre(new AtlasTexture("textures"), new HashSet<>()),
                new ParticleFactoryRegisterEvent())) modBus.post(event);
        return mod;
    }

    /** The registries of ForgeRegistries by field name, in Forge's order (blocks, then items, then the rest). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Map<String, IForgeRegistry<?>> registries() throws IllegalAccessException {
        Map<String, IForgeRegistry<?>> map = new LinkedHashMap<>();
        for (Field f : ForgeRegistries.class.getFields()) {
            if (f.getType() == IForgeRegistry.class) map.put(f.getName(), (IForgeRegistry) f.get(null));
        }
        return map;
    }
}
