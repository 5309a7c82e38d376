/*
 * Drives an enemy that bounces up and down at speed 5 and fires at the player. Every move call
 * ends with shoot, which counts calls. Once more than shootingDelay calls have passed since the
 * last shot, it spawns a Shot at the sprite's centre, aimed at the player's current position. The
 * shot gets an image chosen by level and is handed to game.addEntity.
 */
import java.awt.Rectangle;
import java.util.ArrayList;

public class Enemy4 extends Entity{
    private Game game;
    private Entity shot;
    private int signx;
    private int signy;
    private int speed;
    private double projectileDx;
    private double projectileDy;
    private double projectileSpeed;
    private double angle;
    /**
     * counter counts shoot calls and storeCounter records the count at the last shot; with
     * shootingDelay 120 the first shot fires on call 121 and then every 121 calls.
     */
    private int counter;
    private int storeCounter;
    private int shootingDelay;
    private ArrayList<Rectangle> detectedRectangles = new ArrayList();
    private Rectangle testPlatform = new Rectangle();
    public Enemy4(Game g, String r, int newX, int newY){
        super(r, newX, newY);
        game = g;
        speed = 5;
        counter = 0;
        storeCounter = 0;
        shootingDelay = 120;
        projectileSpeed = 10;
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
            // This is the same reversal as for dx: a vertical hit sets dy to 0, and this branch
            // restarts it at speed 5 in the opposite direction.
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
        shoot();
    }
    public void shoot(){
        counter++;
        if (counter - storeCounter > shootingDelay){
            storeCounter = counter;
            // atan2 of enemy minus player gives the angle pointing from the player to the enemy,
            // so the cos and sin parts are negated when passed to Shot. For an enemy at (100, 0)
            // and the player at (0, 0), the angle is 0 and projectileDx is 10. The shot then gets
            // dx -10 and flies left toward the player.
            angle = Math.atan2(getYDouble()-game.getPlayer().getYDouble(), getXDouble()-game.getPlayer().getXDouble());
            projectileDx = projectileSpeed*Math.cos(angle);
            projectileDy = projectileSpeed*Math.sin(angle);
            shot = new Shot(game, "sprites/shot.png", getX() + sprite.getWidth()/2, getY() + sprite.getHeight()/2, -projectileDx, -projectileDy);
        // Levels 1 to 5 each swap in their own projectile image; any other level keeps
        // sprites/shot.png from the constructor.
        switch(game.getLevel()){
            case 1:
                shot.changeImage("sprites/guardShot.png");
                break;
            case 2: 
                shot.changeImage("sprites/banana.png");
                break;
            case 3:
                shot.changeImage("sprites/bubble.png");
                break;
            case 4:
                shot.changeImage("sprites/shot.png");
                break;
            case 5:
                shot.changeImage("sprites/alienShot.png");
                break;
        }
            game.addEntity(shot);
        }
    }
    public void collidedWith(Entity other){
        
    }
}
