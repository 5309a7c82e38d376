/*
 * Checks the extra heart in levels 1 and 2: taken after a spike it restores the third life, and
 * taken at three lives it is removed with no life added.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HeartTest {
	private static Lives extraHeart() {
		for (Lives heart : GameDriver.all(Lives.class)) {
			// HUD hearts sit at y 10, so any other heart is the level's extra one.
			if (heart.getY() != 10) {
				return heart;
			}
		}
		return null;
	}

	@Test
	void extraHeartGivesALifeBackOnlyBelowThree() {
		GameDriver.start();
		GameDriver.play();
		GameDriver.touch(GameDriver.all(Spike.class).get(0));
		GameDriver.await("a life lost", () -> GameDriver.lives() == 2);
		GameDriver.touch(extraHeart());
		GameDriver.await("the heart taken", () -> extraHeart() == null);
		assertEquals(3, GameDriver.lives());
		assertEquals(3, GameDriver.hudHearts());

		GameDriver.nextLevel();
		GameDriver.touch(extraHeart());
		GameDriver.await("the heart taken at three lives", () -> extraHeart() == null);
		assertEquals(3, GameDriver.lives());
		assertEquals(3, GameDriver.hudHearts());
	}
}
