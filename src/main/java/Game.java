/*
 * Runs a five-level platform game on one AWT canvas. The constructor builds an 800x950 window,
 * attaches keyboard and mouse handlers and loads level 1, then hands its thread to gameLoop, which
 * keeps it until System.exit. Each frame, gameLoop draws the screen for the current STATE. In GAME
 * it moves, draws and pair-checks every entity in entities, then drops the ones queued by
 * removeEntity and runs doLogic if updateLogic was called. initEntities places the hearts, player,
 * key and goal, and createPlatforms turns a comma-separated text grid into 50-pixel tiles.
 * lifeLost, lifeGained, notifyDeath and notifyWin change lives, level and state.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Draws itself by active rendering through a BufferStrategy rather than through paint, which is
 * why system repaints are ignored.
 */
public class Game extends Canvas 
{
	/**
	 * Double buffer created in the constructor; each frame draws into its back buffer and show()
	 * flips it onto the screen.
	 */
	private BufferStrategy strategy;
	/**
	 * MENU, HELP, WIN and LOSE are static screens, and only GAME updates entities; changes come
	 * from the mouse handler, notifyDeath and notifyWin.
	 */
	private enum STATE {
		MENU, GAME, HELP, WIN, LOSE
	};
	/**
	 * Arrow-key flags set by KeyInputHandler and read through the getters; they are cleared
	 * whenever a level is built, so a key held across a level change does not carry over.
	 */
	private boolean leftPressed = false;
	private boolean rightPressed = false;
	private boolean upPressed = false;
	private boolean gameRunning = true;
	/**
	 * Everything updated, drawn and collision-checked each frame; it is also the lock the loop and
	 * the mouse handler share.
	 */
	private ArrayList<Entity> entities = new ArrayList<Entity>();
	/**
	 * Solid tiles only (bricks, glass and the border), each of which is also in entities; rebuilt
	 * by createPlatforms.
	 */
	private ArrayList<Entity> platforms = new ArrayList<Entity>();
	/**
	 * Entities queued by removeEntity during a frame and taken out of entities after the collision
	 * pass.
	 */
	private ArrayList<Entity> removeEntities = new ArrayList<Entity>();
	/**
	 * These rectangles are both drawn and hit-tested by the mouse handler, so moving one moves its
	 * click area too.
	 */
	private Rectangle playButton = new Rectangle(300,340,200,80);
	private Rectangle helpButton = new Rectangle(300,460,200,80);
	private Rectangle quitButton = new Rectangle(300,580,200,80);
	private Rectangle menuButton = new Rectangle(15,15,200,80);
	/**
	 * Player sprite paths for the current level, set by imageChange and swapped in by the key
	 * handler.
	 */
	private String defaultImage = "sprites/1.png"; 
	private String leftImage = "sprites/1Left0.png";
	private String rightImage = "sprites/1Right0.png";
	/**
	 * HUD hearts at x 10, 40 and 70; lifeLost removes them from the right end and lifeGained puts
	 * them back.
	 */
	private Entity life1;
	private Entity life2;
	private Entity life3;
	/**
	 * Kept as a field so lifeLost can put the current level's key back.
	 */
	private Entity key;
	/**
	 * Static, so shared by every Game; reset to 3 when level 1 is built and by notifyDeath.
	 */
	private static int lives = 3;
	private Entity player;
	/**
	 * Scratch references reassigned for every grid cell in createPlatforms; only the one matching
	 * the cell's code is kept.
	 */
	private Entity platform;
	private Entity glass;
	private String[] fileContents;
	private Entity spike;
	private Entity enemy;
	private Entity enemy2;
	private Entity enemy3;
	private Entity enemy4;
	private int floorHeight = 850;
	private int level = 1;
	/**
	 * Set by updateLogic and consumed once per frame, so doLogic runs on each entity at most once
	 * per frame however often updateLogic is called.
	 */
	private boolean logicRequiredThisLoop = false;
	private STATE state = STATE.MENU;
	
