/*
 * Checks that play builds level 1 from its file, matching every platform's corner and count, and
 * that all five level files have 19 rows of 16 codes and no sixth exists.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class LevelTest {
	@Test
	void playBuildsLevelOneFromItsFile() {
		Game game = GameDriver.start();
		GameDriver.play();
		Player player = GameDriver.player();
		assertEquals(10, player.getX());
		assertTrue(player.getY() >= 800 && player.getY() <= 810, "falls from y 800 onto its brick");
		assertEquals(new Point(715, 325), GameDriver.all(PowerUps.class).get(0).hitBox.getLocation());
		assertEquals(new Point(550, 50), GameDriver.all(Win.class).get(0).hitBox.getLocation());
		assertEquals(4, GameDriver.all(Lives.class).size());
		assertEquals(3, GameDriver.hudHearts());
		Set<Point> bricks = new HashSet<Point>();
		// Starts at 80 for the border, 20 bricks per side; two sides share (800,950), so the set
		// holds 79 border points while the list size counts all 80.
		int count = 80;
		String[] rows = Game.getFileContents("PlatformLocations.txt");
		for (int i = 0; i < rows.length; i++) {
			String[] codes = rows[i].split(",");
			for (int j = 0; j < codes.length; j++) {
				if (codes[j].equals("1") || codes[j].equals("2")) {
					// Each cell is 50 pixels; e.g. row 3, column 4 gives (200,150).
					bricks.add(new Point(j * 50, i * 50));
					count++;
				}
			}
		}
		for (int i = 0; i < 20; i++) {
			bricks.add(new Point(-50, i * 50));
			bricks.add(new Point(800, i * 50));
			bricks.add(new Point(i * 50, -50));
			bricks.add(new Point(i * 50, 950));
		}
		Set<Point> built = new HashSet<Point>();
		for (Entity platform : game.getPlatforms()) {
			built.add(platform.hitBox.getLocation());
		}
		// Sets ignore order and merge duplicates, which is why the list size is also checked.
		assertEquals(bricks, built);
		assertEquals(count, game.getPlatforms().size());
	}

	@Test
	void eachLevelFileHasNineteenRowsOfSixteenCodes() {
		for (String name : new String[] { "PlatformLocations.txt", "PlatformLocations2.txt",
				"PlatformLocations3.txt", "PlatformLocations4.txt", "PlatformLocations5.txt" }) {
			String[] rows = Game.getFileContents(name);
			assertEquals(19, rows.length, name);
			for (String row : rows) {
				assertEquals(16, row.split(",").length, name);
			}
		}
		// getFileContents returns null for a file that isn't there.
		assertNull(Game.getFileContents("PlatformLocations6.txt"));
	}
}
