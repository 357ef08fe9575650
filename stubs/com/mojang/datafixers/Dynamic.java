// Stand-in for Minecraft/Forge: datafixers' Dynamic, a serialized value (what feature configs deserialize from), written from RSMC's calls.
package com.mojang.datafixers;

public class Dynamic<T> {}
