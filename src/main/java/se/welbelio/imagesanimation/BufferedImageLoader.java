package se.welbelio.imagesanimation;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import se.welbelio.sound.SoundManager;

/**
 * Loads images from the classpath. Any load failure stops all sounds, shows an error dialog and
 * exits the game.
 */
public class BufferedImageLoader {
	
	private String path;
	
	/**
	 * Sets the path of the file
	 * @param path
	 */
	public void setPath(String path){
		
		this.path = path;
	}
	/**
	 * Returns the path 
	 * @return
	 */
	public String getPath(){
		
		return path;
	}
	/**
	 * A quick way to load an image, just sending the path
	 * @param pathRelativeToThis
	 * @return the image
	 */
	public BufferedImage loadImage(String pathRelativeToThis){
	
		BufferedImage img = null;
		
		try {
			// The argument is appended to a fixed resource folder, so callers pass only the file
			// name part. A missing resource makes getResource return null, and ImageIO.read then
			// throws IllegalArgumentException.
			img = ImageIO.read(BufferedImageLoader.class.getResource("/se/welbelio/resources/images/" 
	                                                                       + pathRelativeToThis));
		} catch (IOException | IllegalArgumentException e) {
			
			e.printStackTrace();

			SoundManager.stopAllSounds();

			JOptionPane.showMessageDialog(null, new StringBuilder("Could not load image ")
						.append(pathRelativeToThis).append("\nThe game will shutdown").toString(), 
						"Fatal Error", JOptionPane.ERROR_MESSAGE);
			   
			System.exit(1);
		}

		return img;
	}
	/**
	 * Load an image with the path already set
	 * @return the image
	 */
	public BufferedImage loadImage(){
		
		BufferedImage img = null;
		
		try {
			// Here path must already be a full classpath path starting with "/". Calling this
			// before setPath passes null to getResource.
			img = ImageIO.read(BufferedImageLoader.class.getResource(path));
		} catch (IOException | IllegalArgumentException e) {
			
			e.printStackTrace();
			
			SoundManager.stopAllSounds();
			
			JOptionPane.showMessageDialog(null, new StringBuilder("Could not load image ")
						.append(path).append("\nThe game will shutdown").toString(), 
						"Fatal Error", JOptionPane.ERROR_MESSAGE);
			
			System.exit(1);
		}

		return img;
	}

}
