/*
 * Drives the whole plugin through ConsoleServer, which loads it from plugin.yml into a temporary
 * plugins folder, and compares printed lines with what each sender should see. Before every test
 * start() builds a new server with Steve, who holds the coin permissions, and Alex, who holds
 * none; run() feeds it lines and returns only their output.
 */
package PelteVio.PelteVio.PelteVio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PelteVio.PelteVio.PelteVio.c.CoinEvent;
import PelteVio.PelteVio.PelteVio.c.CoinsAddEvent;
import PelteVio.PelteVio.PelteVio.c.CoinsChangeEvent;
import PelteVio.PelteVio.PelteVio.c.CoinsRemoveEvent;
import PelteVio.PelteVio.PelteVio.c.CoinsSetEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.ConsoleServer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plugin in the console server, as README's start command does, and reads what senders are sent. */
class CoinPluginTest {
    /**
     * Expected output of getPrefix() with the bundled config.yml; every plugin reply starts with
     * it.
     */
    private static final String P = "§6[Coins] §7";
    private static final String STEVE = "join Steve coins.add coins.remove coins.set coins.see.others";

    @TempDir
    File plugins;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private ConsoleServer server;

    @BeforeEach
    void start() throws Exception {
        server = new ConsoleServer(plugins, new PrintStream(output, true, StandardCharsets.UTF_8));
        run(STEVE, "join Alex");
    }

