/*
 * A bat enemy built on Airborne with one health and 3.0 attack, animated from four 32 by 30
 * frames. After death it plays its sound once, falls 2.4 per move call and is drawn with a
 * separate dead image.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;

import se.welbelio.imagesanimation.SpriteSheet;
import se.welbelio.sound.SoundManager;

public class Bat extends Airborne{
	private Image deadBat = new ImageIcon(Bat.class.getResource("/se/welbelio/resources/images/deadBat.png")).getImage();
	
	public Bat(float x, float y) {
		super(x, y);
		xSpeed = 1.7f;
		ySpeed = 1.4f;
		health = 1;
		attackPower = 3.0f;
		// initSprites has already run inside the Airborne constructor, so the width is the sheet
		// width divided by the four frames it added.
		enemyBounds = new Rectangle2D.Float(x, y, enemy.getWidth(null) / sprites.size(), enemy.getHeight(null));
	}
	
	public void move() {
		super.move();
		if (dead) {
			if (!soundEffectPlayed) {
				SoundManager.playSound("bat", false);
				soundEffectPlayed = true;
			}
			// Airborne.move does nothing once dead, so this fall is the body's only motion.
			ySpeed = 2.4f;
			enemyBounds.y += ySpeed;	
		}
	}

	public Rectangle2D.Float getBounds() {
		return super.getBounds();
	}

	public void attack() {
		super.attack();
	}

	public void draw(Graphics2D d) {
		super.draw(d);
		if (dead && super.withinRenderLimits(enemyBounds)) {
			d.drawImage(deadBat, (int)enemyBounds.x, (int)enemyBounds.y, null);
		}
	}

	public void initSprites() {
		enemy = bl.loadImage("bat_sheet.png");
		
		SpriteSheet ss = new SpriteSheet(enemy);
		sprites.add(ss.grabSprite(0, 0, 32, 30));
		sprites.add(ss.grabSprite(32, 0, 32, 30));
		sprites.add(ss.grabSprite(64, 0, 32, 30));
		sprites.add(ss.grabSprite(96, 0, 32, 30));
		
		animator.setSpeed(70L);
		animator.play();
	}
}
