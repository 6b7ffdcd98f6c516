/*
 * A flying enemy that drops out of the sky once dead. After death, each move plays its sound once
 * and pushes its bounds down. Draw then overlays a fixed dead image at those bounds while they are
 * within render limits.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;

import se.welbelio.imagesanimation.SpriteSheet;
import se.welbelio.sound.SoundManager;

public class Phoenix extends Airborne {

    /**
     * The path is absolute on the classpath, so the class used for the lookup does not change
     * which file is found.
     */
    private Image deadPhoenix = new ImageIcon(Airborne.class.getResource(
	    "/se/welbelio/resources/images/deadPhoenix.png")).getImage();

    public Phoenix(float xPos, float yPos) {
	super(xPos, yPos);
	xSpeed = 1.7f;
	ySpeed = 1.4f;
	health = 2;
	attackPower = 5;
	enemyBounds = new Rectangle2D.Float(x, y, enemy.getWidth(null)
		/ sprites.size(), enemy.getHeight(null));
    }

    @Override
    public void move() {
	super.move();
	if (dead) {
	    if (!soundEffectPlayed) {
		SoundManager.playSound("phoenix", false);
		soundEffectPlayed = true;
	    }
	    // This overrides the flight speed on every dead frame, so the body sinks 2.4 pixels per
	    // move call.
	    ySpeed = 2.4f;
	    enemyBounds.y += ySpeed;
	}
    }

    @Override
    public Rectangle2D.Float getBounds() {
	return super.getBounds();
    }

    @Override
    public void attack() {
	super.attack();
    }

    @Override
    public void draw(Graphics2D g) {
	super.draw(g);
	if (dead && super.withinRenderLimits(enemyBounds)) {
	    g.drawImage(deadPhoenix,(int) enemyBounds.x, (int) enemyBounds.y, null);
	}
    }

    @Override 
    public void initSprites() {
	enemy = bl.loadImage("phoenix_sheet.png");
	SpriteSheet sheet = new SpriteSheet(enemy);
	sprites.add(sheet.grabSprite(120, 0, 60, 46));
	sprites.add(sheet.grabSprite(60, 0, 60, 46));
	sprites.add(sheet.grabSprite(0, 0, 60, 46));
	animator.setSpeed(80);
	animator.play();
    }

}
