// Stand-in for the Bukkit API.
package org.bukkit

import org.bukkit.event.Event
import org.bukkit.event.EventHandler
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener
import org.bukkit.inventory.ShapedRecipe
import org.bukkit.plugin.java.JavaPlugin

enum class Material {
    AIR, STONE, STICK, IRON_BLOCK, IRON_PICKAXE;

    companion object {
        /**
         * Only exact names, ignoring case, match here; Bukkit also turns spaces into underscores
         * and strips a minecraft: prefix.
         */
        @JvmStatic fun matchMaterial(name: String) = entries.find { it.name.equals(name, true) }
    }
}

enum class Effect { STEP_SOUND }

object Bukkit {
    @JvmStatic var server = Server()
    @JvmStatic val pluginManager get() = server.pluginManager
}

class Server {
    val pluginManager = PluginManager()
    val recipes = mutableListOf<ShapedRecipe>()
    fun addRecipe(recipe: ShapedRecipe) = recipes.add(recipe)
}

class PluginManager {
    private val listeners = mutableListOf<Listener>()

    fun registerEvents(listener: Listener, plugin: JavaPlugin) = listeners.add(listener)

    fun callEvent(event: Event) {
        for (priority in EventPriority.entries) for (listener in listeners) for (method in listener.javaClass.methods) {
            val handler = method.getAnnotation(EventHandler::class.java)
            if (handler?.priority != priority || !method.parameterTypes[0].isInstance(event)) continue
            // An exception from a handler propagates here, where Bukkit logs it and goes on.
            if (!handler.ignoreCancelled || !event.isCancelled) method.invoke(listener, event)
        }
    }

    fun disablePlugin(plugin: JavaPlugin) {
        plugin.isEnabled = false
    }
}

class World {
    val blocks = mutableMapOf<List<Int>, Material>()
    fun <T> playEffect(location: Location, effect: Effect, data: T) {}
}

class Location(private val x: Double, private val y: Double, private val z: Double, val yaw: Float, val pitch: Float) {
    fun add(x: Double, y: Double, z: Double) = Location(this.x + x, this.y + y, this.z + z, yaw, pitch)
}
