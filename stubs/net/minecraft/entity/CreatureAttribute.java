// Stand-in for Minecraft: kinds of creatures, written from RSMC's calls.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute UNDEFINED = new CreatureAttribute();
    public static final CreatureAttribute UNDEAD = new CreatureAttribute();
    public static final CreatureAttribute ARTHROPOD = new CreatureAttribute();
}
