/*
 * Runs the game in a child JVM on this class path and expects it to exit with status 0, once by
 * the Quit button and once by a typed Escape.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class QuitTest {
	/** The child JVM: opens the game and quits it by the Quit button or by Escape. */
	public static void main(String[] args) {
		GameDriver.start();
		if (args[0].equals("button")) {
			GameDriver.click(400, 620);
		} else {
			GameDriver.key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, (char) 27);
		}
		// If quitting fails, the child ends itself after 30 seconds with status 1, so the parent
		// sees a failure rather than a hang.
		GameDriver.sleep(30000);
		System.exit(1);
	}

	private static int quit(String how) throws Exception {
		String java = ProcessHandle.current().info().command().orElse("java");
		Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "QuitTest", how)
				.inheritIO().start();
		assertTrue(child.waitFor(60, TimeUnit.SECONDS), "the game is still open");
		return child.exitValue();
	}

	@Test
	void quitButtonAndEscapeEndTheProgram() throws Exception {
		assertEquals(0, quit("button"));
		assertEquals(0, quit("escape"));
	}
}
