// Stand-in for the Bukkit API.
package org.bukkit.block

import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.World
import org.bukkit.inventory.ItemStack

class Block(val world: World, val x: Int, val y: Int, val z: Int) {
    val type get() = world.blocks[listOf(x, y, z)] ?: Material.AIR
    val location get() = Location(x + 0.0, y + 0.0, z + 0.0, 0f, 0f)
    fun getRelative(dx: Int, dy: Int, dz: Int) = Block(world, x + dx, y + dy, z + dz)
    /**
     * Ignores the tool and drops no items, unlike Bukkit.
     */
    fun breakNaturally(tool: ItemStack?) = world.blocks.remove(listOf(x, y, z)) != null
}
