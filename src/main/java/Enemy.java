/*
 * Patrols an enemy sideways along platforms, turning back at walls and at ledges. Each move call
 * pushes hitBox by dx and pulls it back flush against any platform it would enter. It then lowers
 * the box one pixel and probes one body width ahead for floor. A dx of zero from either check is
 * turned around on the next call, and hitBox is rebuilt from x and y at the end.
 */
import java.awt.Rectangle;
import java.util.ArrayList;

public class Enemy extends Entity{
    private Game game;
    private int sign;
    private int speed;
    private ArrayList<Rectangle> detectedRectangles = new ArrayList();
    private Rectangle testPlatform = new Rectangle();
    public Enemy(Game g, String r, int newX, int newY){
        super(r, newX, newY);
        game = g;
        speed = 2;
        dx = speed; 
    }
    public void move(long delta){
        // sign stores the reverse of the current direction, so once a check zeroes dx the next
        // call restarts it at sign*speed the other way; -0.0 also counts as zero here.
        if (dx < 0){
            sign = 1;
        }
        else if (dx > 0){
            sign = -1;
        }
        else{
            dx = sign*speed;
        }
        hitBox.x += dx;
        for (Entity platform: game.getPlatforms()){
            if (platform.hitBox.intersects(hitBox)){
                hitBox.x -= dx;
                while (!(platform.hitBox.intersects(hitBox))){
                    hitBox.x += Math.signum(dx);
                }
                hitBox.x -= Math.signum(dx);
                x = hitBox.x;
                dx = 0;
            }
        }
        hitBox.x = (int) x;
        hitBox.y = hitBox.y + 1; //Doing the following steps:
        //Move the hitBox down a pixel
        //Move the hitBox horizontally
        //If there is an intersection
        //Verify with the other platforms
        //Set speed to zero
        hitBox.x += dx;
        for (Entity platform: game.getPlatforms()){
            if (platform.hitBox.intersects(hitBox)){
                testPlatform = platform.hitBox;
            }
        }
        for (Entity platform: game.getPlatforms()){
            if (platform.hitBox.intersects(hitBox)){
                hitBox.x -= dx;
                detectedRectangles.add(platform.hitBox);
                for (Rectangle rect: detectedRectangles){
                    testPlatform = testPlatform.union(rect);
                }
                // With a 32-pixel-wide box moving right, the lowered box is tested 32 pixels
                // ahead; if it misses the union of the touched platforms, the enemy is at a ledge
                // and stops.
                hitBox.x += hitBox.getWidth()*Math.signum(dx);
                if (!(hitBox.intersects(testPlatform))){
                    dx = -0.0;
                }
                hitBox.x = hitBox.x - (int) ((hitBox.getWidth()*Math.signum(dx)));
                break;
            }
        }
        detectedRectangles.clear();
        x+=dx;
        hitBox.x = (int) x;
        hitBox.y = (int) y;
    }
    public void collidedWith(Entity other){
        
    }
}
