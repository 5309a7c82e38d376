import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * Base of everything in the world: a position, a speed, an image and a hitBox that collisions
 * are tested on.
 */
public abstract class Entity {
	/**
	 * Each image file is read once and shared, since createPlatforms re-skins thousands of
	 * entities a level.
	 */
	private static HashMap<String, BufferedImage> images = new HashMap<String, BufferedImage>();
	protected double x;
	protected double y;
	protected double dx;
	protected double dy;
	protected Rectangle hitBox = new Rectangle();
	protected BufferedImage sprite;

	public Entity(String ref, int newX, int newY) {
		x = newX;
		y = newY;
		changeImage(ref);
		setHitBoxBounds();
	}

	/**
	 * Loads the image from the class-path root, as Game finds its backgrounds.
	 */
	public void changeImage(String ref) {
		sprite = images.get(ref);
		if (sprite == null) {
			try {
				sprite = ImageIO.read(Entity.class.getResource(ref));
			} catch (Exception e) {
				throw new RuntimeException("Can't load image " + ref, e);
			}
			images.put(ref, sprite);
		}
	}

	public void setHitBoxBounds() {
		hitBox.setBounds((int) x, (int) y, sprite.getWidth(), sprite.getHeight());
	}

	/**
	 * Entities that don't move by themselves stay where they are; Player keeps x, y and hitBox
	 * together itself before calling this.
	 */
	public void move(long delta) {
	}

	public void draw(Graphics2D g) {
		g.drawImage(sprite, (int) x, (int) y, null);
	}

	public boolean collidesWith(Entity other) {
		return hitBox.intersects(other.hitBox);
	}

	public abstract void collidedWith(Entity other);

	public void doLogic() {
	}

	public int getX() {
		return (int) x;
	}

	public int getY() {
		return (int) y;
	}

	public double getXDouble() {
		return x;
	}

	public double getYDouble() {
		return y;
	}
}
