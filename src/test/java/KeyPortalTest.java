/*
 * Touches the portal without the key and expects level 1 to stay, then loses a life and checks
 * that level 2 starts the player at x 550 with two lives and two HUD hearts.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KeyPortalTest {
	@Test
	void portalOpensOnlyWithTheKeyAndLivesCarryOver() {
		Game game = GameDriver.start();
		GameDriver.play();
		GameDriver.touch(GameDriver.all(Win.class).get(0));
		GameDriver.sleep(500);
		assertEquals(1, game.getLevel());
		GameDriver.touch(GameDriver.all(Spike.class).get(0));
		GameDriver.await("a life lost", () -> GameDriver.lives() == 2);

		GameDriver.nextLevel();
		assertEquals(2, game.getLevel());
		assertEquals(550, game.getPlayer().getX());
		assertEquals(2, GameDriver.lives());
		assertEquals(2, GameDriver.hudHearts());
	}
}
