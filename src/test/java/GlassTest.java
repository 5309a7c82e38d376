/*
 * Moves to level 2 and drops the player twice onto the glass at x 450: the first landing swaps it
 * for a cracked piece that still holds, the second removes it and the player falls through.
 */
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GlassTest {
	/** Level 2's glass at (450,550), where the player must land on its way up. */
	private static Entity glassAt450() {
		for (Entity platform : GameDriver.game.getPlatforms().toArray(new Entity[0])) {
			if (platform instanceof Glass && platform.getX() == 450) {
				return platform;
			}
		}
		return null;
	}

	@Test
	void firstLandingCracksTheGlassAndTheNextBreaksIt() {
		GameDriver.start();
		GameDriver.play();
		GameDriver.nextLevel();
		Player player = GameDriver.player();
		Entity glass = glassAt450();
		GameDriver.place(455, 450);
		// Cracking replaces the glass with a new platform at the same x, so the check is for a
		// different, non-null object.
		GameDriver.await("cracked glass", () -> glassAt450() != glass && glassAt450() != null);
		assertSame(GameDriver.image("sprites/glassBroken.png"), glassAt450().sprite);
		GameDriver.sleep(300);
		assertTrue(player.getY() == 510, "the cracked glass holds the player");

		GameDriver.place(455, 450);
		GameDriver.await("the glass broken", () -> glassAt450() == null);
		GameDriver.await("a fall through", () -> player.getY() > 560);
	}
}
