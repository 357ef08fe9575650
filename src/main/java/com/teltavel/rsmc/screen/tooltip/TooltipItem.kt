package com.teltavel.rsmc.screen.tooltip

/** A tooltip part that shows items. */
interface TooltipItem : ITooltipComponent
