/*
 * A slow but hard-hitting ground enemy. It sets its own speed, health and attack over the
 * inherited values and sizes its hit box from its sprite sheet. Movement, drawing and bounds are
 * left to Grounded.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import se.welbelio.imagesanimation.SpriteSheet;

public class MountainLord extends Grounded {
	
	public MountainLord(float xPos, float yPos) {
		super(xPos, yPos);
		xSpeed = 2.7f;
		health = 45;
		attackPower = 40;
		// Width is the sheet width over the frame count, e.g. 900 / 4 = 225. The sprites list must
		// already be filled, or this integer division by zero throws.
		enemyBounds = new Rectangle2D.Float(x, y,
				enemy.getWidth(null) / sprites.size(), enemy.getHeight(null));
	}
	
	@Override
	public void move() {
		super.move();
	}
	
	@Override
	public void setBoundaries(float min, float max) {
		super.setBoundaries(min, max);
	}
	
	@Override
	public void draw(Graphics2D g) {
		super.draw(g);
	}
	
	@Override
	public Rectangle2D.Float getBounds() {
		return super.getBounds();
	}
	
	@Override
	public void initSprites() {
		enemy = bl.loadImage("mountainlord_sheet.png");
		SpriteSheet sheet = new SpriteSheet(enemy);
		sprites.add(sheet.grabSprite(675, 0, 225, 162));
		sprites.add(sheet.grabSprite(450, 0, 225, 162));
		sprites.add(sheet.grabSprite(225, 0, 225, 162));
		sprites.add(sheet.grabSprite(0, 0, 225, 162));

		animator.setSpeed(200);
		animator.play();
	}
}
