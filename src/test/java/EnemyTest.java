/*
 * Plays level 1 once for both tests, checking that the walker turns within its bricks and that a
 * shot heads toward the player and stops without costing a life.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnemyTest {
	@BeforeAll
	static void playLevelOne() {
		GameDriver.start();
		GameDriver.play();
	}

	/** Level 1's walker paces the bricks from x 550 to 750. */
	@Test
	void walkerTurnsBeforeTheEdgeOfItsBricks() {
		Enemy walker = GameDriver.all(Enemy.class).get(0);
		// Min and max x seen, in an array the lambda can update; the wait ends once x dips under
		// 560 and climbs 10 past that low.
		int[] range = { walker.getX(), walker.getX() };
		GameDriver.await("a turn at the left end", () -> {
			range[0] = Math.min(range[0], walker.getX());
			range[1] = Math.max(range[1], walker.getX());
			return range[0] < 560 && walker.getX() > range[0] + 10;
		});
		assertTrue(range[0] >= 550 && range[1] + 50 <= 750, "walked off its bricks: " + range[0] + ".." + range[1]);
	}

	/** The shooter paces above the bricks at (0,350); the player stands below them at the start. */
	@Test
	void shooterFiresTowardThePlayerAndABrickStopsTheShot() {
		GameDriver.await("a shot", () -> !GameDriver.all(Shot.class).isEmpty());
		Shot shot = GameDriver.all(Shot.class).get(0);
		Player player = GameDriver.player();
		double toPlayerX = player.getXDouble() - shot.getXDouble();
		double toPlayerY = player.getYDouble() - shot.getYDouble();
		// The dot product of velocity and offset to the player is positive only if the shot heads
		// toward it.
		assertTrue(shot.dx * toPlayerX + shot.dy * toPlayerY > 0, "the shot flies away from the player");
		GameDriver.await("the shot stopped", () -> !GameDriver.all(Shot.class).contains(shot));
		assertEquals(3, GameDriver.lives());
	}
}
