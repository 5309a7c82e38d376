/*
 * Plays all five levels after one life lost, checks that level 5's chest gives the win screen, and
 * that going back to the menu and playing starts a new game at level 1 with three lives.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class WinTest {
	@Test
	void chestShowsTheWinScreenAndTheNextPlayStartsANewGame() {
		Game game = GameDriver.start();
		GameDriver.play();
		GameDriver.touch(GameDriver.all(Spike.class).get(0));
		GameDriver.await("a life lost", () -> GameDriver.lives() == 2);
		for (int level = 1; level <= 4; level++) {
			GameDriver.nextLevel();
		}
		assertEquals(5, game.getLevel());
		GameDriver.nextLevel();
		assertEquals("WIN", GameDriver.state());

		GameDriver.click(100, 50);
		GameDriver.await("the menu", () -> GameDriver.state().equals("MENU"));
		GameDriver.play();
		assertEquals(1, game.getLevel());
		assertEquals(10, game.getPlayer().getX());
		assertEquals(3, GameDriver.lives());
		assertEquals(3, GameDriver.hudHearts());
	}
}
