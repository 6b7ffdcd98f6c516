/*
 * A pickup placed in the level. move scrolls it against the player's direction of travel. Touching
 * the player applies the effect chosen by TYPE, marks the item picked up and empties its bounds so
 * it cannot be taken again. TYPE also picks the item's image from the array loaded by
 * ImagesLoader.
 */
package se.welbelio.gameobjects;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import se.welbelio.dependencies.GameLogics;
import se.welbelio.dependencies.ImagesLoader;
import se.welbelio.eventhandeling.Controller;
import se.welbelio.frames.GameFrame;
import se.welbelio.sound.SoundManager;

public class Items {
	private int x;
	private int y;
	/**
	 * One of the four constants below, used both as the index into itemsImages and as the switch
	 * key.
	 */
	private final int TYPE;

	private Image[] itemsImages;
	private Rectangle itemBounds;
	private ImagesLoader imgsLoader;
	private boolean pickedUp;
	
	public static final int MORE_HEALTH = 0;
	public static final int LESS_HEALTH = 1;
	public static final int FASTER_PICKAXE = 2;
	public static final int SLOWER_PICKAXE = 3;

	/**
	 * Power ups that can be picked up, these help or hinder the player depending on what item is picked up.
	 */
	public Items(int x, int y, int type) {
		this.x = x;
		this.y = y;
		TYPE = type;
		
		imgsLoader = new ImagesLoader(ImagesLoader.LOAD_ITEMS_IMAGES_ONLY);
		itemsImages = imgsLoader.getItemsImages();
		itemBounds = new Rectangle(this.x, this.y, itemsImages[type].getWidth(null), itemsImages[type].getHeight(null));
	}

	public boolean isPickedUp() {
		return pickedUp;
	}

	public void move() {
		// With both flags set, the item moves right and then left, so the net shift is zero.
		if (Controller.left) {
			itemBounds.x += GameLogics.FOREGROUND_SPEED;
		}
		if (Controller.right) {
			itemBounds.x -= GameLogics.FOREGROUND_SPEED;
		}
		handleCollision();
	}

	private void handleCollision() {
		if (Player.player.intersects(itemBounds)) {
			switch (TYPE) {
			case MORE_HEALTH:
				// No limit is applied here, so 100 health becomes 125.
				Player.health += 25;
				SoundManager.playSound("goodPowerup", false);
				break;
			case LESS_HEALTH:
				Player.health -= 25;
				SoundManager.playSound("badPowerup", false);
				break;
			case FASTER_PICKAXE:
				// Sets the speed outright, so picking up two fast items still gives 8.0.
				Player.pickaxeSpeed = 8.0f;
				SoundManager.playSound("goodPowerup", false);
				break;
			case SLOWER_PICKAXE:
				Player.pickaxeSpeed = 3.0f;
				SoundManager.playSound("badPowerup", false);
				break;
			}
			pickedUp = true;
			// The empty rectangle at 0,0 stops further pickups and fails withinRenderLimits, since
			// 0 + 0 > 0 is false.
			itemBounds = new Rectangle(0,0,0,0);
		}
	}
	
	/**
	 * Checks if the item is within the screen boundaries.
	 * If so, it will be drawn.
	 */
	public boolean withinRenderLimits(Rectangle r) {
		if (r.x < GameFrame.getScreenWidth() && r.x + r.width > 0 && 
			r.y < GameFrame.getScreenHeight() && r.y + r.height > 0) {
			return true;
		} else {
			return false;
		}
	}

	public void draw(Graphics2D d) {
		if (withinRenderLimits(itemBounds) && !pickedUp) {
			d.drawImage(itemsImages[TYPE], itemBounds.x, itemBounds.y, null);
		}
	}
}
