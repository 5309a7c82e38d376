/**
 * The level's key: Player takes it, and only then opens the portal.
 */
public class PowerUps extends Entity{
    public PowerUps(Game g, String r, int newX, int newY){
        super(r, newX, newY);
    }
    public void collidedWith(Entity other){
        
    }
}
