/*
 * Holds what every level shares: a background offset, the platform rectangles and enemies of the
 * foreground, the moving-platform flags, and speeds copied from GameLogics. Subclasses fill
 * enemies and bounds and supply drawing, collision and platform movement through the abstract
 * methods. move scrolls the world against the held arrow key, then calls lockEnemiesToPlatforms.
 * resetLevel sets the offset, player and platform flags back to their start values and restarts
 * the level's music.
 */
package se.welbelio.states;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import se.welbelio.dependencies.ForegroundSpecs;
import se.welbelio.dependencies.GameLogics;
import se.welbelio.dependencies.ImagesLoader;
import se.welbelio.eventhandeling.CollisionHandler;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.frames.GameFrame;
import se.welbelio.gameobjects.Enemy;
import se.welbelio.gameobjects.Items;
import se.welbelio.gameobjects.Player;
import se.welbelio.sound.SoundManager;

public abstract class LevelState {
	
	/**
	 * x and y are the background offset, set by the constructor and put back to 0 by resetLevel.
	 */
	protected float x, y, backGroundSpeed, foreGroundSpeed, 
	                 ySpeed, movingPlatformSpeed,platFormXSpeed, fallSpeed;
	protected int[] xPositions, yPositions;
	protected boolean enteredBossElevator      = false,
	                  enteredPlatformToBossElevator = false,
                      yDownPlatform                 = false,
                      yUpPlatform                  = false;
	/**
	 * resetLevel replaces these with new all-false arrays of the same sizes, 2 and 4.
	 */
	protected boolean[] forwardPlatform          = new boolean[]{ false, false},
                        fallWhenEnteredPlatform  = new boolean[]{ false, false, false, false};

	protected ImagesLoader imgsLoader = new ImagesLoader();
	protected Image backGround;
	protected Image[] foreGround;
	protected Rectangle2D.Float[]bounds;
	protected ForegroundSpecs foreGroundSpecs = new ForegroundSpecs();
	protected CollisionHandler ch             = new CollisionHandler();
	/**
	 * enemies and bounds must be non-null before move or moveEnemies runs, since both loop over
	 * them directly.
	 */
	protected ArrayList<Enemy>enemies;
	protected Items items;

	/**
	 * Constructs a level at the specified coordinates
	 * @param x
	 * @param y
	 */
	public LevelState(float x, float y){
		
		this.x = x;
		this.y = y;
		
		foreGroundSpeed = GameLogics.FOREGROUND_SPEED;
		backGroundSpeed = GameLogics.BACKGROUND_SPEED;
		
		movingPlatformSpeed = GameLogics.MOVING_PLATFORM_SPEED;
		platFormXSpeed      = GameLogics.PLATFORM_X_SPEED;
		ySpeed              = GameLogics.Y_SPEED;
		fallSpeed           = GameLogics.FALL_SPEED;
		
	}
	protected abstract void setUpEnemies();
	
	protected abstract void handleCollision();
	
	/**
	 * Makes sure that enemies are locked to the current position of the 
	 * platform
	 */
	protected abstract void lockEnemiesToPlatforms();
	
	/**
	 * Moves the moving platforms
	 */
	protected abstract void movePlatforms();
	protected abstract void initBounds();
	
	protected abstract void draw(Graphics2D d);
	
	/**
	 * Resets the level
	 */
	protected void resetLevel(){
		
		// The track is chosen by subclass type. Any other subclass gets no track switch but still
		// plays the teleport sound.
		if(this instanceof Level_1){
			
			SoundManager.switchTrack("lv1", true);
			
		}else if(this instanceof Level_2){
			
			SoundManager.switchTrack("lv2", true);
			
		}else if(this instanceof Level_3){
			
			SoundManager.switchTrack("lv3", true);
		}
		
		// switchTrack stops every sound, so the teleport effect must come after it or it would be
		// cut off at once.
		SoundManager.playSound("teleport", false);
		
		x                               = 0f;
		y                               = 0f;
		Player.player.x                 = GameLogics.PLAYER_START_X;
		Player.player.y                 = GameLogics.PLAYER_START_Y;
		Player.health                   = GameLogics.PLAYER_HEALTH;
		
		enteredBossElevator             = false;
		enteredPlatformToBossElevator   = false;
		yDownPlatform                   = false;
		yUpPlatform                     = false;
		
		forwardPlatform                 = new boolean[]{false, false};
		fallWhenEnteredPlatform         = new boolean[] {false, false, false, false};
		
	
	}
	/**
	 * Moves the current level
	 */
	protected void move(){
		
		// Holding left shifts the background and every foreground rectangle right, so the world
		// scrolls past the player. If both keys are held, both blocks run, adding and then
		// subtracting the same amounts.
		if(Controller.left){
			
			x += backGroundSpeed;
			
			for(Enemy e : enemies){
				
			  e.getBounds().x += foreGroundSpeed;
			  
			}
			
			for(Rectangle2D.Float rect : bounds){
				
				rect.x += foreGroundSpeed;
			}
			
			// Runs after the shift so enemies on platforms are realigned with the platforms' new
			// positions.
			lockEnemiesToPlatforms();
		}

		if(Controller.right){
			
			x -= backGroundSpeed;
			
			for(Enemy e : enemies){
				
				e.getBounds().x -= foreGroundSpeed;
				
			}
			
			for(Rectangle2D.Float rect : bounds){
				
				rect.x -= foreGroundSpeed;
			}
			
			lockEnemiesToPlatforms();
		}
		
	}
	/**
	 * Moves the current enemies
	 */
	protected void moveEnemies(){
		
	    for(Enemy e : enemies){
			
			e.move();
			
		}	
	}
	/**
	 * Returns true if the shape passed is renderable (on screen)
	 * @param rect
	 * @return
	 */
	protected boolean withinRenderLimits(Rectangle2D.Float rect){
	
		// Tests only the horizontal extent, returning true when the rectangle overlaps 0 to the
		// screen width. With width 800, x = 790 and width 20 gives true. x = -20 and width 20
		// gives x + width = 0, which is not above 0, so false.
		if((rect.x  <  GameFrame.getScreenWidth() 
				   && rect.x + rect.width  > 0)){
			
			return true;
		}
		
		return false;
	}

}
