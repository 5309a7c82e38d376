/*
 * Moves an enemy that starts going down at speed 4 and bounces between platforms below and above,
 * and it also applies the sideways wall and ledge checks. Each axis keeps its own reversal sign.
 * The x pass and the y pass each snap hitBox flush against a platform it hits and zero that axis,
 * which flips it on the next call. The lowered ledge probe then runs on dx, and both velocities
 * are added to x and y at the end.
 */
import java.awt.Rectangle;
import java.util.ArrayList;

public class Enemy3 extends Entity{
    private Game game;
    private int signx;
    private int signy;
    private int speed;
    private ArrayList<Rectangle> detectedRectangles = new ArrayList();
    private Rectangle testPlatform = new Rectangle();
    public Enemy3(Game g, String r, int newX, int newY){
        super(r, newX, newY);
        game = g;
        speed = 4;
        dy = speed; 
    }
    public void move(long delta){
        if (dx < 0){
            signx = 1;
        }
        else if (dx > 0){
            signx = -1;
        }
        else{
            dx = signx*speed;
        }
        if (dy < 0){
            signy = 1;
        }
        else if (dy > 0){
            signy = -1;
        }
        else{
            dy = signy*speed;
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
        hitBox.y += dy;
        for (Entity platform: game.getPlatforms()){
            if (platform.hitBox.intersects(hitBox)){
                hitBox.y -= dy;
                while (!(platform.hitBox.intersects(hitBox))){
                    hitBox.y += Math.signum(dy);
                }
                hitBox.y -= Math.signum(dy);
                y = hitBox.y;
                dy = 0;
            }
        }
        // y already holds the snapped value if a vertical hit occurred, so hitBox.y is reset from
        // it before the one-pixel lowering for the ledge probe.
        hitBox.y = (int) y;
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
        y+=dy;
        hitBox.x = (int) x;
        hitBox.y = (int) y;
    }
    public void collidedWith(Entity other){
        
    }
}
