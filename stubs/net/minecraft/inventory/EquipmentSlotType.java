// Stand-in for Minecraft: the equipment slots of a living entity, written from RSMC's calls.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(Group.HAND, 0, 0, "mainhand"), OFFHAND(Group.HAND, 1, 5, "offhand"), FEET(Group.ARMOR, 0, 1, "feet"),
    LEGS(Group.ARMOR, 1, 2, "legs"), CHEST(Group.ARMOR, 2, 3, "chest"), HEAD(Group.ARMOR, 3, 4, "head");

    private final Group slotType;
    private final int index;

    /**
     * slotIndex and name are dropped; Minecraft keeps them for its getters.
     */
    EquipmentSlotType(Group slotType, int index, int slotIndex, String name) {
        this.slotType = slotType;
        this.index = index;
    }

    public Group getSlotType() { return slotType; }

    public int getIndex() { return index; }

    public enum Group { HAND, ARMOR }
}
