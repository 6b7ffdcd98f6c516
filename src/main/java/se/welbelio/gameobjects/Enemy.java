package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import se.welbelio.frames.GameFrame;
import se.welbelio.imagesanimation.Animator;
import se.welbelio.imagesanimation.BufferedImageLoader;

/**
 * Base for all enemies: holds stats, the sprite list shared with the animator, and the bounds used
 * for drawing and collisions.
 */
public abstract class Enemy {
	protected int health;
	protected float x;
	protected float y;
	protected float min;
	protected float max;
	protected float attackPower;
	protected float xSpeed;
	protected float ySpeed;
	
	protected boolean dead;
	protected boolean soundEffectPlayed; // Prevents the death sound from playing repeatedly.
	protected volatile boolean ableToKill; // Set to true when ready to count a dead enemy for stats, prevents double counting.
	
	protected ArrayList<BufferedImage> sprites;
	protected Animator animator;
	protected BufferedImageLoader bl;
	protected BufferedImage enemy;
	
	protected Rectangle2D.Float enemyBounds;
	
	public Enemy(float x, float y){
		this.x = x;
		this.y = y;
		sprites = new ArrayList<BufferedImage>();
		// The animator receives the same list that subclasses later fill in initSprites, so frames
		// added afterwards are still seen.
		animator = new Animator(sprites);
		bl = new BufferedImageLoader();
	}

	/**
	 * Sets the minimum and maximum movement boundaries for the enemy.
	 */
	public void setBoundaries(float min, float max){
		this.min = min;
		this.max = max;
	}
	
	/**
	 * Simple attack method that checks if the enemy hits the player, and removes health.
	 */
	public void attack(){
		if(enemyBounds.intersects(Player.player))
			Player.health -= attackPower;
	}
	
	/**
	 * True when any part of the bounds overlaps the screen; a box touching an edge exactly counts
	 * as outside.
	 */
	protected boolean withinRenderLimits(Rectangle2D.Float bounds){
		if(bounds.x < GameFrame.getScreenWidth() && bounds.x + bounds.width > 0 &&
		   bounds.y < GameFrame.getScreenHeight() && bounds.y + bounds.height > 0
		){
			return true;
		} else {
			return false;
		}
	}
	
	public abstract void move();
	public abstract void draw(Graphics2D d);
	public abstract Rectangle2D.Float getBounds();
}
