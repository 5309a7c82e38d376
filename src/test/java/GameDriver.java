import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;

/**
 * Starts the game as Game.main does and drives it as a player: presses on its buttons, keys on
 * its canvas, and waits for what the loop shows. Each test class has its own JVM and game.
 */
class GameDriver {
	static Game game;

	static Game start() {
		Thread main = new Thread(() -> Game.main(new String[0]));
		main.setDaemon(true);
		main.start();
		// The constructor builds level 1 before its loop starts; a click before then would build it twice.
		await("the game loop", () -> Arrays.stream(main.getStackTrace()).anyMatch(f -> f.getMethodName().equals("gameLoop")));
		game = canvas();
		return game;
	}

	private static Game canvas() {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof JFrame && ((JFrame) frame).getContentPane().getComponentCount() > 0) {
				return (Game) ((JFrame) frame).getContentPane().getComponent(0);
			}
		}
		return null;
	}

	static void click(int x, int y) {
		game.dispatchEvent(new MouseEvent(game, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, x, y, 1, false));
	}

	static void key(int id, int code, char c) {
		game.dispatchEvent(new KeyEvent(game, id, System.currentTimeMillis(), 0, code, c));
	}

	static void press(int code) {
		key(KeyEvent.KEY_PRESSED, code, KeyEvent.CHAR_UNDEFINED);
	}

	static void release(int code) {
		key(KeyEvent.KEY_RELEASED, code, KeyEvent.CHAR_UNDEFINED);
	}

	/** Polls against a generous deadline; a read that meets the loop mid-change counts as not yet. */
	static void await(String what, BooleanSupplier done) {
		long deadline = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < deadline) {
			try {
				if (done.getAsBoolean()) {
					return;
				}
			} catch (RuntimeException e) {
			}
			sleep(10);
		}
		fail("timed out waiting for " + what);
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static Object field(String name) {
		try {
			Field field = Game.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static String state() {
		return field("state").toString();
	}

	static int lives() {
		return (Integer) field("lives");
	}

	static Player player() {
		return (Player) game.getPlayer();
	}

	static <T> List<T> all(Class<T> kind) {
		List<T> found = new ArrayList<T>();
		for (Object entity : game.getEntities().toArray()) {
			if (kind.isInstance(entity)) {
				found.add(kind.cast(entity));
			}
		}
		return found;
	}

	/** The HUD hearts stand in the top row, the level's extra heart lower down. */
	static int hudHearts() {
		int count = 0;
		for (Lives heart : all(Lives.class)) {
			if (heart.getY() == 10) {
				count++;
			}
		}
		return count;
	}

	/** The image a ref loads to, shared with every entity that shows it. */
	static Object image(String ref) {
		return new Platform(game, ref, 0, 0).sprite;
	}

	/** Puts the player at rest at (x, y), as lifeLost respawns it. */
	static void place(int x, int y) {
		Player player = player();
		player.dx = 0;
		player.dy = 0;
		player.x = x;
		player.y = y;
		player.setHitBoxBounds();
	}

	/** Puts the player on the item, flush with its right and bottom sides. */
	static void touch(Entity item) {
		place(item.getX() + item.hitBox.width - 40, item.getY() + item.hitBox.height - 40);
	}

	static void play() {
		click(400, 380);
		await("a level", () -> state().equals("GAME"));
	}

	/** Takes the level's key, then its portal, and waits until the next level is built. */
	static void nextLevel() {
		int level = game.getLevel();
		Entity firstBrick = game.getPlatforms().get(0);
		PowerUps key = all(PowerUps.class).get(0);
		await("the key", () -> {
			touch(key);
			sleep(50);
			return player().gotKey;
		});
		Win portal = all(Win.class).get(0);
		await("the portal", () -> {
			if (game.getLevel() != level) {
				return true;
			}
			touch(portal);
			return false;
		});
		await("the next level built", () -> {
			List<Entity> platforms = game.getPlatforms();
			Entity last = platforms.get(platforms.size() - 1);
			return platforms.get(0) != firstBrick && last.getX() == 950 && last.getY() == 950;
		});
	}
}
