/*
 * Runs the UltraHardCraft plug-in end to end through the stub server. Each test writes a
 * config.yml in which kind number i of KINDS gets block id 100 + i. It then feeds console lines
 * that make Steve hold items, break blocks, click, die and wait. The flow runs in one order:
 * enable writes the config and loads and enables the plug-in, run sends lines to the server, and
 * the checks read Steve's health, the plug-in's five name lists and the captured console text.
 * System.out is swapped for a buffer before each test and restored after it, and output() reads
 * and clears that buffer.
 */
package me.fenvabex.UltraHardCraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in in the stand-in server, loaded from its plugin.yml as the server does, with
 * console lines acting as the player Steve.
 */
public class UltraHardCraftTest {

	/**
	 * Index i here lines up with index i in lists() and with the block id, delay and health costs
	 * that config() gives kind i.
	 */
	private static final String[] KINDS = { "wood", "stone", "glass", "clay", "other" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Holds everything printed since the last output() call, so each check sees only the text from
	 * the lines run after the previous drain.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream console;
	private Server server;

	@Before
	public void captureConsole() throws Exception {
		console = System.out;
		// Autoflush is on, so each println reaches the buffer at once.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	@After
	public void restoreConsole() {
		System.setOut(console);
	}

	/**
	 * Loads and enables the plug-in in a new server, with config, unless null, written to its data
	 * folder first as an admin would.
	 */
	private UltraHardCraft enable(String config) throws Exception {
		File plugins = folder.newFolder();
		// With null the data folder stays empty, so the plug-in falls back on the config.yml
		// inside target/classes.
		if (config != null) {
			new File(plugins, "UltraHardCraft").mkdir();
			Files.write(new File(plugins, "UltraHardCraft/config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		// A new Server for each call, so players, scheduler ticks and listeners from an earlier
		// enable in the same test do not carry over.
		server = new Server(plugins);
		// The written config is only read if plugin.yml names the plug-in UltraHardCraft, because
		// the loader takes pluginsFolder/name as the data folder.
		UltraHardCraft plugin = (UltraHardCraft) server.load(new File("target/classes"));
		// The stub's load does not enable the plug-in, so onEnable is called here by hand.
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Kind number i has block id 100 + i, a delay of i + 2 seconds, and costs i + 1 health holding
	 * an item, i + 5 bare-handed.
	 */
	private static String config(int random, boolean removeBreakOnDeath) {
		StringBuilder yaml = new StringBuilder("remove-break-on-death: " + removeBreakOnDeath + "\nlanguage: en\n");
		StringBuilder lang = new StringBuilder("lang:\n  en:\n");
		for (int i = 0; i < KINDS.length; i++) {
			String kind = KINDS[i];
			// Example: clay (i = 3) with random 100 gives clay-random: 100, clay-delay: 5,
			// clay-items: [103], reject-health-clay: 4 and reject-health-air-clay: 8.
			yaml.append(kind + "-random: " + random + "\n" + kind + "-delay: " + (i + 2) + "\n" + kind + "-items: [" + (100 + i) + "]\n"
					+ "reject-health-" + kind + ": " + (i + 1) + "\nreject-health-air-" + kind + ": " + (i + 5) + "\n");
			// The &4 and &6 prefixes are expected to come out as §4 and §6, which is what the
			// assertions search for.
			lang.append("    break-hand-on-" + kind + ": '&4broke " + kind + "'\n    still-broke-hand-on-" + kind + ": '&6still " + kind + "'\n");
		}
		return yaml.append(lang).toString();
	}

	private static List<List<String>> lists(UltraHardCraft plugin) {
		// Arrays.asList keeps the plug-in's own list objects, so adding a name through get(i)
		// marks Steve's hand broken without any break event.
		return Arrays.asList(plugin.wood, plugin.stone, plugin.glass, plugin.clay, plugin.other);
	}

	private void run(String... lines) {
		for (String line : lines) server.command(line);
	}

	private double health() {
		return server.getPlayer("Steve").getHealth();
	}

	private String output() throws Exception {
		String text = out.toString("UTF-8");
		out.reset();
		return text;
	}

	@Test
	public void enableWritesTheJarsConfigOnlyWhereNoneExists() throws Exception {
		File fresh = new File(enable(null).getDataFolder(), "config.yml");
		assertArrayEquals(Files.readAllBytes(new File("target/classes/config.yml").toPath()), Files.readAllBytes(fresh.toPath()));

		File kept = new File(enable("wood-random: 100\n").getDataFolder(), "config.yml");
		assertEquals("wood-random: 100\n", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void leftClicksCostHealthWhileTheHandIsBroken() throws Exception {
		for (int i = 0; i < KINDS.length; i++) {
			// With random 0 no break can add Steve, so he is listed directly.
			lists(enable(config(0, true))).get(i).add("Steve");
			run("hold Steve STICK", "click Steve LEFT_CLICK_BLOCK");
			// Example for glass (i = 2): holding STICK costs 3, taking health from 20 to 17. The
			// bare-handed air click below then costs 7, leaving 10.
			assertEquals(KINDS[i], 20 - (i + 1), health(), 0);
			assertTrue(output().contains("[Steve] \u00a7c[UTC] \u00a76still " + KINDS[i]));
			run("hold Steve AIR", "click Steve LEFT_CLICK_AIR");
			assertEquals(KINDS[i], 20 - (i + 1) - (i + 5), health(), 0);
			run("click Steve RIGHT_CLICK_BLOCK", "click Steve RIGHT_CLICK_AIR", "click Steve PHYSICAL");
			assertEquals(KINDS[i], 20 - (i + 1) - (i + 5), health(), 0);

			// The health i + 4 is below the bare-hand cost i + 5, so the click is expected to
			// bring Steve to 0. The stub reports that as "Steve died".
			server.getPlayer("Steve").setHealth(i + 4);
			// Discards the earlier messages so the death check sees only this click.
			output();
			run("click Steve LEFT_CLICK_AIR");
			assertTrue(KINDS[i], output().contains("Steve died"));
		}
	}

	@Test
	public void deathHealsTheHandOnlyWhenRemoveBreakOnDeathIsSet() throws Exception {
		for (int i = 0; i < KINDS.length; i++) {
			for (boolean remove : new boolean[] { true, false }) {
				List<String> list = lists(enable(config(0, remove))).get(i);
				list.add("Steve");
				run("die Steve");
				// Steve stays listed only when remove-break-on-death is false.
				assertEquals(KINDS[i], !remove, list.contains("Steve"));
			}
		}

		enable(config(100, true));
		// The two wood breaks and one stone break are followed by a death. A bare-handed click
		// after that must cost nothing, leaving the 20 health that the stub respawns with.
		run("break Steve 100", "break Steve 100", "break Steve 101", "die Steve", "click Steve LEFT_CLICK_AIR");
		assertEquals(20, health(), 0);
	}

	@Test
	public void bareHandedBreakBreaksTheHandOfThatKindUntilItsDelay() throws Exception {
		for (int i = 0; i < KINDS.length; i++) {
			List<List<String>> lists = lists(enable(config(100, true)));
			run("break Steve " + (100 + i));
			assertTrue(KINDS[i], output().contains("[Steve] \u00a7c[UTC] \u00a74broke " + KINDS[i]));
			// Only the list of the kind whose block was broken gains Steve.
			for (int j = 0; j < KINDS.length; j++) assertEquals(KINDS[j], i == j, lists.get(j).contains("Steve"));
			run("click Steve LEFT_CLICK_AIR");
			assertEquals(KINDS[i], 20 - (i + 5), health(), 0);

			// The delay for kind i is i + 2 seconds. For wood, Steve is still listed after 1
			// second and cleared after 2.
			run("wait " + (i + 1));
			assertTrue(KINDS[i], lists.get(i).contains("Steve"));
			run("wait 1");
			assertFalse(KINDS[i], lists.get(i).contains("Steve"));
		}
	}

	@Test
	public void breakListsNoOneForAnotherBlockWhileHoldingAnItemOrOnAZeroChance() throws Exception {
		UltraHardCraft plugin = enable(config(100, true));
		// Block 99 belongs to no kind, and blocks 100 to 104 are broken while holding STICK.
		run("break Steve 99", "hold Steve STICK", "break Steve 100", "break Steve 101", "break Steve 102", "break Steve 103", "break Steve 104");
		for (List<String> list : lists(plugin)) assertTrue(list.isEmpty());

		plugin = enable(config(0, true));
		run("break Steve 100", "break Steve 101", "break Steve 102", "break Steve 103", "break Steve 104");
		for (List<String> list : lists(plugin)) assertTrue(list.isEmpty());
	}
}
