// Stand-in for Minecraft/Forge: Screen, a GUI screen with its size, font and input hooks; nothing is drawn. Written from RSMC's calls.
package net.minecraft.client.gui.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.text.ITextComponent;
import org.lwjgl.glfw.GLFW;

public abstract class Screen extends AbstractGui {
    protected final ITextComponent title;
    protected Minecraft minecraft;
    protected ItemRenderer itemRenderer;
    protected FontRenderer font;
    public int width, height;
    public boolean passEvents;

    protected Screen(ITextComponent title) { this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.itemRenderer = minecraft.getItemRenderer();
        this.font = minecraft.fontRenderer;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    /**
     * Draws nothing in this stub, while Minecraft's screen draws its buttons and other widgets.
     */
    public void render(int mouseX, int mouseY, float partialTicks) {}

    public void renderBackground() {}

    public void removed() {}

    public boolean isPauseScreen() { return true; }

    public void onClose() { minecraft.displayGuiScreen(null); }

    /**
     * Always false here; Minecraft passes the click on to the screen's child widgets.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }

    public boolean mouseScrolled(double mouseX, double mouseY, double amount) { return false; }

    public static boolean hasShiftDown() { return InputMappings.isKeyDown(0, GLFW.GLFW_KEY_LEFT_SHIFT) || InputMappings.isKeyDown(0, GLFW.GLFW_KEY_RIGHT_SHIFT); }

    public static boolean hasControlDown() { return InputMappings.isKeyDown(0, GLFW.GLFW_KEY_LEFT_CONTROL) || InputMappings.isKeyDown(0, GLFW.GLFW_KEY_RIGHT_CONTROL); }
}
