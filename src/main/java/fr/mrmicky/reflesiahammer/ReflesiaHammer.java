/*
 * Builds a custom hammer item and its shaped crafting recipe from the config when the plugin is
 * enabled, then registers the listener that gives the hammer its effect. The item must be built
 * before the recipe, because the recipe's result is that item. If either step fails, the plugin
 * disables itself before the listener is registered. isSimilarItem is how the rest of the code
 * recognises the hammer: it compares type, display name and item flags rather than using full item
 * equality.
 */
package fr.mrmicky.reflesiahammer;

import fr.mrmicky.reflesiahammer.listeners.HammerListener;
import fr.mrmicky.reflesiahammer.utils.ChatUtils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class ReflesiaHammer extends JavaPlugin {

    private ItemStack item;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        // The short-circuit means loadCraft only runs once the item exists; it would otherwise
        // build a recipe with a null result.
        if (!loadItem() || !loadCraft()) {
            getLogger().severe("Disabling...");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        getServer().getPluginManager().registerEvents(new HammerListener(this), this);
    }

    private boolean loadItem() {
        Material material = Material.matchMaterial(getConfig().getString("item.type"));

        if (material == null) {
            getLogger().severe("Invalid item type in the config");
            return false;
        }

        item = new ItemStack(material);

        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(ChatUtils.color(getConfig().getString("item.name")));

        List<String> lore = getConfig().getStringList("item.lore");
        lore.replaceAll(ChatUtils::color);
        meta.setLore(lore);

        // The flag matters for recognition: isSimilarItem compares flag sets, so a plain item of
        // the same type renamed to match still lacks this flag and is not treated as the hammer.
        meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);

        item.setItemMeta(meta);

        return true;
    }

    private boolean loadCraft() {
        ShapedRecipe recipe = new ShapedRecipe(item);

        recipe.shape(getConfig().getStringList("craft.shape").toArray(new String[0]));

        // Each entry is "key:material" or "key:material:data"
        for (String s : getConfig().getStringList("craft.blocks")) {
            String[] split = s.split(":");

            // For example, "a:STONE" splits into two parts and "a:WOOL:3" into three. The key must
            // be a single character because it names a symbol used in craft.shape.
            if ((split.length != 2 && split.length != 3) || split[0].length() != 1) {
                getLogger().severe("Invalid craft in the config: " + s);
                return false;
            }

            Material type = Material.matchMaterial(split[1]);
            // -1 marks that no data value was given, and selects the two-argument setIngredient
            // below.
            int data = split.length == 3 ? Integer.parseInt(split[2]) : -1;

            if (type == null) {
                getLogger().severe("Invalid item type in the config: " + s);
                return false;
            }

            if (data < 0) {
                recipe.setIngredient(split[0].charAt(0), type);
            } else {
                recipe.setIngredient(split[0].charAt(0), type, data);
            }
        }

        getServer().addRecipe(recipe);

        return true;
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * Only the type, display name and item flags are compared, so lore or enchantment changes
     * still count as the hammer. Null items and items without meta are never similar.
     */
    public boolean isSimilarItem(ItemStack item1) {
        if (item1 == null) {
            return false;
        }

        if (item.getType() == item1.getType() && item1.hasItemMeta()) {
            ItemMeta meta1 = item.getItemMeta();
            ItemMeta meta2 = item1.getItemMeta();

            return meta1.getDisplayName().equals(meta2.getDisplayName()) && meta1.getItemFlags().equals(meta2.getItemFlags());
        }

        return false;
    }
}
