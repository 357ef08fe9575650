// Stand-in for Minecraft: a creative tab, named, with its icon.
package net.minecraft.item;

public abstract class ItemGroup {
    private final String label;

    public ItemGroup(String label) { this.label = label; }

    public String getTabLabel() { return label; }

    public abstract ItemStack createIcon();
}
