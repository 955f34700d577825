// Example that plays the server's part.
package org.bukkit

import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.block.BlockBreakEvent
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

fun main() {
    val main = Yaml().load<Map<*, *>>(World::class.java.getResourceAsStream("/plugin.yml"))["main"]
    val plugin = Class.forName("$main").newInstance() as JavaPlugin
    plugin.onEnable()
    if (!plugin.isEnabled) return println("Plug-in disabled.")
    val world = World()
    for (i in 0..26) world.blocks[listOf(i % 3, i / 3 % 3, i / 9)] = Material.STONE
    val hammer = Bukkit.server.recipes[0].result
    val event = BlockBreakEvent(Block(world, 1, 1, 1), Player(Location(1.0, 1.0, -1.0, 0f, 0f), hammer))
    Bukkit.pluginManager.callEvent(event)
    // Breaks the hit block itself unless a listener cancelled the event.
    if (!event.isCancelled) event.block.breakNaturally(hammer)
    println("${hammer.getItemMeta()}\n${world.blocks.keys}")
}
