package com.teltavel.rsmc.scripts.wrapped

import net.minecraft.util.text.ITextComponent

/** A script's verdict: whether the action goes ahead, and a message for the player. */
data class BooleanMessageResult(val success: Boolean, val message: ITextComponent?)
