/*
 * Drives the plug-in's commands and world protection through the server console: spawn setting
 * needs op, /start shortens the lobby countdown once, and the protection and server-list text
 * follow the status that GameManager sets.
 */
package smain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
	@Test
	void spawnsAreStoredForAdminsOnly() throws Exception {
		run("join Alice");
		// Alice is not an op yet, so setpos1 prints nothing and no World3 key is written.
		assertEquals("", run("move Alice 1.5 64 -2", "Alice /superjump setpos1"));
		assertFalse(plugin.getConfig().isSet("World3"));
		// spawns() gives the lobby first, then spawn 1, then spawn 2, matching the order of these
		// three replies.
		contains(spawns(), "Die Lobby wurde erfolgreich gesetzt!", "Der 1 Spawn wurde erfolgreich gesetzt!", "Der 2 Spawn wurde erfolgreich gesetzt!");
		FileConfiguration config = yml("config.yml");
		assertEquals("world", config.getString("World"));
		// These values come from spawns(): the lobby at y 100, spawn 1 at x 10 in PosX3 and spawn
		// 2 at x 20 in PosX4.
		assertEquals(100, config.getDouble("PosY"));
		assertEquals(10, config.getDouble("PosX3"));
		assertEquals(20, config.getDouble("PosX4"));
	}

	@Test
	void helpShowsVersionAndSubcommands() throws Exception {
		contains(run("join Alice", "Alice /superjump help"), "Version: 1.0", "/superjump setpos2 -");
		contains(run("Alice /superjump"), "Mache: /SuperJump help.");
	}

	@Test
	void startShortensTheLobbyCountdownOnce() throws Exception {
		run("join Alice");
		assertEquals("", run("Alice /start"));
		// Before op, /start printed nothing. After op, the second /start is refused in words, and
		// the server's "/start" usage line never appears, so the command never returned false.
		String out = run("op Alice", "Alice /superjump start", "tick 20", "Alice /start");
		contains(out, "Du hast das Spiel gestartet.", "beginnt in: 10 Sekunden", "nicht mehr starten");
		assertFalse(out.contains("/start"));
	}

	@Test
	void worldIsProtectedUntilRestart() throws Exception {
		String[] actions = {"Alice break", "Alice place", "Alice drop", "Alice pickup", "Alice click", "Alice damage", "Alice food"};
		run("join Alice");
		// Counting split pieces works because each printed line ends in a newline, so no trailing
		// piece is dropped; 7 actions give 8 pieces.
		assertEquals(7, run(actions).split("cancelled").length - 1);
		GameManager.RESTART.setStatus();
		assertEquals(7, run(actions).split("allowed").length - 1);
	}

	@Test
	void serverListShowsTheState() throws Exception {
		contains(run("ping"), "Lobby");
		GameManager.SCHUTZ.setStatus();
		contains(run("ping"), "A Minecraft Server");
		GameManager.GAME.setStatus();
		contains(run("ping"), "InGame");
		GameManager.RESTART.setStatus();
		contains(run("ping"), "Restart");
	}
}
