/*
 * Covers the home commands: setting, listing, teleporting, deleting, renaming, choosing a default,
 * and tab completion of home names. A home keeps the dimension and position where it was set. A
 * teleport waits the default 60 ticks and then starts a 60-second cooldown. The number of homes is
 * capped by maxHomeCount, whose default is 3.
 */
package net.galrizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HomesTest extends ServerTest {
    @Test
    void sethomeSavesTheSpotAndOverwritesAName() throws Exception {
        // Moving into the nether first shows that a home stores its dimension as well as its
        // position.
        run("join alice", "move alice 10 70 10 the_nether");
        assertEquals("[alice] Home base set.", run("alice /sethome base"));
        assertTrue(run("alice /homes").contains("[⚐ 10.0, 70.0, 10.0] [₪ minecraft:the_nether]"));
        // Setting an existing name again overwrites that home rather than adding another.
        run("move alice 20 80 20 overworld", "alice /sethome base");
        assertTrue(run("alice /homes").contains("[⚐ 20.0, 80.0, 20.0] [₪ minecraft:overworld]"));
        // From the end, /home base must use the overwritten overworld spot.
        run("move alice 0 0 0 the_end", "alice /home base", "tick 60");
        assertTrue(where("alice").contains("minecraft:overworld at (20.0, 80.0, 20.0)"), where("alice"));
    }

    @Test
    void limitRefusesNewNamesButStillMovesAnExistingOne() throws Exception {
        // Three homes reach the default limit of 3.
        run("join alice", "alice /sethome a", "alice /sethome b", "alice /sethome c");
        assertEquals("[alice] You reached the limit of homes you can have!", run("alice /sethome d"));
        run("move alice 5 70 5");
        // Reusing an existing name is allowed at the limit, since it adds no home.
        assertEquals("[alice] Home c set.", run("alice /sethome c"));
        run("/warputils homesConfig maxHomeCount 1");
        // With the limit lowered to 1, three kept homes are two over, and both adding and
        // teleporting are refused until some are removed.
        assertEquals("[alice] You have 2 homes more than the maximum amount!", run("alice /sethome a"));
        assertEquals("[alice] You have 2 homes more than the maximum amount!", run("alice /home a"));
        run("/warputils homesConfig maxHomeCount 0", "alice /sethome d");
        assertTrue(run("alice /homes").contains("⌂d"), "0 means no limit");
    }

    @Test
    void homeTeleportsAfterTheDelayAndStartsTheCooldown() throws Exception {
        run("join alice", "alice /sethome base", "move alice 100 70 -20");
        // After 59 of the 60 delay ticks, only the notice has been printed and alice has not
        // moved.
        assertEquals("[alice] Teleporting... ", run("alice /home base", "tick 59"));
        assertTrue(where("alice").contains("(100.0, 70.0, -20.0)"));
        assertEquals("[alice] Teleported to base", run("tick"));
        assertTrue(where("alice").contains("(0.5, 64.0, 0.5)"));
        // The cooldown starts when the teleport lands: 1200 ticks, shown as 60s.
        assertEquals("[alice] Your ability to teleport to a home is still on cooldown (60s).", run("alice /home base"));
        // After the full 1200 ticks the cooldown has run out.
        run("tick 1200");
        assertTrue(run("alice /home base").contains("Teleporting"));
    }

    @Test
    void homeRefusesWithoutHomesOrForAnUnknownName() throws Exception {
        run("join alice");
        // Without any home, /home refuses before looking for a default.
        assertEquals("[alice] You are homeless.", run("alice /home"));
        run("alice /sethome base");
        assertEquals("[alice] You do not have a home named nowhere", run("alice /home nowhere"));
    }

    @Test
    void homesListsEachHomeWithDefaultCoordinatesAndDimension() throws Exception {
        // base is at the join spot 0.5 64 0.5, and mine is at 1.25 70 -3.
        run("join alice", "alice /sethome base", "move alice 1.25 70 -3", "alice /sethome mine", "alice /setdefaulthome base");
        String list = run("alice /homes");
        assertTrue(list.startsWith("[alice] Homes\n"));
        assertTrue(list.contains("- ⌂base (default) \n   | [⚐ 0.5, 64.0, 0.5] [₪ minecraft:overworld]"), list);
        // Coordinates print with one decimal, so 1.25 shows as 1.3. The default marker appears
        // only on base.
        assertTrue(list.contains("- ⌂mine \n   | [⚐ 1.3, 70.0, -3.0] [₪ minecraft:overworld]"), list);
    }

    @Test
    void delhomeRemovesAHome() throws Exception {
        run("join alice", "alice /sethome base", "alice /sethome mine", "alice /setdefaulthome base");
        assertEquals("[alice] base deleted.", run("alice /delhome base"));
        // A second delete finds nothing to remove.
        assertEquals("[alice] You do not have a home named base", run("alice /delhome base"));
        assertTrue(run("alice /homes").contains("- ⌂mine (default)"), "the default moves to a home that is left");
    }

    @Test
    void renamehomeRenamesButNotToTheSameName() throws Exception {
        run("join alice", "alice /sethome base");
        // Renaming to the same name is refused before any lookup.
        assertEquals("[alice] Both names are the same!", run("alice /renamehome base base"));
        run("move alice 9 70 9", "alice /sethome barn");
        // A rename onto a taken name is refused before anything changes.
        assertEquals("[alice] You already have a home named base", run("alice /renamehome barn base"));
        assertTrue(run("alice /homes").contains("[⚐ 9.0, 70.0, 9.0]"), "barn is kept");
        run("alice /delhome barn");
        // The console receives the argument as "\"my home\"", a quoted string whose escaped quotes
        // are kept. The new name therefore includes the quotation marks and the space.
        assertEquals("[alice] base was renamed to \"my home\".", run("alice /renamehome base \"\\\"my home\\\"\""));
        assertTrue(run("alice /homes").contains("⌂\"my home\""));
        // The old name no longer exists after the rename.
        assertEquals("[alice] You do not have a home named base", run("alice /renamehome base other"));
    }

    @Test
    void setdefaulthomeChoosesWhatHomeWithoutANameUses() throws Exception {
        run("join alice", "alice /sethome base", "move alice 5 70 5", "alice /sethome mine");
        assertEquals("[alice] Home mine set as default.", run("alice /setdefaulthome mine"));
        // /home without a name uses the default home, here mine at 5 70 5.
        run("move alice 9 70 9", "alice /home", "tick 60");
        assertTrue(where("alice").contains("(5.0, 70.0, 5.0)"));
        assertEquals("[alice] You do not have a home named x", run("alice /setdefaulthome x"));
    }

    @Test
    void tabCompletesThePlayersHomeNames() throws Exception {
        run("join alice", "join bob", "alice /sethome base", "alice /sethome barn", "bob /sethome bobs");
        // Only alice's own homes are suggested, in sorted order, and bob's home is left out.
        assertEquals("[alice] Suggestions: barn, base", run("tab alice /home "));
        // A typed prefix narrows the list: "bar" matches only barn.
        assertEquals("[alice] Suggestions: barn", run("tab alice /delhome bar"));
        // The second argument of renamehome also completes from the player's home names.
        assertEquals("[alice] Suggestions: barn, base", run("tab alice /renamehome base "));
        assertEquals("[alice] Suggestions: barn, base", run("tab alice /setdefaulthome "));
    }
}
