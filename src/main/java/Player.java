/**
 * Moves the player from the left, right and up input, using acceleration, drag, gravity and
 * jumping, and resolves platform hits one axis at a time before committing x and y. It also reacts
 * to contacts: hazards call game.lifeLost and drop the key, Lives items add a life, PowerUps grant
 * the key, and Win calls notifyWin only while the key is held.
 */
public class Player extends Entity{
    private Game game;
    public boolean gotKey = false;
    double maxDx = 10;
    double accel = 0.5;
    double drag = 0.3;
    double djump = -20;
    double gravity = 1;
    double dstop = 0.5;
    public Player(Game g, String r, int newX, int newY){
        super(r, newX, newY);
        game = g;
    }
    public void move(long delta){
        if (game.getLeftPressed() && game.getRightPressed() || !(game.getLeftPressed()) && !(game.getRightPressed())){
            // Opposing input or no input multiplies dx by drag; on release from full speed 10, dx
            // goes to 3, then 0.9, then 0.27, which the stop threshold below snaps to 0.
            dx *= drag;
        }
        else if (game.getLeftPressed() && !(game.getRightPressed())){
            dx -= accel;
        }
        else if (!(game.getLeftPressed()) && game.getRightPressed()){
            dx += accel;
        }
        if (dx > 0 && dx < dstop){
            dx = 0;
        }
        if (dx < 0 && dx > -dstop){
            dx = 0;
        }
        
        // Pressing against the current motion damps dx by drag on top of applying accel, so
        // turning around is quick.
        if (dx > 0 && game.getLeftPressed()){
            dx *= drag;
        }
        if (dx < 0 && game.getRightPressed()){
            dx *= drag;
        }
        if (dx > maxDx){
            dx = maxDx;
        }
        if (dx < -maxDx){
            dx = -maxDx;
        }
        if (game.getUpPressed()){
            // A jump is allowed only when the box, lowered one pixel, touches a platform; dy -20
            // with gravity 1 rises about 190 pixels over 19 calls before falling.
            hitBox.y++;
            for (Entity platform: game.getPlatforms()){
                if (platform.hitBox.intersects(hitBox)){
                    dy = djump;
                }
            }
            hitBox.y--;
        }
        dy += gravity;
        hitBox.x += dx;
        for (Entity platform: game.getPlatforms()){
            if (platform.hitBox.intersects(hitBox)){
                hitBox.x -= dx;
                while (!(platform.hitBox.intersects(hitBox))){
                    hitBox.x += Math.signum(dx);
                }
                hitBox.x -= Math.signum(dx);
                dx = 0;
                x = hitBox.x;
            }
        }
        hitBox.y += dy;
        for (Entity platform: game.getPlatforms()){
            if (platform.hitBox.intersects(hitBox)){
                hitBox.y -= dy;
                while (!(platform.hitBox.intersects(hitBox))){
                    hitBox.y += Math.signum(dy);
                }
                hitBox.y -= Math.signum(dy);
                dy = 0;
                y = hitBox.y;
            }
        }
        x += dx;
        y += dy; 
        hitBox.x = (int) x;
        hitBox.y = (int) y;
        super.move(delta);
    }
    public void collidedWith(Entity other){
        if(other instanceof Spike || other instanceof Enemy || other instanceof Enemy2 || other instanceof Enemy3 || other instanceof Enemy4 || other instanceof Shot){
            game.lifeLost();
            gotKey = false;
        }
        if (other instanceof Lives){
            game.removeEntity(other);
            game.lifeGained();
        }
        if (other instanceof PowerUps){
            game.removeEntity(other);
            gotKey = true;
        }
        if (other instanceof Win && gotKey){
            game.removeEntity(this);
            game.notifyWin();
        }
    }
}
