package se.welbelio.imagesanimation;

import java.awt.image.BufferedImage;

/**
 * Holds a sheet of frames and cuts single sprites out of it.
 */
public class SpriteSheet {
	
	private BufferedImage sheet;
	
	/**Constructs a SpriteSheet from the image passed
	 * 
	 * @param sheet
	 */
	public SpriteSheet(BufferedImage sheet){
		
		this.sheet = sheet;
	}
	/**
	 * Returns the part of the sheet that starts at x, y with the width and height passed
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return the sprite
	 */
	public BufferedImage grabSprite(int x, int y, int width, int height){
		
		// The returned image shares its pixels with the sheet, and a rectangle reaching outside
		// the sheet throws RasterFormatException.
		return sheet.getSubimage(x, y, width, height);
	}
}