	public Game() {
		JFrame container = new JFrame("Dimensional Detour");//windows title
		JPanel panel = (JPanel) container.getContentPane();//creates a content to place things on the screen
		panel.setPreferredSize(new Dimension(800,950));//the window will be 800 wide by 950 tall
		// Null layout, so setBounds alone places the canvas over the whole 800x950 panel.
		panel.setLayout(null);
		
		//construct boundary of canvas
		setBounds(0,0,800, 950);
		panel.add(this);
		// Drawing happens only in gameLoop, so repaint requests from the system are not needed.
		setIgnoreRepaint(true);
		
		container.pack();
		container.setResizable(false);
		container.setVisible(true);
		
		container.addWindowListener(new WindowAdapter() 
		{ 
			public void windowClosing(WindowEvent e) { System.exit(0); } 
		});
		
		addKeyListener(new KeyInputHandler());
		addMouseListener(new MouseInputHandler());
		// Focus lets the canvas receive the arrow keys.
		requestFocus();
		// A buffer strategy can only be created once the frame is displayable, which is why this
		// follows pack and setVisible.
		createBufferStrategy(2);
		strategy = getBufferStrategy();
		initEntities();
		
		
		// gameLoop keeps this thread until System.exit, so neither the constructor nor main
		// returns.
		gameLoop();
	}
	
	/**
	 * Adds the HUD hearts, the player, a pickup heart, the key and the goal for the current level,
	 * then lays out tiles. Each level's player start equals the previous level's goal position,
	 * e.g. level 2 starts at (550,50), where level 1's jungle portal sits. It expects entities to
	 * be empty, which startGame ensures. Levels outside 1 to 5 add nothing here.
	 */
	private void initEntities() {
		// New heart objects on each call, so lifeLost and lifeGained work on the hearts of the
		// level just built.
		life1 = new Lives(this, "sprites/heart.png", 10, 10);
		life2 = new Lives(this, "sprites/heart.png", 40, 10);
		life3 = new Lives(this, "sprites/heart.png", 70, 10);
		//player starts in the bottom left
		if (level ==1){
			lives = 3;
			entities.add(life1);
			entities.add(life2);
			entities.add(life3);
			leftPressed = false;
			rightPressed = false;
			upPressed = false;
			player = new Player(this,"sprites/1.png",10,800);
			entities.add(player);
			entities.add(new Lives(this, "sprites/heart.png", 113, 315));
			key = new PowerUps(this, "sprites/key.png", 715, 325);
			entities.add(key);
			entities.add(new Win(this, "sprites/jungleportal.png", 550, 50));
			// Points the key handler at this level's player sprites.
			imageChange();
		}else if (level==2){
			leftPressed = false;
			rightPressed = false;
			upPressed = false;

			entities.clear();
			// Shown hearts match the lives carried over from the last level; e.g. 2 adds life1 and
			// life2, and any other count adds all three.
			if(lives==1){entities.add(life1);}
			else if(lives==2){entities.add(life1);entities.add(life2);}
			else{entities.add(life1);entities.add(life2);entities.add(life3);}
			player = new Player(this,"sprites/2.png",550,50);
			entities.add(player);
			entities.add(new Lives(this, "sprites/heart.png", 363, 70));
			
			key = new PowerUps(this, "sprites/key.png", 120, 777);
			entities.add(key);
			entities.add(new Win(this, "sprites/waterportal.png", 650, 350));
			imageChange();
		}else if (level ==3){
			leftPressed = false;
			rightPressed = false;
			upPressed = false;
			
			if(lives==1){entities.add(life1);}
			else if(lives==2){entities.add(life1);entities.add(life2);}
			else{entities.add(life1);entities.add(life2);entities.add(life3);}
			player = new Player(this,"sprites/3.png",650,350);
			entities.add(player);
			entities.add(new Lives(this, "sprites/heart.png", 410, 270));
			
			key = new PowerUps(this, "sprites/key.png", 115, 525);
			entities.add(key);
			entities.add(new Win(this, "sprites/desertportal.png", 480, 810));
			imageChange();
		}else if(level ==4){
			if(lives==1){entities.add(life1);}
			else if(lives==2){entities.add(life1);entities.add(life2);}
			else{entities.add(life1);entities.add(life2);entities.add(life3);}
			leftPressed = false;
			rightPressed = false;
			upPressed = false;
			player = new Player(this,"sprites/4.png",480,810);
			entities.add(player);
			entities.add(new Lives(this, "sprites/heart.png", 50, 115));
			
			key = new PowerUps(this, "sprites/key.png", 670, 125);
			entities.add(key);
			entities.add(new Win(this, "sprites/spaceportal.png", 610, 850));
			imageChange();
		}else if(level ==5){
			if(lives==1){entities.add(life1);}
			else if(lives==2){entities.add(life1);entities.add(life2);}
			else{entities.add(life1);entities.add(life2);entities.add(life3);}
			leftPressed = false;
			rightPressed = false;
			upPressed = false;
			player = new Player(this,"sprites/5.png",610,850);
			entities.add(player);
			entities.add(new Lives(this, "sprites/heart.png", 64, 266));
			
			key = new PowerUps(this, "sprites/key.png", 415, 375);
			entities.add(key);
			entities.add(new Win(this, "sprites/chest.png", 730, 18));
			imageChange();
		}
		
		
		createPlatforms();
	
	}
	
