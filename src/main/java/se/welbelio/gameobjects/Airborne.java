/*
 * Shared behaviour for flying enemies. Each move call slides them left by xSpeed and bounces them
 * vertically between y 50 and 520. Each pickaxe hit takes one health; at zero the enemy is marked
 * dead and the kill is counted once in Statistics. Unlike Grounded, a dead one keeps its bounds,
 * which lets subclasses keep moving the body.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import se.welbelio.dependencies.Statistics;
import se.welbelio.sound.SoundManager;

public abstract class Airborne extends Enemy{
	public Airborne(float x, float y) {
		super(x, y);
		dead = false;
		ableToKill = false;
		initSprites();
	}


	public void move(){
		if(!dead){
			enemyBounds.x -= xSpeed;
			enemyBounds.y += ySpeed;
			animator.updateEnemy(System.currentTimeMillis());
			// With ySpeed 1.4 starting from y 519.0, one step gives 520.4, the sign flips, and the
			// next step goes back up.
			if(enemyBounds.y <= 50 || enemyBounds.y >= 520)
				ySpeed = -ySpeed;
			
			if(enemyBounds.intersects(Player.pickaxeBounds) && Player.pickaxeThrown){
				Player.resetAxe();
				--health;
				SoundManager.playSound("hit", false);
			}
			
			if(health <= 0){
				SoundManager.stopSound("hit");
				SoundManager.stopSound("whosh");
				dead = true;
				ableToKill = true;
			}
			checkCollision();
			checkKilled();
		}
	}
	public abstract void initSprites();

	private void checkKilled(){
		if(ableToKill && dead){
			if(this instanceof Bat){
				Statistics.batsKilled++;
				ableToKill = false;
				
			} else if(this instanceof Phoenix){
				Statistics.phoenixKilled++;
				ableToKill = false;
				
			} else if(this instanceof Dragon){
				Statistics.dragonsKilled++;
				ableToKill = false;
				
			} else {
				ableToKill = false;
			}
		}
	}
	
	private void checkCollision() {
		if (enemyBounds.intersects(Player.player)) {
			Player.health -= attackPower;
			ySpeed = -ySpeed;
			// Zeroing attackPower means this enemy hurts the player only on its first contact.
			attackPower = 0;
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
