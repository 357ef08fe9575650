package com.teltavel.rsmc.packets

import net.minecraft.network.PacketBuffer

/** Reads a string written by writeString, on either side. */
fun PacketBuffer.readStringSafe(): String = readString(32767)