	/**
	 * Takes one life, removes the rightmost heart and moves the player back to the level start. At
	 * one life, lives drops to 0 and notifyDeath resets level to 1, lives to 3 and state to LOSE.
	 * The respawn below then uses level 1's spot, and the method returns 3, not 0.
	 */
	public int lifeLost(){
		// Removing then re-adding restores the key if it had been collected and otherwise only
		// moves it to the end of the list, leaving one copy either way.
		entities.remove(key);
		entities.add(key);
		// A lives count outside 1 to 3 matches no case and removes nothing.
		switch(lives){
			case 1: lives -= 1;  
			entities.remove(life1);
			notifyDeath();
			break;
			case 2: lives -= 1; 
			entities.remove(life2);
			break;
			case 3: lives -= 1; 
			entities.remove(life3);
			break;
		 }
		// These coordinates repeat the player starts set in initEntities.
		if (level ==1){
			player.y=800;
			player.x=10;
		}else if (level==2){
			player.y=50;
			player.x=550;
		}else if (level ==3){
			player.y=350;
			player.x=650;
		}else if(level ==4){
			player.y=810;
			player.x=480;
		}else if(level ==5){
			player.y=850;
			player.x=610;
		}
		// Player.move starts from the hitBox, so it moves with the respawn.
		player.setHitBoxBounds();
		return lives;
	}
	
	/**
	 * Restores the next heart; at 3 lives no case matches, so the count stays capped at 3 and
	 * nothing is added.
	 */
	public int lifeGained(){
		switch(lives){
			case 1: lives = 2; 
			entities.add(life2);
			break;
			case 2: lives = 3; 
			entities.add(life3);
			break;
				
				
		 }

		return lives;
	}
	
