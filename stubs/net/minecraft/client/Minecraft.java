// Stand-in for Minecraft/Forge: Minecraft, the client: its player, world, screen, renderers and settings; nothing is drawn. Written from RSMC's calls.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientPlayerEntity player;
    public ClientWorld world;
    public Entity renderViewEntity;
    public Screen currentScreen;
    public final GameSettings gameSettings = new GameSettings();
    public final FontRenderer fontRenderer = new FontRenderer();
    public final TextureManager textureManager = new TextureManager();
    public final ParticleManager particles = new ParticleManager();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors(blockColors);
    private final ItemRenderer itemRenderer = new ItemRenderer(textureManager, itemColors);
    private final EntityRendererManager renderManager = new EntityRendererManager(textureManager, itemRenderer);
    public final MainWindow mainWindow = new MainWindow();
    /** Client and server share this process (and its statics), as with the integrated server. */
    public boolean integratedServerRunning = true;

    public static Minecraft getInstance() { return INSTANCE; }
    public static Minecraft func_71410_x() { return INSTANCE; }

    /** Shows a screen (null closes the current one). */
    public void displayGuiScreen(Screen screen) {
        // Minecraft, unlike this stub, turns a null screen into the main menu when there is no
        // world and into the death screen when the player has no health left.
        if (currentScreen != null && currentScreen != screen) currentScreen.removed();
        currentScreen = screen;
        if (screen != null) screen.init(this, mainWindow.getScaledWidth(), mainWindow.getScaledHeight());
    }

    public void func_147108_a(Screen screen) { displayGuiScreen(screen); }

    /** Sets the client player and world, and views through the player. */
    public void setPlayer(ClientPlayerEntity player) {
        this.player = player;
        this.world = player == null ? null : (ClientWorld) player.world;
        this.renderViewEntity = player;
    }

    public boolean isIntegratedServerRunning() { return integratedServerRunning; }

    public ClientPlayerEntity getField_71439_g() { return player; }
    public ClientWorld getField_71441_e() { return world; }
    public Entity getField_175622_Z() { return renderViewEntity; }
    public Screen getField_71462_r() { return currentScreen; }
    public GameSettings getField_71474_y() { return gameSettings; }
    public FontRenderer getField_71466_p() { return fontRenderer; }
    public TextureManager getField_71446_o() { return textureManager; }
    public ParticleManager getField_71452_i() { return particles; }
    public ItemColors getItemColors() { return itemColors; }
    public BlockColors getBlockColors() { return blockColors; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public ItemRenderer func_175599_af() { return itemRenderer; }
    public EntityRendererManager getRenderManager() { return renderManager; }
    public EntityRendererManager func_175598_ae() { return renderManager; }
}
