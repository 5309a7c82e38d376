/*
 * From the menu, the help button opens the help screen and its back button at (100,50) returns;
 * during a level, clicks at all four button spots leave the state and the built level untouched.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class MenuTest {
	@Test
	void helpShowsTheInstructionsAndBackReturnsToTheMenu() {
		Game game = GameDriver.start();
		assertEquals("MENU", GameDriver.state());
		GameDriver.click(400, 500);
		GameDriver.await("the help screen", () -> GameDriver.state().equals("HELP"));
		GameDriver.click(100, 50);
		GameDriver.await("the menu", () -> GameDriver.state().equals("MENU"));

		// During a level no button is drawn, so clicks where the buttons are do nothing.
		GameDriver.play();
		Entity firstBrick = game.getPlatforms().get(0);
		GameDriver.click(400, 380);
		GameDriver.click(400, 500);
		GameDriver.click(400, 620);
		GameDriver.click(100, 50);
		GameDriver.sleep(300);
		assertEquals("GAME", GameDriver.state());
		// The same first brick object shows no level was rebuilt by the clicks.
		assertSame(firstBrick, game.getPlatforms().get(0));
	}
}
