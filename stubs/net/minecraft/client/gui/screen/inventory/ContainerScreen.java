// Stand-in for Minecraft/Forge: ContainerScreen, the screen of a container, written from RSMC's calls. Both names of the background/foreground hooks work; a click on a slot reaches the server's container.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public abstract class ContainerScreen<T extends Container> extends Screen implements IHasContainer<T> {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int guiLeft, guiTop;
    protected final T container;

    public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
        super(title);
        this.container = container;
        this.passEvents = true;
    }

    @Override protected void init() {
        guiLeft = (width - field_146999_f) / 2;
        guiTop = (height - field_147000_g) / 2;
    }

    /**
     * Only the two hooks run here; Minecraft also draws the slots, their items and the stack held
     * on the cursor.
     */
    @Override public void render(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.render(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}

    protected void func_146979_b(int mouseX, int mouseY) {}

    /**
     * Does nothing here, unlike Minecraft, which draws the tooltip of the slot under the mouse.
     */
    protected void func_191948_b(int mouseX, int mouseY) {}

    public int getXSize() { return field_146999_f; }
    public int getYSize() { return field_147000_g; }

    public T getContainer() { return container; }

    @Override public boolean isPauseScreen() { return false; }

    /** A click on a slot: this container's slotClick, then, as the click packet does, the server's container of the same window. */
    @Override public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Slot slot : container.inventorySlots) {
            double x = mouseX - guiLeft - slot.xPos, y = mouseY - guiTop - slot.yPos;
            if (x < 0 || x >= 16 || y < 0 || y >= 16) continue;
            ClickType type = hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP;
            container.slotClick(slot.slotNumber, button, type, minecraft.player);
            PlayerEntity server = SimpleChannel.clientPlayer;
            if (server != null && server.openContainer != null && server.openContainer.windowId == container.windowId)
                server.openContainer.slotClick(slot.slotNumber, button, type, server);
            return true;
        }
        return false;
    }

    @Override public void removed() {
        if (minecraft != null && minecraft.player != null) container.onContainerClosed(minecraft.player);
    }
}
