/**
 * The level's portal, or level 5's chest: taken with the key, it leads to the next level.
 */
public class Win extends Entity{
    public Win(Game g, String r, int newX, int newY){
        super(r, newX, newY);
    }
    public void collidedWith(Entity other){
        
    }
}
