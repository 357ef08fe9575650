// Stand-in for Minecraft/Forge: EntityRendererManager, the renderer of each entity class and the player skin renderers, written from RSMC's calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.PigEntity;

public class EntityRendererManager {
    public final Map<Class<? extends Entity>, EntityRenderer<? extends Entity>> renderers = new HashMap<>();
    private final Map<String, PlayerRenderer> skinMap = new HashMap<>();
    private final PlayerRenderer playerRenderer;
    public final TextureManager textureManager;
    public float playerViewY, playerViewX;

    public EntityRendererManager(TextureManager textureManager, ItemRenderer itemRenderer) {
        this.textureManager = textureManager;
        this.playerRenderer = new PlayerRenderer(this);
        skinMap.put("default", playerRenderer);
        skinMap.put("slim", new PlayerRenderer(this, true));
        // Only the pig is registered here; Minecraft registers every vanilla entity.
        func_217782_a(PigEntity.class, new PigRenderer(this));
    }

    public void func_217782_a(Class<? extends Entity> entityClass, EntityRenderer<?> renderer) { renderers.put(entityClass, renderer); }

    public Map<Class<? extends Entity>, EntityRenderer<? extends Entity>> getField_78729_o() { return renderers; }

    public Map<String, PlayerRenderer> getSkinMap() { return skinMap; }

    public float getField_78735_i() { return playerViewY; }

    public float getField_78732_j() { return playerViewX; }

    /** The renderer of the entity's class (or its nearest superclass). */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // Walks up the superclasses and never picks a skin renderer; Minecraft uses the player's
        // skin type for players and otherwise the exact class.
        for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            EntityRenderer<?> r = renderers.get(c);
            if (r != null) return (EntityRenderer<? super T>) r;
        }
        return null;
    }
}