	/**
	 * Each line of the level file is a row and each comma-separated value a 50-pixel column, so
	 * row i, column j maps to x=j*50, y=i*50. For example, a 1 as the third value of the fourth
	 * line becomes a brick at (100,150). Codes 1 and 2 go into both lists, 3 to 7 into entities
	 * only, and any other value leaves the cell empty. Values are compared exactly, so a padded
	 * entry such as " 1" adds nothing.
	 */
	public void createPlatforms() 
	{
		int random = 0;
		
		//clear the current platforms
		platforms.clear();
		
		//get the file contents for each level
		if(level ==1){
			// Each level reads its own grid file through getFileContents.
			fileContents = getFileContents("PlatformLocations.txt");
		}else if(level==2){
			fileContents = getFileContents("PlatformLocations2.txt");
		}else if(level==3){
			fileContents = getFileContents("PlatformLocations3.txt");
		}else if(level==4){
			fileContents = getFileContents("PlatformLocations4.txt");
		}else if(level==5){
			fileContents = getFileContents("PlatformLocations5.txt");
		}
		//go through the file line by line
			for (int i = 0; i <fileContents.length; i++) 
			{
				//break apart the commas into an array
				String[] values = fileContents[i].split(",");
				
				//for each value, create the entity it stands for
				for (int j = 0; j <values.length; j++) 
				{
					// All seven candidates are built for every cell so the level switch below can
					// skin them; only the one matching values[j] is added.
					platform = new Platform(this, "sprites/brick.png", j*50, i*50);
					glass = new Glass(this, "sprites/glass.png", j*50, i*50, 0);
					// Spikes sit 10 pixels lower than other tiles in the same cell.
					spike = new Spike(this, "sprites/rock.png",j*50, i*50+10);
					enemy = new Enemy(this, "sprites/enemy.png", j*50,i*50);
					enemy2 = new Enemy2(this, "sprites/enemy2.png", j*50,i*50);
					enemy3 = new Enemy3(this,"sprites/enemy3.png", j*50, i*50);
					enemy4 = new Enemy4(this, "sprites/enemy4.png", j*50, i*50);
					
					switch(level){
					case 1:
						// Gives 1, 2 or 3, so about one brick in three is cracked, split evenly
						// between the two cracked images by a second draw of 1 or 2.
						random = (int)(Math.random() * 3 + 1);
						spike.changeImage("sprites/rock.png");
						if(random ==3){
							random = (int)(Math.random() * 2 + 1);
							if(random ==2){
								platform.changeImage("sprites/crackedstonebrick.png");
							}else{
								platform.changeImage("sprites/crackedstonebrick2.png");
							}
							
						}else{
							platform.changeImage("sprites/stonebrick.png");
						}
						enemy.changeImage("sprites/knightLeft.png");
						enemy3.changeImage("sprites/guardLeft.png");
						break;
					case 2:
						// About one brick in three uses the jungle image.
						random = (int)(Math.random() * 3 + 1);
						spike.changeImage("sprites/rock.png");
						if(random ==3){
							platform.changeImage("sprites/junglebrick.png");
						}else{
							platform.changeImage("sprites/brick.png");
						}
						enemy.changeImage("sprites/birdLeft.png");
						enemy2.changeImage("sprites/birdRight.png");
						enemy4.changeImage("sprites/monkeyLeft.png");
						break;
					case 3:
						spike.changeImage("sprites/seaweed.png");
						platform.changeImage("sprites/bluebrick.png");
						enemy.changeImage("sprites/sharkleft.png");
						enemy2.changeImage("sprites/jellyfish.png");
						enemy3.changeImage("sprites/jellyfish.png");
						break;
					case 4:
						spike.changeImage("sprites/cactus.png");
						platform.changeImage("sprites/sandbrick.png");
						enemy.changeImage("sprites/scorpion.png");
						enemy2.changeImage("sprites/tumble.png");
						enemy3.changeImage("sprites/tumble.png");
						enemy4.changeImage("sprites/skel.gif");
						break;
					// Level 5 leaves spikes and enemy2 with the images they were constructed with.
					case 5: 
						
						platform.changeImage("sprites/spacebrick.png");
						enemy.changeImage("sprites/meteor.png");
						enemy3.changeImage("sprites/rock.png");
						enemy4.changeImage("sprites/alien.png");
					}
					if (values[j].equals("1")) 
					{
						entities.add(platform);
						platforms.add(platform);
					} else if (values[j].equals("2")) {
						entities.add(glass);
						platforms.add(glass);
					} else if (values[j].equals("3")) {
						entities.add(spike);
					} else if (values[j].equals("4")) {
						entities.add(enemy);
					} else if (values[j].equals("5")) {
						entities.add(enemy2);
					}else if (values[j].equals("6")) {
						entities.add(enemy3);
					}else if (values[j].equals("7")) {
						entities.add(enemy4);
					}
				}
				
			}
			//add platforms for the left and right boundaries
			for (int i = 0; i < 20; i++) 
			{
				// Border bricks just outside the visible area: 20 tiles of 50 span 1000 pixels,
				// enough for the 800 width and the 950 height. The left column is at x=-50, the
				// right at x=800, the ceiling at y=-50 and the floor at y=950.
				platform = new Platform(this, "sprites/brick.png", -50, i*50);
				entities.add(platform);
				platforms.add(platform);
			}
			
			for (int i = 0; i < 20; i++) 
			{
				platform = new Platform(this, "sprites/brick.png", 800, i*50);
				entities.add(platform);
				platforms.add(platform);
			}
			
			//add platforms for the ceiling
			for(int i = 0; i < 20; i++)
			{
				platform = new Platform(this, "sprites/brick.png", i*50, -50);
				entities.add(platform);
				platforms.add(platform);
			}
			
			//add platforms for the floor
			for(int i = 0; i < 20; i++)
			{
				platform = new Platform(this, "sprites/brick.png", i*50, 950);
				entities.add(platform);
				platforms.add(platform);
			}
			
		//create a hitbox for each entity
		for(Entity ent : entities)
		{
			// Covers all of entities, so the hearts, player, key and goal added by initEntities
			// get hit boxes here too; positions must be final before this runs.
			ent.setHitBoxBounds();
		}
		
		
	}
	
	public int getAlienCount(){
		return 1;
	}
	
	public int getFloorHeight() {
		return floorHeight;
	}
	/**
	 * Returns the live list itself, the same one the loop iterates and locks.
	 */
	public ArrayList<Entity> getEntities() {
		return entities;
	}
	
	/**
	 * Requests a doLogic pass over every entity at the end of the current frame.
	 */
	public void updateLogic() {
		logicRequiredThisLoop = true;
	}
	
