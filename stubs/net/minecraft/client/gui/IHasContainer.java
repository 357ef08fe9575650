// Stand-in for Minecraft/Forge: IHasContainer, a screen showing a container, written from RSMC's calls.
package net.minecraft.client.gui;

import net.minecraft.inventory.container.Container;

/**
 * Empty, unlike Minecraft, which declares getContainer().
 */
public interface IHasContainer<T extends Container> {}
