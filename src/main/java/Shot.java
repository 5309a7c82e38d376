/**
 * Flies a projectile in a straight line at the dx and dy given at creation, with no gravity. On
 * each axis it moves, and if it enters a platform it is snapped flush to it and passed to
 * game.removeEntity. Touching the player removes it the same way.
 */
public class Shot extends Entity{
    private Game game;
    public Shot(Game g, String r, int newX, int newY, double newDx, double newDy){
        super(r, newX, newY);
        game = g;
        dy = newDy;
        dx = newDx;
    }
    public void move(long delta){
        hitBox.x += dx;
        for (Entity platform: game.getPlatforms()){
            if (platform.hitBox.intersects(hitBox)){
                hitBox.x -= dx;
                // Creeps back toward the platform one pixel per step from the position before the
                // move until contact, then backs off one, so the stopping point is flush with the
                // surface.
                while (!(platform.hitBox.intersects(hitBox))){
                    hitBox.x += Math.signum(dx);
                }
                hitBox.x -= Math.signum(dx);
                x = hitBox.x;
                game.removeEntity(this);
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
                game.removeEntity(this);
            }
        }
        hitBox.y = (int) y;
        x+=dx;
        y+=dy;
        hitBox.x = (int) x;
        hitBox.y = (int) y;
    }
    public void collidedWith(Entity other){
        if (other instanceof Player){
            game.removeEntity(this);
        }
    }
}