	/**
	 * Until the collision pass ends, a queued entity stays in entities and can still collide.
	 */
	public void removeEntity(Entity entity) {
		// only remove it after the current finishes looping or else error
		removeEntities.add(entity);
	}
	
	/**
	 * Adds at once; the index loops in gameLoop re-read size, so the entity is reached in the same
	 * frame.
	 */
	public void addEntity(Entity entity) {
		entities.add(entity);
	}
	
	/**
	 * Resets progress so the next Play builds level 1; the LOSE screen is drawn from the next
	 * frame on.
	 */
	public void notifyDeath() {
		level = 1;
		lives = 3;
		state = STATE.LOSE;
	}
	
	/**
	 * Advances the level and rebuilds entities at once. After level 5 the level reaches 6, which
	 * no branch of initEntities matches, and the state becomes WIN.
	 */
	public void notifyWin() {
		level++;
		startGame();
		if (level ==6){
			state = STATE.WIN;
			// The next Play starts a new game; initEntities gives level 1 three lives.
			level = 1;
		}
	}
	
	/**maintain the whole game*/
	public void gameLoop() {
		long lastLoopTime = System.currentTimeMillis();
		
		while (gameRunning) {
			
			// Measured milliseconds since the previous frame, passed to every move call so
			// movement follows elapsed time rather than frame count.
			long delta = System.currentTimeMillis() - lastLoopTime;
			lastLoopTime = System.currentTimeMillis();
			
			//get the graphics
			Graphics2D graphics = (Graphics2D) strategy.getDrawGraphics();
			// The canvas is cleared to black before each screen draws over it.
			graphics.setColor(Color.BLACK);
			graphics.fillRect(0, 0, 800, 9500);
			
			// Toolkit images load asynchronously; passing this as the observer lets drawImage skip
			// an image that is not ready yet instead of blocking.
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			Font titleFont = new Font("Times New Roman", Font.BOLD, 80);
			Font headingFont = new Font("Times New Roman", Font.BOLD, 50);
			Font subheadingFont = new Font("Times New Roman", Font.BOLD, 40);
			Font smallHeadingFont = new Font("Times New Roman", Font.BOLD, 30);
			Font textFont = new Font("Times New Roman", Font.BOLD, 20);

			// Exactly one screen is drawn per frame, chosen by state.
			if (state == STATE.MENU) {
				URL url = Game.class.getResource("sprites/dimension.jpg");
				Image background = toolkit.getImage(url);
				graphics.drawImage(background,0,0,this);
				
				graphics.setFont(titleFont);
				graphics.setColor(Color.white);
				graphics.drawString("Dimensional Detour", 50, 180);
				
				graphics.setFont(headingFont);
				// Offsets of 48 and 59 place the label inside the 200x80 button.
				graphics.drawString("Play", playButton.x + 48, playButton.y + 59);
				
				graphics.setFont(headingFont);
				graphics.drawString("Help", helpButton.x + 48, helpButton.y + 59);
				
				graphics.setFont(headingFont);
				graphics.drawString("Quit", quitButton.x + 48, quitButton.y + 59);
				
				// Translucent white (alpha 100 of 255) is filled after the labels, so it lies over
				// the text.
				graphics.setColor(new Color(250,250,250,100));
				
				graphics.fill(playButton);
				graphics.fill(helpButton);
				graphics.fill(quitButton);
			}else if (state == STATE.HELP) {
				URL url = Game.class.getResource("sprites/dimensionblue.png");
				Image background = toolkit.getImage(url);
				graphics.drawImage(background,0,0,this);
				
				graphics.setFont(titleFont);
				graphics.setColor(Color.white);
				graphics.drawString("Dimensional Detour", 50, 180);
				
				graphics.setFont(subheadingFont);
				graphics.drawString("Instructions", 300, 250);
				
				graphics.setColor(new Color(0,0,0,90));
				
				graphics.fillRect(40, 290, 345, 225);
				graphics.fillRect(415, 290, 345, 225);
				graphics.fillRect(40, 540, 720, 350);
				
				graphics.fill(menuButton);
				graphics.draw(menuButton);
				
				
				graphics.setFont(smallHeadingFont);
				graphics.setColor(Color.white);
				graphics.drawString("MOVEMENT", 130, 325);
				graphics.drawString("OBJECTIVE", 300, 580);
				graphics.drawString("ENEMIES", 525, 325);
				
				graphics.setFont(headingFont);
				graphics.drawString("Back", 50, 75);
				
				URL url1 = Game.class.getResource("sprites/arrowup.png");
				Image arrowU = toolkit.getImage(url1);
				graphics.drawImage(arrowU,50,340,this);
				
				URL url2 = Game.class.getResource("sprites/arrowright.png");
				Image arrowR = toolkit.getImage(url2);
				graphics.drawImage(arrowR,50,400,this);
				
				URL url3 = Game.class.getResource("sprites/arrowleft.png");
				Image arrowL = toolkit.getImage(url3);
				graphics.drawImage(arrowL,50,460,this);
				
				graphics.setColor(Color.white);
				graphics.setFont(textFont);
				
				graphics.setFont(textFont);
				graphics.drawString("Press the up arrow to jump", 90, 365);
				graphics.drawString("Press the right arrow to move right", 90, 425);
				graphics.drawString("Press the left arrow to move left", 90, 485);
				
				URL url5 = Game.class.getResource("sprites/key.png");
				Image keyImage = toolkit.getImage(url5);
				graphics.drawImage(keyImage,525,600,this);
				
				URL url6 = Game.class.getResource("sprites/heart.png");
				Image heartImage = toolkit.getImage(url6);
				graphics.drawImage(heartImage,150,680,this);

				// The wide gaps in these lines leave room for the key and heart images drawn just
				// before.
				graphics.drawString("To complete a level, the player must first collect a key         to then unlock and go", 55, 610);
				graphics.drawString("through a portal to enter a different dimesnsion. At the beginning of the game, the", 55, 640);
				graphics.drawString("player begins with 3 lives. Each death results in the loss of a life. You may pick up", 55, 670);
				graphics.drawString("extra lives        along your journey. If you lose all your lives, you lose the game", 55, 700);
				graphics.drawString("and may restart at level 1. A death may occur when an enemy hits/runs it the player", 55, 730);
				graphics.drawString("or when the player hits an obstacle. The bricks and glass blocks are the only safe", 55, 760);
				graphics.drawString("objects to stand on. However, glass blocks will break if the player uses it more than", 55, 790);
				graphics.drawString("once. Once you reach the final level, there will be a treasure chest. Getting the final", 55, 820);
				graphics.drawString("key and unlocking the chest results in the player winning the game. Good Luck!", 55, 850);
				
				graphics.drawString("There are 4 types of enemies that may", 430, 350);
                graphics.drawString("result in death.", 430, 380);
                graphics.drawString("- Stationary such as rock, cactus, etc.", 430, 410);
                graphics.drawString("- Moves left to right", 430, 440);
                graphics.drawString("- Moves up and down", 430, 470);
                graphics.drawString("- Moves up and down while shooting", 430, 500);
				
			}else if (state == STATE.WIN) {
				URL url = Game.class.getResource("sprites/dimensiongreen.png");
				Image background = toolkit.getImage(url);
				graphics.drawImage(background,0,0,this);
				
				graphics.setColor(new Color(48,130,42,100));
				graphics.fill(menuButton);
				graphics.fill(quitButton);
				
				graphics.fillRect(170, 300, 500, 200);
				
				graphics.setFont(titleFont);
				graphics.setColor(Color.white);
				graphics.drawString("Dimensional Detour", 50, 180);

				graphics.setFont(subheadingFont);
				graphics.drawString("YOU WIN!!", 300, 365);
				
				graphics.setFont(smallHeadingFont);
				graphics.drawString("Congratulations, you collected", 230, 400);
				graphics.drawString("all the keys and unlocked", 260, 430);
				graphics.drawString(" the chest!", 320, 460);

				graphics.setFont(headingFont);
				graphics.drawString("Menu", menuButton.x + 40, menuButton.y + 56);
				graphics.drawString("Quit", quitButton.x + 48, quitButton.y + 59);
				
			}else if (state != STATE.LOSE) { synchronized (entities) {
				if (level == 1){
					URL url = Game.class.getResource("sprites/dungeon.png");
					Image background = toolkit.getImage(url);
					graphics.drawImage(background,0,0,this);
				}else if(level ==2){
					URL url = Game.class.getResource("sprites/jungle.png");
					Image background = toolkit.getImage(url);
					graphics.drawImage(background,0,0,this);				
				}else if(level ==3){
					URL url = Game.class.getResource("sprites/ocean.jpg");
					Image background = toolkit.getImage(url);
					graphics.drawImage(background,0,0,this);				
				}else if(level ==4){
					URL url = Game.class.getResource("sprites/desert.png");
					Image background = toolkit.getImage(url);
					graphics.drawImage(background,0,0,this);				
				}else if(level ==5){
					URL url = Game.class.getResource("sprites/space.jpg");
					Image background = toolkit.getImage(url);
					graphics.drawImage(background,0,0,this);				
				}
				
				//Now that all our objects have been created, time to update the positions
				for(int i = 0; i < entities.size(); i++)
				{
					// Every entity moves before any is drawn, so each frame shows positions after
					// this frame's movement.
					Entity entity = entities.get(i);
					entity.move(delta);
				}
				
				//we now need to draw all our entities to the screen at their new locations
				for(int i = 0; i < entities.size(); i++)
				{ 
					Entity entity = entities.get(i);
									
					entity.draw(graphics);
				}
				
				//check for entity collisions
				for (int i = 0; i < entities.size(); i++)
				{
					// j starts at i+1, so each pair is tested once and both sides are told of the
					// hit.
					for (int j = i + 1; j < entities.size(); j++)
					{
						// A failure in one pair's check is printed, and the pass goes on with the
						// next pair.
						try{
							Entity me = entities.get(i);
							Entity him = entities.get(j);
						
							
							if(me.collidesWith(him))
							{
								me.collidedWith(him);
								him.collidedWith(me);
							}
						}catch(Exception e){
							System.out.println("it brokey");
						}
						
					}
				}
				
				
								
				//remove the entities that were flagged for removal
				entities.removeAll(removeEntities);
				// removeAll takes out every occurrence, so an entity queued twice is still removed
				// cleanly before the queue is emptied.
				removeEntities.clear();
				
				// doLogic runs after removals, so entities removed this frame are skipped.
				if (logicRequiredThisLoop)
				{
					for (int i = 0; i < entities.size(); i++)
					{
						Entity entity = entities.get(i);
						entity.doLogic();
					}
					
					logicRequiredThisLoop = false;
				}
				
			}}else{
				// LOSE screen: Play Again, Menu and Quit reuse the rectangles the mouse handler
				// tests.
				URL url = Game.class.getResource("sprites/dimensionred.png");
				Image background = toolkit.getImage(url);
				graphics.drawImage(background,0,0,this);
					
				graphics.setColor(new Color(250,0,0,100));
					
				graphics.fillRect(0, 450, 800, 100);
				
				graphics.setFont(titleFont);
				graphics.setColor(Color.white);
				graphics.drawString("Dimensional Detour", 50, 180);
				
				graphics.setFont(subheadingFont);
				// Text is placed from the button rectangles, so it follows any change to them.
				graphics.drawString("YOU LOST!", helpButton.x - 10, helpButton.y + 50);
				graphics.drawString("Play Again", playButton.x + 5, playButton.y + 50);

				graphics.setFont(headingFont);
				graphics.drawString("Menu", menuButton.x + 40, menuButton.y + 56);
				graphics.drawString("Quit", quitButton.x + 48, quitButton.y + 59);
				
				graphics.setColor(new Color(250,250,250,90));
				graphics.fill(menuButton);
				graphics.fill(playButton);
				graphics.fill(quitButton);
					
			}
			//release the graphics and flip the buffer
			graphics.dispose();
			// Flipping after dispose puts each frame on screen whole.
			strategy.show();
		
			
			//pause for 17 ms
			try{Thread.sleep(17);}catch(Exception e){}
	
			
		}
		
	}
	
