// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta

import org.bukkit.inventory.ItemFlag

data class ItemMeta(var displayName: String? = null, var lore: List<String>? = null, var itemFlags: Set<ItemFlag> = setOf()) {
    fun addItemFlags(vararg flags: ItemFlag) {
        itemFlags += flags
    }
}
