// Stand-in for the Bukkit API.
package org.bukkit.event.inventory

import org.bukkit.event.Event
import org.bukkit.inventory.Inventory

enum class InventoryType { CHEST, ANVIL }

class InventoryClickEvent(val inventory: Inventory, val rawSlot: Int) : Event() {
    /**
     * Setting it leaves the inventory unchanged, unlike Bukkit.
     */
    var currentItem = inventory.getItem(rawSlot)
}
