package com.teltavel.rsmc.screen

import net.minecraft.util.ResourceLocation

val BACKGROUND = ResourceLocation("rsmc", "textures/gui/container/prayer_book.png")
