import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MenuTest {
	@Test
	void helpShowsTheInstructionsAndBackReturnsToTheMenu() {
		GameDriver.start();
		assertEquals("MENU", GameDriver.state());
		GameDriver.click(400, 500);
		GameDriver.await("the help screen", () -> GameDriver.state().equals("HELP"));
		GameDriver.click(100, 50);
		GameDriver.await("the menu", () -> GameDriver.state().equals("MENU"));
	}
}
