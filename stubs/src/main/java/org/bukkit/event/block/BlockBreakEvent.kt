// Stand-in for the Bukkit API.
package org.bukkit.event.block

import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.Event

class BlockBreakEvent(val block: Block, val player: Player) : Event()
