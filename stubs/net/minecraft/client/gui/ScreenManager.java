// Stand-in for Minecraft/Forge: ScreenManager, the screen factory of each container type, written from RSMC's calls.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends Container, U extends Screen & IHasContainer<M>> void registerFactory(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        if (FACTORIES.put(type, factory) != null) throw new IllegalStateException("Duplicate registration for " + type.getRegistryName());
    }

    public static IScreenFactory<?, ?> getScreenFactory(ContainerType<?> type) { return FACTORIES.get(type); }

    /** Shows the screen of a container the client has made; false if its type has no screen factory. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean openScreen(Container container, Minecraft mc, ITextComponent title) {
        IScreenFactory factory = FACTORIES.get(container.getType());
        if (factory == null || mc.player == null) return false;
        mc.player.openContainer = container;
        mc.displayGuiScreen((Screen) factory.create(container, mc.player.inventory, title));
        return true;
    }

    public interface IScreenFactory<T extends Container, U extends Screen & IHasContainer<T>> {
        U create(T container, PlayerInventory inventory, ITextComponent title);
    }
}
