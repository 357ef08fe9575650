// Stand-in for Minecraft/Forge: PigModel, written from RSMC's calls.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class PigModel<T extends Entity> extends EntityModel<T> {}
