// Stand-in for Minecraft: a creative tab, named, with its icon, written from RSMC's calls.
package net.minecraft.item;

public abstract class ItemGroup {
    public static final ItemGroup SEARCH = new ItemGroup("search") {
        @Override public ItemStack createIcon() { return ItemStack.EMPTY; }
    };

    private final String label;
    private ItemStack icon;

    public ItemGroup(String label) { this.label = label; }

    public String getTabLabel() { return label; }

    public String getTranslationKey() { return "itemGroup." + label; }

    /** The icon; subclasses override this or func_78016_d. */
    public ItemStack createIcon() { return func_78016_d(); }

    public ItemStack func_78016_d() { return createIcon(); }

    public ItemStack getIcon() {
        if (icon == null) icon = createIcon();
        return icon;
    }
}
