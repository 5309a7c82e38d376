/**
 * A heart: in the HUD, or in the world, where Player takes it for a life.
 */
public class Lives extends Entity{
    public Lives(Game g, String r, int newX, int newY){
        super(r, newX, newY);
    }
    public void collidedWith(Entity other){
        
    }
}
