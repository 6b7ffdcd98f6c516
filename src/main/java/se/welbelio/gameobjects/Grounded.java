/*
 * Shared behaviour for ground enemies. Each move call walks them by xSpeed and reverses them at
 * min and max. Each pickaxe hit takes one health; at zero the enemy is marked dead and its bounds
 * shrink to nothing. Contact damages the player, pushes them 20 pixels away and turns the enemy
 * round. Kills of Snake, Penguin and RockMan add to Statistics, while Bear, DevilDog and
 * MountainLord instead switch to the boss death track.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import se.welbelio.dependencies.Statistics;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.sound.SoundManager;

public abstract class Grounded extends Enemy {
	public Grounded(float x, float y) {
		super(x, y);
		dead = false;
		ableToKill = false;
		initSprites();
	}
	
	public void move() {
		if(!dead){
			enemyBounds.x += xSpeed;
			animator.updateEnemy(System.currentTimeMillis());
			// min and max come from setBoundaries; until it is called, both are 0.
			if(enemyBounds.x >= max)
				xSpeed = -xSpeed;
			if(enemyBounds.x <= min)
				xSpeed = -xSpeed;
			
			if(enemyBounds.intersects(Player.pickaxeBounds) && Player.pickaxeThrown){
				Player.resetAxe();
				health--;
				SoundManager.playSound("hit", false);
			}
	
			if(health <= 0){
				SoundManager.stopSound("hit");
				SoundManager.stopSound("whosh");
				dead = true;
				ableToKill = true;
				enemyBounds = new Rectangle2D.Float(0,0,0,0); // Bounds no longer intersect other objects.
			}
			checkCollision();
			checkKilled();
		}
	}
	public abstract void initSprites();

	private void checkKilled(){
		if(ableToKill && dead){
			if(this instanceof Snake){
				Statistics.snakesKilled++;
				ableToKill = false;
				
			} else if(this instanceof Penguin) {
				Statistics.penguinsKilled++;
				ableToKill = false;
				
			} else if(this instanceof RockMan) {
				Statistics.rockmenKilled++;
				ableToKill = false;
				
			} else if(this instanceof Bear || this instanceof DevilDog || this instanceof MountainLord) {
				SoundManager.switchTrack("bossDeath", false);
				
			} else{
				ableToKill = false;
			}	
		}
	}
	
	private void checkCollision() {
		if (enemyBounds.intersects(Player.player)) {
			Player.health -= attackPower;
			
			// If the player is neither at or left of the enemy's x nor at or past its right edge,
			// neither branch runs and the player is not pushed, so the damage repeats on later
			// calls while they overlap.
			if (Player.player.x <= enemyBounds.x) {
				Player.player.x -= 20;
				Controller.right = false;
				xSpeed = -xSpeed;

			} else if (Player.player.x + Player.player.width >= enemyBounds.x + enemyBounds.width) {
				Player.player.x += 20;
				Controller.left = false;
				xSpeed = -xSpeed;
			}
		}
	}

	public void draw(Graphics2D d) {
		if(!dead && super.withinRenderLimits(enemyBounds))
			d.drawImage(animator.sprite, (int)enemyBounds.x, (int)enemyBounds.y, null);
	}

	public Rectangle2D.Float getBounds() {
		return enemyBounds;
	}
}
