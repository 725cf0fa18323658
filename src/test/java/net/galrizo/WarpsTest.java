/*
 * Covers the server-wide warps: setting, using, listing, deleting and renaming them, plus the
 * built-in Spawn warp and tab completion. Changing warps needs permission two, given here by
 * joining as op, while any player may list and use them. A warp keeps its dimension. Using one
 * waits 60 ticks, then starts a 60-second cooldown and leaves a back point.
 */
package net.galrizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WarpsTest extends ServerTest {
    @Test
    void setwarpNeedsPermissionTwo() throws Exception {
        run("join op op", "join alice", "move op 30 70 30 the_nether");
        assertEquals("[op] Warp hub set.", run("op /setwarp hub"));
        // For a player without permission two, the parser does not know /setwarp at all.
        assertTrue(run("alice /setwarp mine").contains("Unknown or incomplete command"));
        // Any player can use a warp made by another.
        run("alice /warp hub", "tick 60");
        assertTrue(where("alice").contains("minecraft:the_nether at (30.0, 70.0, 30.0)"), where("alice"));
    }

    @Test
    void warpTeleportsAfterTheDelayWithCooldownAndBackPoint() throws Exception {
        run("join op op", "join alice", "move op 30 70 30", "op /setwarp hub", "move alice 100 70 -20");
        assertEquals("[alice] Warping... ", run("alice /warp hub"));
        assertEquals("[alice] Warped to hub", run("tick 60"));
        assertEquals("[alice] Your ability to warp is still on cooldown (60s).", run("alice /warp hub"));
        run("alice /back", "tick 60");
        assertTrue(where("alice").contains("(100.0, 70.0, -20.0)"));
        // The cooldown is waited out so the unknown name is checked rather than the cooldown
        // message.
        run("tick 1200");
        assertEquals("[alice] There is no warp named nowhere", run("alice /warp nowhere"));
    }

    @Test
    void warpSpawnGoesToTheWorldSpawnUnlessDisabled() throws Exception {
        // Spawn is not a saved warp; it leads to the overworld spawn even from the end.
        run("join alice", "/warputils warpsConfig cooldown 0", "move alice 100 70 -20 the_end", "alice /warp Spawn", "tick 60");
        assertTrue(where("alice").contains("minecraft:overworld at (0.5, 64.0, 0.5)"), where("alice"));
        run("/warputils warpsConfig disableSpawnWarp true");
        // Once disabled, Spawn is answered like any missing warp.
        assertEquals("[alice] There is no warp named Spawn", run("alice /warp Spawn"));
    }

    @Test
    void warpsListsTheWarpsWithEditAndDeleteForOperators() throws Exception {
        run("join op op", "join alice");
        assertEquals("[alice] No warps found.", run("alice /warps"));
        run("op /setwarp hub");
        // With permission two the list adds edit and delete buttons and ends in a newline. A plain
        // player's list ends in a space instead.
        assertEquals("[op] Warps:\n[op] - hub [✎ Edit] [✘ Delete]\n", run("op /warps"));
        assertEquals("[alice] Warps:\n[alice] - hub ", run("alice /warps"));
    }

    @Test
    void delwarpRemovesAWarpForPermissionTwo() throws Exception {
        run("join op op", "join alice", "op /setwarp hub");
        assertTrue(run("alice /delwarp hub").contains("Unknown or incomplete command"));
        assertEquals("[op] hub deleted.", run("op /delwarp hub"));
        assertEquals("[op] There is no warp named hub", run("op /delwarp hub"));
    }

    @Test
    void renamewarpRenamesForPermissionTwoButNotToTheSameName() throws Exception {
        run("join op op", "join alice", "op /setwarp hub");
        assertTrue(run("alice /renamewarp hub town").contains("Unknown or incomplete command"));
        assertEquals("[op] Both names are the same!", run("op /renamewarp hub hub"));
        assertEquals("[op] hub was renamed to town.", run("op /renamewarp hub town"));
        assertEquals("[op] Warps:\n[op] - town [✎ Edit] [✘ Delete]\n", run("op /warps"));
        assertEquals("[op] There is no warp named hub", run("op /renamewarp hub x"));
    }

    @Test
    void tabCompletesWarpNamesWithSpawnOnWarp() throws Exception {
        run("join op op", "op /setwarp hub", "op /setwarp town");
        // Spawn is offered only for /warp, placed among the saved names in an order that ignores
        // case.
        assertEquals("[op] Suggestions: hub, Spawn, town", run("tab op /warp "));
        assertEquals("[op] Suggestions: hub, town", run("tab op /delwarp "));
        // For renamewarp, the second argument also completes saved warp names filtered by the
        // typed prefix.
        assertEquals("[op] Suggestions: town", run("tab op /renamewarp hub t"));
    }
}
