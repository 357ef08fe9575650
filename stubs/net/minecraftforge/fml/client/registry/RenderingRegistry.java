// Stand-in for Minecraft/Forge: RenderingRegistry, putting a mod entity's renderer into the client's render manager, written from RSMC's calls.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory) {
        EntityRendererManager manager = Minecraft.getInstance().getRenderManager();
        manager.func_217782_a(entityClass, factory.createRenderFor(manager));
    }
}
