/**
 * A still hazard: Player loses a life when it touches one.
 */
public class Spike extends Entity{
    public Spike(Game g, String r, int newX, int newY){
        super(r, newX, newY);
    }
    public void collidedWith(Entity other){
        
    }
}
