/**
 * Serves as a platform that breaks when landed on: intact glass (crackCount 0) is swapped for a
 * cracked copy, and cracked glass vanishes.
 */
public class Glass extends Entity{
    private Game game;
    private Entity glass;
    private int counter = 0;
    private int timer = 0;
    private int crackCount = 0;
    public Glass(Game g, String r, int newX, int newY, int crackCount){
        super(r, newX, newY);
        game = g;
        this.crackCount = crackCount;
                
    }
    public void move(long delta){
        // Raised one pixel, the box overlaps a player standing on top. timer counts every call and
        // counter only the touching calls, so they differ only once the player has been away. That
        // is why cracked glass created under the player survives until they leave and land again.
        hitBox.y--;
        if (hitBox.intersects(game.getPlayer().hitBox)){
            if (timer != counter){
                if (crackCount == 0){
                        glass = new Glass(game, "sprites/glassBroken.png", (int) x, (int) y, 1);
                        game.getEntities().add(glass);
                        game.getPlatforms().add(glass);
                }
                game.removeEntity(this);
                game.getPlatforms().remove(this);
                counter = timer;
             }
            counter++;
        }
            timer++;
            hitBox.y++;
    }
                
            
    
    public void collidedWith(Entity other){
        
    }
}
