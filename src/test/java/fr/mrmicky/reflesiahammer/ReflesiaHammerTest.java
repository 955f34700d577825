/*
 * Runs the plugin against the stub Bukkit classes: enabling must name the hammer and register its
 * recipe, a hammer break must clear the facing square, and an anvil click must yield a
 * hammer-named item.
 */
package fr.mrmicky.reflesiahammer;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ReflesiaHammerTest {

    private final ReflesiaHammer plugin = new ReflesiaHammer();

    {
        // JUnit makes a new instance for each test, so each test gets a fresh Server with one
        // recipe and one listener set, which the index 0 in enable relies on.
        Bukkit.setServer(new Server());
        plugin.onEnable();
    }

    @Test
    public void enable() {
        assertEquals("\u00a76Hammer", plugin.getItem().getItemMeta().getDisplayName());
        assertEquals("{I=IRON_BLOCK:-1, S=STICK:-1}", Bukkit.getServer().getRecipes().get(0).getIngredients().toString());
    }

    @Test
    public void hammer() {
        World world = new World();
        for (int i = 0; i < 27; i++) {
            world.getBlocks().put(Arrays.asList(i % 3, i / 3 % 3, i / 9), Material.STONE);
        }
        Player player = new Player(new Location(1, 1, -1, 0, 0), plugin.getItem());
        Bukkit.getPluginManager().callEvent(new BlockBreakEvent(new Block(world, 1, 1, 1), player));
        // At z −1 with yaw 0 and pitch 0 the player faces along z, so the x–y square at z 1 is
        // cleared: 8 of 27 go and 19 remain. The centre stays because nothing here breaks it,
        // hence one block left at z 1.
        assertEquals(19, world.getBlocks().size());
        assertEquals(1, world.getBlocks().keySet().stream().filter(key -> key.get(2) == 1).count());
    }

    @Test
    public void anvil() {
        Inventory anvil = new Inventory(InventoryType.ANVIL, plugin.getItem(), null, new ItemStack(Material.STONE));
        // Raw slot 2 holds stone without meta, whose name would be null, so the assertion passes
        // only if a listener replaced the current item.
        InventoryClickEvent event = new InventoryClickEvent(anvil, 2);
        Bukkit.getPluginManager().callEvent(event);
        assertEquals("\u00a76Hammer", event.getCurrentItem().getItemMeta().getDisplayName());
    }
}
