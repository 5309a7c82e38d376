/*
 * Plays one game down to no lives: a level 1 spike costs a life and resets the player, key and
 * HUD; a level 2 walker and spike cost the rest; clicking on the lose screen starts over at level
 * 1 with three lives.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HazardTest {
	@Test
	void spikesAndEnemiesCostLivesUntilTheLoseScreen() {
		Game game = GameDriver.start();
		GameDriver.play();
		PowerUps key = GameDriver.all(PowerUps.class).get(0);
		GameDriver.touch(key);
		// The key must be both held and gone from the world, so the later check can see that
		// losing a life puts it back.
		GameDriver.await("the key", () -> GameDriver.player().gotKey && !GameDriver.all(PowerUps.class).contains(key));
		GameDriver.touch(GameDriver.all(Spike.class).get(0));
		GameDriver.await("a life lost", () -> GameDriver.lives() == 2);
		assertEquals(2, GameDriver.hudHearts());
		assertEquals(10, GameDriver.player().getX());
		assertTrue(GameDriver.player().getY() <= 810, "back at the start");
		assertFalse(GameDriver.player().gotKey);
		assertTrue(GameDriver.all(PowerUps.class).contains(key));

		GameDriver.nextLevel();
		Entity walker = GameDriver.all(Enemy.class).get(0);
		GameDriver.place(walker.getX(), walker.getY() + 10);
		GameDriver.await("a life lost to the walker", () -> GameDriver.lives() == 1);
		assertEquals(1, GameDriver.hudHearts());
		GameDriver.await("the player back at its start", () -> GameDriver.player().getY() == 60);
		GameDriver.touch(GameDriver.all(Spike.class).get(0));
		GameDriver.await("the lose screen", () -> GameDriver.state().equals("LOSE"));

		// The point GameDriver.play clicks, pressed here on the lose screen.
		GameDriver.click(400, 380);
		GameDriver.await("play again", () -> GameDriver.state().equals("GAME"));
		assertEquals(1, game.getLevel());
		assertEquals(3, GameDriver.lives());
		assertEquals(3, GameDriver.hudHearts());
	}
}
