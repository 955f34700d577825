// Stand-in for the Bukkit API.
package org.bukkit.plugin.java

import java.io.File
import java.util.logging.Logger
import org.bukkit.Bukkit
import org.yaml.snakeyaml.Yaml

abstract class JavaPlugin {
    var isEnabled = true
        internal set
    val logger = Logger.getLogger(javaClass.name)
    val server get() = Bukkit.server
    private val file = File("plugins/${javaClass.simpleName}/config.yml")
    /**
     * Throws when the file is missing; Bukkit instead uses an empty config with bundled defaults.
     */
    val config by lazy { FileConfiguration(Yaml().load(file.readText())) }

    open fun onEnable() {}

    fun saveDefaultConfig() {
        if (file.exists()) return
        file.parentFile.mkdirs()
        file.writeBytes(javaClass.getResource("/config.yml")!!.readBytes())
    }
}

class FileConfiguration(private val values: Map<*, *>) {
    private fun get(path: String) = path.split('.').fold(values as Any?) { map, key -> (map as? Map<*, *>)?.get(key) }
    fun getString(path: String) = get(path)?.toString()
    fun getStringList(path: String) = (get(path) as? List<*>).orEmpty().mapTo(ArrayList()) { "$it" }
}
