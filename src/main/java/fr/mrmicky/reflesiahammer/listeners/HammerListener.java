/*
 * When a player breaks a block while holding the hammer, this also breaks the surrounding blocks
 * chosen by HammerProcessor.getBlocks. A separate break event is fired for each of those blocks so
 * other listeners can cancel it. The players set stops those events from re-entering the hammer
 * logic. A second handler keeps the hammer's original name on anvil output, so renaming it in an
 * anvil does not stop it being recognised.
 */
package fr.mrmicky.reflesiahammer.listeners;

import fr.mrmicky.reflesiahammer.HammerProcessor;
import fr.mrmicky.reflesiahammer.ReflesiaHammer;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HammerListener implements Listener {

    // Players currently breaking extra blocks, so the break events fired below are not handled again
    private final Set<UUID> players = new HashSet<>();
    private final ReflesiaHammer plugin;

    public HammerListener(ReflesiaHammer plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST priority with ignoreCancelled means the extra blocks are only broken if no other
     * listener has cancelled the original break.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();
        Block b = e.getBlock();

        if (p == null) {
            return;
        }

        // The break events fired in the loop come back into this same method; the UUID check keeps
        // each of them from expanding into another ring of blocks.
        if (p.getItemInHand() != null && plugin.isSimilarItem(p.getItemInHand()) && !players.contains(p.getUniqueId())) {
            players.add(p.getUniqueId());

            for (Block bs : HammerProcessor.getBlocks(b, p)) {
                BlockBreakEvent breakEvent = new BlockBreakEvent(bs, p);
                Bukkit.getPluginManager().callEvent(new PlayerAnimationEvent(p));
                Bukkit.getPluginManager().callEvent(breakEvent);

                // A cancelled event leaves that block intact. Otherwise it drops as if mined with
                // the held hammer.
                if (!breakEvent.isCancelled()) {
                    bs.getWorld().playEffect(bs.getLocation().add(0.5, 0.5, 0.5), Effect.STEP_SOUND, bs.getType());
                    bs.breakNaturally(p.getItemInHand());
                }
            }

            players.remove(p.getUniqueId());
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        if (e.getInventory().getType() != InventoryType.ANVIL) {
            return;
        }

        // Raw slot 2 is the anvil's result slot; slots 0 and 1 hold the inputs.
        if (e.getRawSlot() != 2) {
            return;
        }

        ItemStack item = e.getCurrentItem();
        ItemStack input = e.getInventory().getItem(0);

        if (!plugin.isSimilarItem(input)) {
            return;
        }

        String originalName = plugin.getItem().getItemMeta().getDisplayName();

        if (originalName == null || item == null) {
            return;
        }

        ItemMeta meta = item.getItemMeta();

        if (meta == null) {
            return;
        }

        // Putting back the configured name keeps isSimilarItem matching the result, because it
        // compares display names. Other anvil changes to the result are kept.
        meta.setDisplayName(originalName);
        item.setItemMeta(meta);

        e.setCurrentItem(item);
    }
}
