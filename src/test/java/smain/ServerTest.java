package smain;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server in an empty folder, enables the plug-in on it as the server does, and
 * types console lines into it.
 */
abstract class ServerTest {
	Server server;
	SuperJumpMain plugin;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream console;

	@BeforeEach
	void start() throws Exception {
		Path plugins = Paths.get("plugins");
		// Deletes the deepest paths first so each folder is empty when removed; every test starts
		// with no saved config or stats.
		if (Files.exists(plugins)) Files.walk(plugins).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		// The team lists are static and would otherwise carry players over from the previous test.
		SuperJumpMain.ingame.clear();
		SuperJumpMain.ingame2.clear();
		console = System.out;
		// Server.print writes to System.out; capturing it as UTF-8 keeps the umlauts in messages.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		server = new Server();
		plugin = (SuperJumpMain) JavaPlugin.enable(getClass().getClassLoader());
		// Drops what enabling printed, so the first run of a test returns only its own lines.
		run();
	}

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	/** Types the lines and returns what the console printed since the last call. */
	String run(String... lines) throws IOException {
		for (String line : lines) server.handle(line);
		String out = printed.toString("UTF-8");
		printed.reset();
		return out;
	}

	static void contains(String out, String... parts) {
		for (String part : parts) assertTrue(out.contains(part), () -> "no «" + part + "» in:\n" + out);
	}

	static FileConfiguration yml(String path) {
		return YamlConfiguration.loadConfiguration(new File("plugins/SuperJump", path));
	}

	/** Alice, an op, sets the lobby at 0 100 0, spawn 1 at 10 64 0 and spawn 2 at 20 64 0. */
	String spawns() throws IOException {
		return run("op Alice", "move Alice 0 100 0", "Alice /superjump setlobby", "move Alice 10 64 0", "Alice /superjump setpos1",
				"move Alice 20 64 0", "Alice /superjump setpos2");
	}
}
