/*
 * A ground enemy built on Grounded with 35 health, 35 attack and speed 3.1. It loads six 130 by 69
 * frames, taken from the sheet right to left, and defers every other method to Grounded.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import se.welbelio.imagesanimation.SpriteSheet;

public class DevilDog extends Grounded {
	
	public DevilDog(float x, float y) {
		super(x, y);
		xSpeed = 3.1f;
		health = 35;
		attackPower = 35;
		// Built last because the width divides the sheet width by the six frames that initSprites
		// added inside the Grounded constructor.
		enemyBounds = new Rectangle2D.Float(x, y, enemy.getWidth(null) / sprites.size(), enemy.getHeight(null));
	}

	public void move() {
		super.move();
	}

	public void setBoundaries(float min, float max) {
		super.setBoundaries(min, max);
	}

	public void draw(Graphics2D d) {
		super.draw(d);
	}

	public Rectangle2D.Float getBounds() {
		return super.getBounds();
	}

	public void initSprites() {
		enemy = bl.loadImage("devildog_sheet.png");
		
		SpriteSheet ss = new SpriteSheet(enemy);
		sprites.add(ss.grabSprite(650, 0, 130, 69));
		sprites.add(ss.grabSprite(520, 0, 130, 69));
		sprites.add(ss.grabSprite(390, 0, 130, 69));
		sprites.add(ss.grabSprite(260, 0, 130, 69));
		sprites.add(ss.grabSprite(130, 0, 130, 69));
		sprites.add(ss.grabSprite(0, 0, 130, 69));
		
		animator.setSpeed(50L);
		animator.play();
	}
}
