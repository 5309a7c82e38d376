/**
 * A brick the player, walkers and shots stop on; Game keeps it in getPlatforms().
 */
public class Platform extends Entity{
    public Platform(Game g, String r, int newX, int newY){
        super(r, newX, newY);
    }
    public void collidedWith(Entity other){
        
    }
}