	/**
	 * Clears entities before initEntities, which expects an empty list, and clears the key flags
	 * again after the level is built.
	 */
	private void startGame() {
		entities.clear();

		initEntities();

		leftPressed = false;
		rightPressed = false;
		upPressed = false;
	}
	
	/**
	 * Levels outside 1 to 5 keep the previous paths; the return value is the three paths joined.
	 */
	public String imageChange(){
		if (level ==1){
			defaultImage = "sprites/1.png"; 
			leftImage = "sprites/1Left0.png";
			rightImage = "sprites/1Right0.png";
		}else if (level==2){
			defaultImage = "sprites/2.png"; 
			leftImage = "sprites/2Left0.png";
			rightImage = "sprites/2Right0.png";
		}else if (level==3){
			defaultImage = "sprites/3.png"; 
			leftImage = "sprites/3Left0.png";
			rightImage = "sprites/3Right0.png";
		}else if (level==4){
			defaultImage = "sprites/4.png"; 
			leftImage = "sprites/4Left0.png";
			rightImage = "sprites/4Right0.png";
		}else if (level==5){
			defaultImage = "sprites/5.png"; 
			leftImage = "sprites/5Left0.png";
			rightImage = "sprites/5Right0.png";
		}
		
		return defaultImage+leftImage+rightImage;
	}
	
