/*
 * Backs a bank screen that puts 54 slots for one page of an InventoryBank ahead of the player's
 * slots and two page-button slots. Bank slots hold wrapped stacks whose counts can go past a
 * normal stack limit. To handle that, shift-clicks, cursor clicks, clicks outside the window and
 * closing the screen are overridden. They convert between virtual stacks, real stacks capped at a
 * per-item limit, and banknotes from ItemBanknote. Each page button calls flipPages on the shared
 * InventoryBank and then func_75142_b, so the same slot objects show whichever page is current.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.withoutCountTag
import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.container.itemstack.RealStack
import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.container.slots.SlotBank
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.item.ItemBanknote

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

import kotlin.math.min

class ContainerBank(windowId: Int, playerInventory: PlayerInventory, bankInventory:InventoryBank) : Container(ContainerRegistry.bank, windowId) {
	private val playerInventory:PlayerInventory
	val bankInventory:InventoryBank
	/**
	 * Button slots get the negative indices -2 and -3 so they don't address a bank position; their
	 * click lambda flips the page before re-syncing.
	 */
	private val pageNext:SlotButton
	private val pagePrev:SlotButton
	
	init {
		this.playerInventory = playerInventory
		this.bankInventory = bankInventory
		pageNext = SlotButton(this.bankInventory,-2,152,130) {
			this.bankInventory.flipPages(1)
			this.func_75142_b()
		}
		pagePrev = SlotButton(this.bankInventory,-3,8,130) {
			this.bankInventory.flipPages(-1)
			this.func_75142_b()
		}
		// Runs last because initSlots adds pagePrev and pageNext, which must already be assigned.
		initSlots()
	}
	
	private fun initSlots() {
		// Bank position is column+row*9, so container indices 0..53 map to positions 0..53 of the
		// current page; player slots and then the two buttons come after.
		for (row in 0..5)
			for (column in 0..8)
				func_75146_a(SlotBank(this.bankInventory,column+row*9,8 + column * 18,18 + row * 18))
		
		playerInventory.addPlayerSlots(8,158,::func_75146_a)
		func_75146_a(pagePrev)
		func_75146_a(pageNext)
		func_75142_b()
	}
	
	override fun func_75145_c(player:PlayerEntity):Boolean {
		return true
	}
	
	// Merges into slots holding the same item first, then into the first empty slot
	private fun mergeItemIntoVirtualSlot(stack:WrappedStack, startIndex:Int, endIndex:Int):Boolean {
		var success = false
		
		for(slotIndex in startIndex until endIndex) {
			val slot = func_75139_a(slotIndex)
			val slotStack = slot.func_75211_c()
			val stackInSlot = slotStack.wrapped
			
			if(!stackInSlot.stack.func_190926_b()) {
				if(areWrappedStacksEqual(stackInSlot,stack)) {
					// Bank slots are bounded only by Int.MAX_VALUE, so space is the headroom
					// before overflow; a slot holding 10 can take Int.MAX_VALUE-10 more.
					val space = Int.MAX_VALUE - stackInSlot.count
					val count = stack.count
					val mergeCount = min(space,count)
					
					if(mergeCount != 0) {
						stack.count -= mergeCount
						stackInSlot.count += mergeCount
						
						slot.func_75218_e()
						
						// A partial merge leaves the remainder in stack for later matching slots
						// and then the empty-slot pass.
						if(stack.stack.func_190926_b()) {
							success = true
							break
						}
					}
				}
			}
		}
		
		// Maybe we can just insert it into a blank slot
		if(!success) {
			for(slotIndex in startIndex until endIndex) {
				val slot = func_75139_a(slotIndex)
				val slotStack = slot.func_75211_c()
				val stackInSlot = slotStack.wrapped
				
				if(stackInSlot.stack.func_190926_b()) {
					slot.func_75215_d(stack.stack)
					stack.count = 0
					success = true
					break
				}
			}
		}
		
		return success
	}
	
	override fun func_82846_b(player:PlayerEntity, slotIndex:Int):ItemStack {
		val slot = func_75139_a(slotIndex)
		if(!slot.func_75216_d())
			return ItemStack.field_190927_a
		
		// Bank slot: move at most one real stack into the player inventory
		if(slotIndex in 0 until InventoryBank.PAGE_SIZE){
			val slotStack = slot.func_75211_c()
			val wrappedSlotStack = slotStack.wrapped
			val realStack = wrappedSlotStack.toRealStack()
			// Caps what leaves the bank at realStack.maxSlotCount; with 500 banked and a cap of
			// 64, preMergeCount is 64.
			val preMergeCount = min(wrappedSlotStack.count,realStack.maxSlotCount)
			realStack.count = preMergeCount
			val success = func_75135_a(realStack.stack,InventoryBank.PAGE_SIZE,90,false)
			// Whatever func_75135_a leaves in realStack goes back to the bank; if 40 of 64 fit,
			// realStack.count ends at 24 and the bank goes 500+24-64=460.
			wrappedSlotStack.count += realStack.count - preMergeCount
			if(wrappedSlotStack.stack.func_190926_b())
				slot.func_75215_d(ItemStack.field_190927_a)
			
			// Returning an empty stack tells the caller nothing moved, which ends the repeated
			// shift-click.
			if(!success)
				return ItemStack.field_190927_a
		}
		
		val stackInSlot = slot.func_75211_c()
		val stackInSlotBeforeMerge = stackInSlot.func_77946_l()
		
		// Attempt to store it
		if(slotIndex >= InventoryBank.PAGE_SIZE){
			// A player-side item goes through tryUnnote before it is merged into bank positions 0
			// until PAGE_SIZE.
			val stack = ItemBanknote.tryUnnote(stackInSlot.wrapped)
			
			val success = mergeItemIntoVirtualSlot(stack,0,InventoryBank.PAGE_SIZE)
			if(!success) {
				// need to at least restore it
				val note = ItemBanknote.tryNote(stack)
				slot.func_75215_d(note)
				return ItemStack.field_190927_a
			}
			
			if(stack.stack.func_190926_b())
				stackInSlot.func_190920_e(0)
		}
		
		if(stackInSlot.func_190916_E() == 0)
			slot.func_75215_d(ItemStack.field_190927_a)
		else
			slot.func_75218_e()
		
		val countAfterMerge = stackInSlot.func_190916_E()
		
		// An unchanged count means nothing moved, so empty is returned to stop; otherwise the
		// pre-merge copy is returned.
		if(countAfterMerge == stackInSlotBeforeMerge.func_190916_E()) {
			return ItemStack.field_190927_a
		} else {
			slot.func_190901_a(player,stackInSlot)
			return stackInSlotBeforeMerge
		}
	}
	
	private fun areWrappedStacksEqual(a:WrappedStack, b:WrappedStack):Boolean {
		// Both sides pass through withoutCountTag before func_195929_a, so the match ignores what
		// that extension strips from the stacks.
		val stackA = a.stack.withoutCountTag
		val stackB = b.stack.withoutCountTag
		return func_195929_a(stackA,stackB)
	}
	
	override fun func_75134_a(player:PlayerEntity) {
		val inventory = player.field_71071_by
		val heldStack = inventory.func_70445_o()
		// Nothing on the cursor means there is nothing to return or drop.
		if(heldStack.func_190926_b())
			return
		val stackInHand = heldStack.wrapped
		
		// A real stack is within normal limits, so the default close handling applies.
		if(stackInHand is RealStack)
			super.func_75134_a(player)
		else{
			// Virtual stacks are dropped as a banknote
			val note = ItemBanknote.tryNote(stackInHand)
			player.func_71019_a(note,false)
			inventory.func_70437_b(ItemStack.field_190927_a)
		}
	}
	
	override fun func_184996_a(slotId:Int, dragType:Int, clickTypeIn:ClickType, player:PlayerEntity):ItemStack {
		// Click outside of game window
		if(slotId == -999 && clickTypeIn == ClickType.PICKUP) {
			if(dragType == 0 || dragType == 1){
				val inventory = player.field_71071_by
				val stackInHand = inventory.func_70445_o().wrapped
				if(stackInHand.stack.func_190926_b())
					return super.func_184996_a(slotId,dragType,clickTypeIn,player)
				
				val countInHand = stackInHand.count
				var amountToDrop = 0
				// Left button drops up to func_77976_d of the held count; holding 300 with a limit
				// of 64 drops 64 and keeps 236. Right button drops one.
				if(dragType == 0){
					amountToDrop = min(countInHand,stackInHand.stack.func_77976_d())
				}else{
					amountToDrop = 1
				}
				
				val realStack = stackInHand.toRealStack()
				realStack.count = amountToDrop
				val dropped = realStack.stack
				player.func_71019_a(dropped,true)
				val newCount = countInHand - amountToDrop
				stackInHand.count = newCount
				
				// The cursor is cleared only at zero; otherwise it keeps the reduced virtual
				// stack.
				if(newCount == 0) {
					inventory.func_70437_b(ItemStack.field_190927_a)
				}
				return ItemStack.field_190927_a
			}else{
				return super.func_184996_a(slotId,dragType,clickTypeIn,player)
			}
			
		}else if(slotId == -999) {
			return super.func_184996_a(slotId,dragType,clickTypeIn,player)
		}
		
		// Click inside of game window
		if(slotId >= 0 && slotId < field_75151_b.size) {
			val slot = func_75139_a(slotId)
			// Button slots use up the click and never take or give items.
			if(slot is SlotButton) {
				slot.onClick()
				return ItemStack.field_190927_a
			}
			
			if(clickTypeIn == ClickType.PICKUP || clickTypeIn == ClickType.QUICK_CRAFT) {
				// Disabled
				if(dragType in 4..6)
					return ItemStack.field_190927_a
				// Left or right click
				else if(dragType == 0 || dragType == 1) {
					// QUICK_CRAFT is handled as a left click.
					val mouseButton = if(clickTypeIn == ClickType.QUICK_CRAFT) {
						0
					}else {
						dragType
					}
					
					var returnStack = ItemStack.field_190927_a
					
					val inv = player.field_71071_by
					
					val slotStack = slot.func_75211_c()
					// Slot and cursor are both unnoted, so banknotes compare and merge as their
					// content; stackInSlot may then be a copy rather than slotStack.
					val stackInSlot = ItemBanknote.tryUnnote(slotStack.wrapped)
					
					val holdStack = inv.func_70445_o()// cursor
					val stackInHand = ItemBanknote.tryUnnote(holdStack.wrapped)
					
					if(!stackInSlot.stack.func_190926_b())
						returnStack = stackInSlot.stack.func_77946_l()
					
					if(stackInSlot.stack.func_190926_b()) {
						if(!stackInHand.stack.func_190926_b() && slot.func_75214_a(stackInHand.stack)) {
							// A bank slot takes the whole cursor as a virtual stack whatever its
							// count, while other slots take at most func_77976_d.
							if(slot is SlotBank){
								val stackToPlace = stackInHand.toVirtualStack()
								slot.func_75215_d(stackToPlace.stack)
								inv.func_70437_b(ItemStack.field_190927_a)
							}else{
								// Inserting a real stack
								val stackToPlace = stackInHand.toRealStack()
								val attempted = if(mouseButton == 0) stackInHand.count else 1
								// Holding 200 with a limit of 64, a left click places 64 and
								// leaves 136 on the cursor, and a right click places 1.
								stackToPlace.count = min(attempted,stackInHand.stack.func_77976_d())
								slot.func_75215_d(stackToPlace.stack)
								stackInHand.count -= stackToPlace.count
								
								if(stackInHand.stack.func_190926_b()){
									inv.func_70437_b(ItemStack.field_190927_a)
								}
							}
						}
						
						slot.func_75218_e()
						return ItemStack.field_190927_a
					} else if(slot.func_82869_a(player)) {
						if(stackInHand.stack.func_190926_b()) {
							inv.func_70437_b(stackInSlot.stack)
							slot.func_75215_d(ItemStack.field_190927_a)
							slot.func_190901_a(player,inv.func_70445_o())
						} else if(slot.func_75214_a(stackInHand.stack)) {
							if(areWrappedStacksEqual(stackInSlot,stackInHand)) {
								// A bank slot allows up to Int.MAX_VALUE; a player slot holding 30
								// with a limit of 64 allows 34 more.
								val maxAllowed = (if(slot is SlotBank) Int.MAX_VALUE else stackInSlot.stack.func_77976_d()) - stackInSlot.count
								val attempted = (if(mouseButton == 0) stackInHand.count else 1)
								val amountToMerge = min(attempted,maxAllowed)
								stackInHand.count -= amountToMerge
								
								if(stackInHand.stack.func_190926_b())
									inv.func_70437_b(ItemStack.field_190927_a)
								
								stackInSlot.count += amountToMerge
								// a banknote slot was unnoted into a copy: write the merged count back as a note
								if(stackInSlot.stack !== slotStack)
									slot.func_75215_d(ItemBanknote.tryNote(stackInSlot))
							} else {
								if(slot is SlotBank){
									slot.func_75215_d(stackInHand.toVirtualStack().stack)
									inv.func_70437_b(stackInSlot.stack)
								}else{
									val countInHand = stackInHand.count
									// A non-bank slot swaps only when the cursor fits within one
									// stack limit; a larger virtual cursor leaves both unchanged.
									if(countInHand <= stackInHand.stack.func_77976_d()){
										val realStack = stackInHand.toRealStack()
										realStack.count = countInHand
										slot.func_75215_d(realStack.stack)
										inv.func_70437_b(stackInSlot.stack)
									}
								}
							}
						} else if(stackInHand.stack.func_77976_d() > 1 && areWrappedStacksEqual(stackInSlot,stackInHand)) {
							// With 20 in the slot and 50 of 64 on the cursor, 14 are picked up.
							val amountToPickUp = min(stackInSlot.count,stackInHand.stack.func_77976_d() - stackInHand.count)
							if(amountToPickUp > 0) {
								stackInHand.count += amountToPickUp
								returnStack = slot.func_75209_a(amountToPickUp)
								slot.func_190901_a(player,inv.func_70445_o())
							}
						}
					}
					
					// Marks the slot changed on every left or right click path that ends here,
					// including paths that moved nothing.
					slot.func_75218_e()
					return returnStack
				}else
					return super.func_184996_a(slotId,dragType,clickTypeIn,player)
			} else
				return super.func_184996_a(slotId,dragType,clickTypeIn,player)
		} else
			return ItemStack.field_190927_a
	}
}
