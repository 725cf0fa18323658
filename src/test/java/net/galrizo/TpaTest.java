/*
 * Covers tpa requests between players: sending, accepting one or all, denying, cancelling,
 * listing, tab completion and expiry. Accepting moves the sender to the receiver after the default
 * 60-tick delay. The sender is then left with a back point and a 60-second cooldown. A request
 * lasts 6000 ticks by default.
 */
package net.galrizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TpaTest extends ServerTest {
    @Test
    void tpaSendsARequestButNotToYourself() throws Exception {
        run("join alice", "join bob");
        // One command prints to both players: the sender's line first, then the receiver's line
        // with its clickable choices.
        assertEquals("[alice] TPA was sent to bob [✘ Cancel]\n[bob] Received TPA from alice [✔ Accept] [✘ Deny]", run("alice /tpa bob"));
        assertEquals("[alice] You cannot send a TPA request to yourself", run("alice /tpa alice"));
        // A name with no online player gives this reply.
        assertEquals("[alice] No player was found", run("alice /tpa carol"));
    }

    @Test
    void tpaacceptMovesTheSenderAfterTheDelayWithBackPointAndCooldown() throws Exception {
        // bob is in the nether, so the teleport must also change alice's dimension.
        run("join alice", "join bob", "move alice 100 70 -20", "move bob 5 70 5 the_nether", "alice /tpa bob");
        assertEquals("[bob] You accepted the TPA requests from alice\n[alice] Your TPA request has been accepted", run("bob /tpaaccept alice"));
        assertEquals("[alice] Teleported to bob", run("tick 60"));
        assertTrue(where("alice").contains("minecraft:the_nether at (5.0, 70.0, 5.0)"), where("alice"));
        assertEquals("[alice] Your ability to send a TPA request is still on cooldown (60s).", run("alice /tpa bob"));
        run("alice /back", "tick 60");
        assertTrue(where("alice").contains("minecraft:overworld at (100.0, 70.0, -20.0)"), where("alice"));
    }

    @Test
    void tpaacceptWithoutANameAcceptsAll() throws Exception {
        run("join alice", "join bob", "join carol", "move carol 5 70 5", "alice /tpa carol", "bob /tpa carol");
        // The order of the notices sent when accepting all is not fixed, so the lines are sorted
        // before comparing.
        assertEquals("[alice] Your TPA request has been accepted\n[bob] Your TPA request has been accepted\n"
                + "[carol] You accepted all TPA requests", sorted(run("carol /tpaaccept")));
        run("tick 60");
        assertTrue(where("alice").contains("(5.0, 70.0, 5.0)") && where("bob").contains("(5.0, 70.0, 5.0)"));
        // Accepting uses the requests up, so nothing is left to accept.
        assertEquals("[carol] You don't have any active TPA requests", run("carol /tpaaccept"));
    }

    /**
     * Sorts output lines by text, so "[alice]" sorts before "[bob]" and "[carol]" whatever order
     * they were printed in.
     */
    private static String sorted(String lines) {
        return String.join("\n", lines.lines().sorted().toList());
    }

    @Test
    void tpadenyDeniesOneOrAll() throws Exception {
        run("join alice", "join bob", "join carol", "alice /tpa carol", "bob /tpa carol");
        // Denying by name removes only alice's request, leaving bob's for the bare /tpadeny.
        assertEquals("[carol] You denied the TPA requests from alice\n[alice] Your TPA requests have been denied", run("carol /tpadeny alice"));
        assertEquals("[bob] Your TPA requests have been denied\n[carol] You denied all TPA requests", run("carol /tpadeny"));
        assertEquals("[carol] You don't have any active TPA requests", run("carol /tpadeny"));
        // A denied request cannot be accepted afterwards.
        assertEquals("[carol] You don't have an active TPA request from this player", run("carol /tpaaccept bob"));
    }

    @Test
    void tpacancelWithdrawsTheSentRequest() throws Exception {
        run("join alice", "join bob", "alice /tpa bob");
        // tpacancel takes no name; it withdraws alice's request to bob and tells both players.
        assertEquals("[alice] You cancelled the TPA request to bob\n[bob] The TPA request from alice has been cancelled", run("alice /tpacancel"));
        assertEquals("[alice] You haven't sent a TPA request", run("alice /tpacancel"));
        assertEquals("[bob] You don't have an active TPA request from this player", run("bob /tpaaccept alice"));
    }

    @Test
    void tpasListsSentAndReceivedRequests() throws Exception {
        run("join alice", "join bob", "join carol", "alice /tpa bob", "carol /tpa alice");
        // The sent request is listed first without a dash, then each received one with a dash.
        assertEquals("[alice] Tpas:\n[alice] TPA to bob [✘ Cancel]\n[alice] - TPA from carol [✔ Accept] [✘ Deny]", run("alice /tpas"));
        // After bob denies alice's request he has none sent or received, and only the last printed
        // line is compared.
        assertEquals("[bob] You haven't received or sent any TPA requests", run("bob /tpadeny alice", "bob /tpas").lines().reduce((a, b) -> b).orElseThrow());
    }

    @Test
    void tabCompletesPendingSenders() throws Exception {
        run("join alice", "join bob", "join carol", "alice /tpa carol", "bob /tpa carol");
        // Suggestions are the players with a pending request to carol.
        assertEquals("[carol] Suggestions: alice, bob", run("tab carol /tpaaccept "));
        assertEquals("[carol] Suggestions: bob", run("tab carol /tpadeny b"));
        // alice has received no request, so the suggestion list is empty.
        assertEquals("[alice] Suggestions: ", run("tab alice /tpaaccept "));
    }

    @Test
    void aRequestExpiresAfterItsLifetime() throws Exception {
        // 5999 ticks is one short of the default 6000-tick lifetime, so the request is still
        // offered.
        run("join alice", "join bob", "alice /tpa bob", "tick 5999");
        int listeners = tickListeners();
        assertEquals("[bob] Suggestions: alice", run("tab bob /tpaaccept "));
        // The 6000th tick ends the request.
        run("tick");
        assertEquals("[bob] You don't have an active TPA request from this player", run("bob /tpaaccept alice"));
        // A duration of 0 plus a zero cooldown lets a new request be sent at once and still be
        // open after 100000 ticks.
        run("/warputils tpasConfig duration 0", "/warputils tpasConfig cooldown 0", "alice /tpa bob", "tick 100000");
        assertEquals(listeners, tickListeners(), "a request adds no tick listener");
        assertTrue(run("bob /tpaaccept alice").contains("You accepted"), "0: a request never expires");
    }
}