	private class MouseInputHandler extends MouseAdapter 
	{
		/**
		 * Branches are tested in order, and one click triggers at most one. MENU allows Play, Help
		 * and Quit; HELP allows only Menu; WIN allows Menu and Quit; LOSE allows Play, Menu and
		 * Quit; GAME allows none.
		 */
		public void mousePressed(MouseEvent e) 
		{
			Point p = e.getPoint();
			
			// Each button is hit-tested only in the states that draw it.
			if ((state == STATE.MENU || state == STATE.LOSE) && playButton.contains(p))
			{
				// Built under the lock the loop holds for a level's frame; state is set after
				// startGame, so no frame runs a level that is still being built.
				synchronized (entities) {
					startGame();
					state = STATE.GAME;
				}
			}else if (state == STATE.MENU && helpButton.contains(p))
			{
				state = STATE.HELP;
			}else if (state != STATE.GAME && state != STATE.HELP && quitButton.contains(p))
			{
				System.exit(0);
			}else if (state != STATE.GAME && state != STATE.MENU && menuButton.contains(p))
			{
				state = STATE.MENU;
			}
		}
	}
	
	private class KeyInputHandler extends KeyAdapter {
		
		public void keyPressed(KeyEvent e) {
			//left 37 ;up 38; right 39; down 40
			
			if(e.getKeyCode() == KeyEvent.VK_LEFT){
				// Left and right also switch the player to the facing sprite, and releasing either
				// restores the default.
				player.changeImage(leftImage);
				leftPressed = true;
			}
			if(e.getKeyCode() == KeyEvent.VK_RIGHT){
				player.changeImage(rightImage);
				rightPressed = true;
			}
			if(e.getKeyCode() == KeyEvent.VK_UP ){
				upPressed = true;
			}
			
		}
		
