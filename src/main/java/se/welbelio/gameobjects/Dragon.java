/*
 * A dragon enemy built on Airborne with five health and 8.0 attack, animating four 69 by 66 frames
 * at speed 100. Once dead it plays its sound once, falls 2.4 per move call and is drawn with its
 * dead image.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;

import se.welbelio.imagesanimation.SpriteSheet;
import se.welbelio.sound.SoundManager;

public class Dragon extends Airborne {
	private Image deadDragon = new ImageIcon(Airborne.class.getResource("/se/welbelio/resources/images/deadDragon.png")).getImage();

	public Dragon(float x, float y) {
		super(x, y);
		xSpeed = 1.3f;
		ySpeed = 1.4f;
		health = 5;
		attackPower = 8.0f;
		enemyBounds = new Rectangle2D.Float(x, y, enemy.getWidth(null) / sprites.size(), enemy.getHeight(null)); // sprites.size() == 4.
	}

	public void move() {
		super.move();
		// This runs after super.move, so on the call that kills the dragon its body already starts
		// falling.
		if (dead) {
			if (!soundEffectPlayed) {
				SoundManager.playSound("dragon", false);
				soundEffectPlayed = true;
			}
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
		// The dead image is drawn only while the body is still inside the screen area, so it stops
		// being drawn once it falls out of view.
		if (dead && super.withinRenderLimits(enemyBounds)) {
			d.drawImage(deadDragon, (int)enemyBounds.x, (int)enemyBounds.y, null);
		}
	}

	public void initSprites() {
		enemy = bl.loadImage("dragon_sheet.png");
		
		SpriteSheet ss = new SpriteSheet(enemy);
		sprites.add(ss.grabSprite(207, 0, 69, 66));
		sprites.add(ss.grabSprite(138, 0, 69, 66));
		sprites.add(ss.grabSprite(69, 0, 69, 66));
		sprites.add(ss.grabSprite(0, 0, 69, 66));
		
		animator.setSpeed(100L);
		animator.play();
	}
}
