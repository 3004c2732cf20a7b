/*
 * Enabling writes einstellungen.yml with 2 for minplayer and maxplayers, starts in LOBBY, and one
 * tick after a join sets the level to 60.
 */
package smain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {
	@Test
	void enablesWithDefaultsCommandsAndLobbyClock() throws Exception {
		assertEquals(2, yml("einstellungen.yml").getInt("minplayer"));
		assertEquals(2, yml("einstellungen.yml").getInt("maxplayers"));
		assertEquals(GameManager.LOBBY, SuperJumpMain.status);
		contains(run("join Alice", "tick 1", "look Alice", "op Alice", "Alice /superjump x y", "Alice /start"),
				"Mache: /SuperJump help.", "Du hast das Spiel gestartet.", "level 60,");
	}
}