		public void keyReleased(KeyEvent e) {
			if ((e.getKeyCode() == KeyEvent.VK_LEFT)) {
				// Releasing either arrow restores the default sprite, even while the other arrow
				// is still held.
				player.changeImage(defaultImage);
				leftPressed = false;
			}
			if ((e.getKeyCode() ==  KeyEvent.VK_RIGHT)) {
				player.changeImage(defaultImage);
				rightPressed = false;
			}
			
			if((e.getKeyCode() == KeyEvent.VK_UP )){
				
				upPressed = false;
			}
        }
		
		public void keyTyped(KeyEvent e) {
			// 27 is the Escape character, so Escape quits from any screen.
			if (e.getKeyChar() == 27) {
				System.exit(0);
			}
		}
	}
	
	/**
	 * Reads a text resource into one string per line by counting the lines, rewinding to the mark
	 * and reading them again. It looks relative to Platform's package first, then from the
	 * class-path root. Any exception prints a message and returns null; that includes a resource
	 * found by neither lookup, which reaches InputStreamReader as null.
	 */
	public static String[] getFileContents(String fileName){
		String[] contents = null;
		int length = 0;
		try {
            InputStream input = Platform.class.getResourceAsStream(fileName);
            if (input == null) {
                input =Platform.class.getClassLoader().getResourceAsStream(fileName);
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            
            // The rewind only works while the whole file fits within the mark limit of 32767
            // characters.
            in.mark(Short.MAX_VALUE);
            while (in.readLine() != null) 
            {
                length++;
            }
            in.reset();
            
            contents = new String[length];
            for (int i = 0; i < length; i++)
            {
                contents[i] = in.readLine();
            }
            in.close();

        }
        catch (Exception e) 
        {
            System.out.println("File Input Error");
        }
		return contents;
	}
	
	/**
	 * Current arrow-key flags as last set by KeyInputHandler.
	 */
	public boolean getRightPressed(){
		return rightPressed;
	}
	public boolean getLeftPressed(){
		return leftPressed;
	}
	public boolean getUpPressed(){
		return upPressed;
	}
	/**
	 * The live list, which each level build clears and refills.
	 */
	public ArrayList<Entity> getPlatforms() 
	{
		return platforms;
	}
	
	public Entity getPlayer() 
	{
		return player;
	}
	
	public int getLevel(){
		return level;
	}
	
	/***
	 *creates an instance of the game and therefore runs it
	 */
	public static void main(String[] args) {
		new Game();
	}
}
