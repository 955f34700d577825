// Stand-in for the Bukkit API.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.meta.ItemMeta

enum class ItemFlag { HIDE_POTION_EFFECTS }

class ItemStack(val type: Material) {
    private var meta: ItemMeta? = null

    fun hasItemMeta() = meta != null
    /**
     * Gives an empty meta even for AIR, where Bukkit gives null.
     */
    fun getItemMeta() = meta?.copy() ?: ItemMeta()

    fun setItemMeta(meta: ItemMeta) {
        this.meta = meta.copy()
    }
}

class ShapedRecipe(val result: ItemStack) {
    val shape = mutableListOf<String>()
    val ingredients = mutableMapOf<Char, String>()
    fun shape(vararg rows: String) = shape.addAll(rows)
    @JvmOverloads fun setIngredient(key: Char, type: Material, data: Int = -1) = ingredients.put(key, "$type:$data")
}

class Inventory(val type: InventoryType, private vararg val items: ItemStack?) {
    fun getItem(index: Int) = items.getOrNull(index)
}
