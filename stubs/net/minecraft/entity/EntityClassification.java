// Stand-in for Minecraft: spawn classes of entities, written from RSMC's calls.
package net.minecraft.entity;

/**
 * Minecraft also has MONSTER, AMBIENT and WATER_CREATURE.
 */
public enum EntityClassification { CREATURE, MISC }
