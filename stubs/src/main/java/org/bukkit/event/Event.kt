// Stand-in for the Bukkit API.
package org.bukkit.event

abstract class Event {
    /**
     * Every event is cancellable here, unlike Bukkit.
     */
    var isCancelled = false
}

interface Listener

enum class EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }

annotation class EventHandler(val priority: EventPriority = EventPriority.NORMAL, val ignoreCancelled: Boolean = false)
