// Stand-in for Minecraft: a creative tab, named, with its icon, written from RSMC's calls.
package net.minecraft.item;

public abstract class ItemGroup {
    public static final ItemGroup SEARCH = new ItemGroup("search") {
        @Override public ItemStack createIcon() { return ItemStack.EMPTY; }
    };

    public ItemGroup(String label) {}

    /** The icon; subclasses override this or func_78016_d. */
    public ItemStack createIcon() { return func_78016_d(); }

    public ItemStack func_78016_d() { return createIcon(); }
}