    /** Runs the lines and returns what they printed, a line each. */
    private String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.dispatch(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private static String lines(String... lines) {
        // One '\n' after each line: lines("a", "b") gives "a\nb\n", and no lines give "" for a run
        // that prints nothing.
        return lines.length == 0 ? "" : String.join("\n", lines) + "\n";
    }

    private void assertBalance(int coins) {
        // The console has no permissions in ConsoleServer yet is expected to see Alex's balance,
        // so this reads the store without changing it.
        assertEquals(lines("[console] " + P + "Alex has " + coins + " coins."), run("console coins Alex"));
    }

    @Test
    void pluginLoadsFromPluginYmlAndEachCommandAnswersWithoutArguments() {
        assertTrue(new File(plugins, "Coins/config.yml").isFile());
        // Wrong argument counts, none, one or three, each give a usage reply and then '/command',
        // so the executor returned false; /coins with no name only suits a player, and the
        // console's usage carries an extra '§7'.
        assertEquals(lines("[Steve] " + P + "You have 0 coins.",
                "[Steve] " + P + "Usage: /addcoins <player> <amount>", "[Steve] /addcoins",
                "[Steve] " + P + "Usage: /removecoins <player> <amount>", "[Steve] /removecoins",
                "[Steve] " + P + "Usage: /setcoins <player> <amount>", "[Steve] /setcoins",
                "[console] " + P + "§7Usage: /coins <Player>", "[console] /coins"),
                run("Steve coins", "Steve addcoins", "Steve removecoins Alex", "Steve setcoins Alex 1 2", "console coins"));
    }

    @Test
    void coinsShowsOwnBalanceAnotherPlayersWithPermissionAndToTheConsole() {
        run("Steve setcoins Alex 7");
        // With coins.see.others Steve sees Alex's 7; given two names he is shown his own balance
        // instead.
        assertEquals(lines("[Alex] " + P + "You have 7 coins.",
                "[Steve] " + P + "Alex has 7 coins.",
                "[Steve] " + P + "You have 0 coins."),
                run("Alex coins", "Steve coins Alex", "Steve coins Alex Steve"));
        assertBalance(7);
    }

    @Test
    void addCoinsGivesTheTargetCoinsAndTellsBoth() {
        assertEquals(lines("[Steve] " + P + "You gave Alex 50 coins.", "[Alex] " + P + "You got 50 coins."),
                run("Steve addcoins Alex 50"));
        // 'steve' finds Steve since lookup ignores case, and giving to oneself yields only the
        // receiver's line.
        assertEquals(lines("[Steve] " + P + "You got 5 coins."), run("Steve addcoins steve 5"));
        assertBalance(50);
    }

    @Test
    void removeCoinsTakesCoinsFromTheTargetAndTellsBoth() {
        run("Steve addcoins Alex 50");
        assertEquals(lines("[Steve] " + P + "You took 20 coins.", "[Alex] " + P + "You lost 20 coins."),
                run("Steve removecoins Alex 20"));
        assertEquals(lines("[Steve] " + P + "You lost 3 coins."), run("Steve removecoins Steve 3"));
        // 50 added, then 20 taken: 30; Steve's 3 came from his own balance.
        assertBalance(30);
    }

    @Test
    void setCoinsSetsTheTargetsBalanceToZeroOrMoreAndTellsBoth() {
        run("Steve addcoins Alex 50");
        assertEquals(lines("[Steve] " + P + "You set the coins of Alex to 0.", "[Alex] " + P + "Your coins were set to 0."),
                run("Steve setcoins Alex 0"));
        assertEquals(lines("[Steve] " + P + "Your coins were set to 9."), run("Steve setcoins Steve 9"));
        assertBalance(0);
    }

    @Test
    void refusedWithoutPermission() {
        String refused = "[Alex] " + P + "§cYou may not do that.";
        // Each refusal is followed by '/command', so the executor returned false; /coins Steve,
        // lacking coins.see.others, gives Alex his own balance.
        assertEquals(lines(refused, "[Alex] /addcoins", refused, "[Alex] /removecoins", refused, "[Alex] /setcoins",
                "[Alex] " + P + "You have 0 coins."),
                run("Alex addcoins Steve 5", "Alex removecoins Steve 5", "Alex setcoins Steve 5", "Alex coins Steve"));
    }

    @Test
    void refusedWhenTheTargetIsOffline() {
        run("quit Alex");
        // Quit removes Alex from Bukkit's players, so every command naming him, /coins included,
        // gets this refusal and then the usage line.
        String offline = "[Steve] " + P + "§cAlex is not online.";
        assertEquals(lines(offline, "[Steve] /coins", offline, "[Steve] /addcoins", offline, "[Steve] /removecoins",
                offline, "[Steve] /setcoins"),
                run("Steve coins Alex", "Steve addcoins Alex 5", "Steve removecoins Alex 5", "Steve setcoins Alex 5"));
    }

    @Test
    void refusedWhenTheAmountIsNotANumberOutOfRangeOrTooLow() {
        String notNumeric = "[Steve] " + P + "§cThe amount must be a whole number.";
        // 3000000000 exceeds Integer.MAX_VALUE, so it is refused like 'abc' and '1.5' as not a
        // whole number.
        assertEquals(lines(notNumeric, "[Steve] /addcoins", notNumeric, "[Steve] /removecoins", notNumeric, "[Steve] /setcoins"),
                run("Steve addcoins Alex abc", "Steve removecoins Alex 3000000000", "Steve setcoins Alex 1.5"));
        // Add and remove need at least 1, while set accepts 0 and refuses only negatives, with a
        // message of its own.
        assertEquals(lines("[Steve] " + P + "§cThe amount must be above 0.", "[Steve] /addcoins",
                "[Steve] " + P + "§cThe amount must be above 0.", "[Steve] /removecoins",
                "[Steve] " + P + "§cThe amount must not be below 0.", "[Steve] /setcoins"),
                run("Steve addcoins Alex 0", "Steve removecoins Alex -5", "Steve setcoins Alex -1"));
        assertBalance(0);
    }

    @Test
    void consoleGetsNoReplyFromAddRemoveAndSet() {
        // Not even the '/command' line is printed, so the executors return true for the console
        // while changing nothing.
        assertEquals("", run("console addcoins Alex 5", "console removecoins Alex 5", "console setcoins Alex 5"));
        assertBalance(0);
    }

    @Test
    void balancesSurviveARestart() throws Exception {
        run("Steve addcoins Alex 50");
        // stop() runs onDisable; start() then builds a new server over the same folder, so the 50
        // can only come back from coins.yml.
        server.stop();
        start();
        assertBalance(50);
    }

    /** A listener plugin's view of the coin events. */
    public static class CoinListener implements Listener {
        final List<String> heard = new ArrayList<>();

        @EventHandler
        public void onAdd(CoinsAddEvent event) {
            hear("add", event);
        }

        @EventHandler
        public void onRemove(CoinsRemoveEvent event) {
            hear("remove", event);
        }

        @EventHandler
        public void onSet(CoinsSetEvent event) {
            hear("set", event);
        }

        @EventHandler
        public void onChange(CoinsChangeEvent event) {
            hear("change", event);
        }

        private void hear(String name, CoinEvent event) {
            heard.add(name + " " + event.getPlayer() + " " + event.getCoins());
        }
    }

    @Test
    void listenersHearTheCommandsEventThenTheChangeEvent() {
        CoinListener listener = new CoinListener();
        // ConsoleServer makes a new PluginManager on each start, so this listener stays within
        // this test.
        Bukkit.getPluginManager().registerEvents(listener, CoinPlugin.getInstance());
        // Refused runs: no permission, amount 0, offline Bob and a negative set; none may fire an
        // event.
        run("Alex addcoins Steve 5", "Steve addcoins Alex 0", "Steve removecoins Bob 5", "Steve setcoins Alex -1");
        assertEquals(List.of(), listener.heard);
        run("Steve addcoins Alex 50", "Steve removecoins Alex 20", "Steve setcoins Steve 7");
        String alex = " " + Bukkit.getPlayer("Alex").getUniqueId() + " ";
        String steve = " " + Bukkit.getPlayer("Steve").getUniqueId() + " ";
        // Each command's own event comes first, then CoinsChangeEvent with the same player and
        // amount.
        assertEquals(List.of("add" + alex + 50, "change" + alex + 50, "remove" + alex + 20, "change" + alex + 20,
                "set" + steve + 7, "change" + steve + 7), listener.heard);
    }
}
