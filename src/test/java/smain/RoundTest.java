/*
 * Plays whole rounds through the server console: players join and are queued one per team, the
 * lobby countdown starts the game only with two players, and then water, a gold block, the game
 * clock or a leaver decides the round. spawns() has to run before the second join, or the teams
 * have nowhere to go. Each test checks SuperJumpMain's status and lists and the stats files under
 * plugins/SuperJump.
 */
package smain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.Arrays;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class RoundTest extends ServerTest {
	/** Alice and Bob join with the spawns set; the lobby countdown runs out and the game is on. */
	String toGame() throws Exception {
		run("join Alice");
		spawns();
		return run("join Bob", "tick 1282");
	}

	@Test
	void joinQueuesTwoTeamsAndRefusesAThird() throws Exception {
		// Bob's stats file is seeded with 3 falls, so the check below proves that joining resets
		// the count to 0.
		File stats = new File("plugins/SuperJump/playerstats/Bob.yml");
		FileConfiguration old = YamlConfiguration.loadConfiguration(stats);
		old.set("Bob.Gefallen", 3);
		old.save(stats);
		// Alice joins before spawns() has run, and her join replies include an error line.
		contains(run("join Alice"), "Alice hat SuperJump betreten.", "Willkommen zurück", "Warteschlange 1/2", "[Alice] [SuperJump] Fehler!");
		spawns();
		// Carl is the third player, and the login refuses him, so he gets no join message, as the
		// last assertion checks.
		String out = run("join Bob", "join Carl", "tick 20", "look Bob");
		contains(out, "[Bob] [SuperJump] Das Spiel startet gleich...", "[Carl] kicked: Das Spiel laüft bereits.",
				"Bob at world 0.0 100.0 0.0 yaw 0.0 pitch 0.0, ADVENTURE, level 60, health 20.0, food 20");
		// Join order decides the team: the first player goes to ingame and the second to ingame2.
		assertEquals(Arrays.asList("Alice", "Bob"), Arrays.asList(SuperJumpMain.ingame.get(0).getName(), SuperJumpMain.ingame2.get(0).getName()));
		assertEquals(0, yml("playerstats/Bob.yml").getInt("Bob.Gefallen"));
		assertFalse(out.contains("Carl hat SuperJump betreten"));
	}

	@Test
	void aLeaverLeavesItsTeamAndEndsTheServer() throws Exception {
		// Alice leaving and rejoining with no spawns set brings the restart notice on the console.
		contains(run("join Alice", "quit Alice", "join Alice"), "[Console] [SuperJump] Der Server Restartet.");
		assertEquals(server.getOnlinePlayers(), SuperJumpMain.ingame);
		contains(run("join Bob", "quit Bob"), "Bob hat das Spiel verlassen.", "[Broadcast] [SuperJump] Dein Gegner hat das Spiel verlassen.");
		// The stop comes exactly after 201 ticks: 200 ticks are not enough, and one more tick
		// stops the server.
		assertFalse(run("tick 200").contains("Stopping the server"));
		contains(run("tick 1"), "Stopping the server");
	}

	@Test
	void lobbyCountdownWaitsForASecondPlayer() throws Exception {
		// 1220 ticks, at 20 per second, cover the whole countdown from 60 to one second with one
		// player. The countdown then waits in LOBBY and starts again at 60.
		String out = run("join Alice", "tick 1220");
		contains(out, "beginnt in: 60 Sekunden", "50 Sekunden", "30 Sekunden", "15 Sekunden", "10 Sekunden", "5 Sekunden", "2 Sekunden",
				"einer Sekunde", "Warten auf weitere Spieler...");
		assertEquals(GameManager.LOBBY, SuperJumpMain.status);
		contains(run("tick 20", "look Alice"), "60 Sekunden", "level 60,");
	}

	@Test
	void roundStartsWithTeamsOnTheirSpawnsAndProtection() throws Exception {
		run("join Alice");
		spawns();
		String out = run("join Bob", "tick 1220");
		contains(out, "Das Spiel beginnt Jetzt.");
		assertEquals(GameManager.SCHUTZ, SuperJumpMain.status);
		out = run("tick 20", "look Alice", "look Bob");
		// Each team stands on its own spawn: Alice on spawn 1 at x 10 and Bob on spawn 2 at x 20.
		contains(out, "3..", "Alice at world 10.0 64.0 0.0", "Bob at world 20.0 64.0 0.0", "ADVENTURE", "sidebar Stats {Alice :0=5, Bob :0=4}");
		contains(run("tick 80", "look Alice"), "2..", "1..", "GO!", "SURVIVAL");
		assertEquals(GameManager.GAME, SuperJumpMain.status);
	}

	@Test
	void waterSendsBackAndCountsAFall() throws Exception {
		toGame();
		// The block under 5 64 0 is the water set at 5 63 0. Bob goes back to his spawn at 20 64
		// 0, and his sidebar entry turns from 0 to 1.
		contains(run("setblock 5 63 0 water", "move Bob 5 64 0", "look Bob", "look Alice"), "Bob at world 20.0 64.0 0.0",
				"Alice at world 10.0 64.0 0.0", "sidebar Stats {Alice :0=5, Bob :1=4}");
		assertEquals(1, yml("playerstats/Bob.yml").getInt("Bob.Gefallen"));
	}

	@Test
	void goldBlockWinsAndTheEndCountdownStops() throws Exception {
		toGame();
		// 30.5 floors to x 30, so Alice stands on the gold block. Both players are then sent to
		// the lobby at 0 100 0.
		String out = run("setblock 30 63 0 gold_block", "move Alice 30.5 64 0", "look Alice", "look Bob");
		contains(out, "Alice hat das Spiel gewonnen.", "Alice at world 0.0 100.0 0.0", "Bob at world 0.0 100.0 0.0");
		contains(run("tick 201"), "Restartet in: 10 Sekunden", "5 Sekunden", "2 Sekunden", "1 Sekunde.", "Restartet Jetzt.", "Stopping the server");
	}

	@Test
	void gameClockWarnsAndEndsInADraw() throws Exception {
		// 18000 ticks are 15 minutes at 20 ticks per second. All four warnings fall in that time,
		// and the draw comes one tick later.
		contains(toGame() + run("tick 18000"), "endet in 15 Minuten", "10 Minuten", "5 Minuten", "1 Minuten");
		String out = run("tick 1", "look Bob");
		contains(out, "Das Spiel endet Unentschieden.", "Bob at world 0.0 100.0 0.0 yaw 0.0 pitch 0.0, ADVENTURE, level 0");
		assertEquals(GameManager.RESTART, SuperJumpMain.status);
		contains(run("tick 220"), "Stopping the server");
	}

	@Test
	void opponentLeavingEndsTheGame() throws Exception {
		toGame();
		contains(run("quit Bob"), "[Broadcast] [SuperJump] Dein Gegner hat das Spiel verlassen.");
		String out = run("tick 201");
		contains(out, "Stopping the server");
		// When the opponent leaves, the server still stops after 201 ticks, but without the
		// restart line that a won round prints.
		assertFalse(out.contains("Restartet nun"));
	}
}
