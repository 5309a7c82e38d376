/*
 * Drives level 1 with key events and checks that Left and Right run the player with their run
 * frames, that release brings back the standing frame, and that Up held in mid-air jumps only once
 * the player is on a brick.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class ControlsTest {
	@Test
	void arrowsRunThePlayerAndUpJumpsOnlyFromABrick() {
		GameDriver.start();
		GameDriver.play();
		Player player = GameDriver.player();
		GameDriver.await("the player on its brick", () -> player.getY() == 810);
		GameDriver.press(KeyEvent.VK_RIGHT);
		GameDriver.await("a run right", () -> player.getX() > 60 && player.sprite == GameDriver.image("sprites/1Right0.png"));
		GameDriver.release(KeyEvent.VK_RIGHT);
		GameDriver.await("the standing frame", () -> player.sprite == GameDriver.image("sprites/1.png"));
		int x = player.getX();
		GameDriver.press(KeyEvent.VK_LEFT);
		GameDriver.await("a run left", () -> player.getX() < x - 20 && player.sprite == GameDriver.image("sprites/1Left0.png"));
		GameDriver.release(KeyEvent.VK_LEFT);

		// Dropped in open air above the brick at (300,750) with Up held: no jump until it lands.
		GameDriver.press(KeyEvent.VK_UP);
		GameDriver.place(300, 400);
		// Single-element array so the polling lambda can keep the smallest y seen; y grows
		// downward, so any jump before landing would push it under 400.
		int[] highest = { 400 };
		GameDriver.await("a landing", () -> {
			highest[0] = Math.min(highest[0], player.getY());
			return player.getY() >= 700;
		});
		assertTrue(highest[0] >= 400, "jumped in the air to y " + highest[0]);
		GameDriver.await("a jump from the brick", () -> player.getY() < 600);
		GameDriver.release(KeyEvent.VK_UP);
	}
}
