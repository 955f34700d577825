// Stand-in for the Bukkit API.
package org.bukkit.entity

import java.util.UUID
import org.bukkit.Location
import org.bukkit.inventory.ItemStack

class Player(val location: Location, val itemInHand: ItemStack?) {
    val uniqueId = UUID.randomUUID()
}
