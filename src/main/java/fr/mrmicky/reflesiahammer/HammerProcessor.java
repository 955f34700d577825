/*
 * Collects the non-air blocks around a broken block in a 3×3 square turned to face the player's
 * view, leaving out the centre.
 */
package fr.mrmicky.reflesiahammer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public final class HammerProcessor {

    public static List<Block> getBlocks(Block block, Player p) {
        float pitch = Math.abs(p.getLocation().getPitch());
        float yaw = Math.abs(p.getLocation().getYaw() % 180);
        List<Block> blocks = new ArrayList<>();

        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                // Pitch over 45 picks the flat x–z square; otherwise the yaw folded into 0–180
                // picks x–y when up to 45 or from 135, and z–y in between.
                Block bs = pitch > 45 ? block.getRelative(a, 0, b) : yaw <= 45 || yaw >= 135 ? block.getRelative(a, b, 0) : block.getRelative(0, b, a);

                if ((a != 0 || b != 0) && bs.getType() != Material.AIR) {
                    blocks.add(bs);
                }
            }
        }

        return blocks;
    }
}
