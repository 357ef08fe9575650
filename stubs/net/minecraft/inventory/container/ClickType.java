// Stand-in for Minecraft: kinds of container clicks, written from RSMC's calls.
package net.minecraft.inventory.container;

public enum ClickType { PICKUP, QUICK_MOVE, SWAP, THROW, QUICK_CRAFT }
