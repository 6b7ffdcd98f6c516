/*
 * Loads the game's images from classpath resources into Image fields and arrays and exposes them
 * through getters. The no-argument constructor fills the three backgrounds and the three level
 * foreground arrays. The one-argument constructor accepts only LOAD_ITEMS_IMAGES_ONLY and fills
 * just the four item images. Whatever a constructor skips stays null, so callers must use the
 * getters that match the constructor they chose. Every image is created through ImageIcon from a
 * URL resolved against this class, and each array keeps a fixed order with one entry per slot,
 * even when a file repeats.
 */
package se.welbelio.dependencies;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ImagesLoader {

	/**
	 * Only accepted value for the one-argument constructor; any other int ends the program.
	 */
	public static final int LOAD_ITEMS_IMAGES_ONLY = 1;

	/**
	 * The leading slash makes getResource resolve the path from the classpath root rather than
	 * relative to this class's package, and every file name below is appended to it.
	 */
	private final String PATH = "/se/welbelio/resources/images/";

	/**
	 * Set only by setBackGrounds, so these are null on an instance made with the item-only
	 * constructor.
	 */
	private Image backGroundLevel_1,
	backGroundLevel_2,
	backGroundLevel_3;

	/**
	 * The three foreground arrays are filled only by the no-argument constructor and items only by
	 * the item-only one; no constructor fills both groups.
	 */
	private Image[] level1_foreGround,
	level2_foreGround,
	level3_foreGround,

	items;

	/**
	 * Loads backgrounds first and then the level foregrounds in order; items is never set here, so
	 * getItemsImages returns null for this instance.
	 */
	public ImagesLoader() {
		
		setBackGrounds();
		initLevel1ForeGround();
		initLevel2ForeGround();
		initLevel3ForeGround();
	}
	
	public ImagesLoader(int mode) {

		// Any mode other than 1 shows a modal error dialog with no parent frame and then ends the
		// JVM with status 0, so the constructor never returns in that case.
		if (mode != LOAD_ITEMS_IMAGES_ONLY) {

			JOptionPane.showMessageDialog(null, "No arguments for ImagesLoader", "Error", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}
		
		// Only the items array is loaded; backgrounds and foreground arrays stay null.
		initItemsImages();
	}

	private void initItemsImages() {

		// Entries sit at fixed indexes 0 to 3 in the order heart, heart-, faster pickaxe power-up,
		// slower pickaxe power-up, so reordering them changes which image each index yields.
		items = new Image[] {
				new ImageIcon(ImagesLoader.class.getResource(PATH + "heart.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "heart-.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "pickaxe_faster_powerup.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "pickaxe_slower_powerup.png")).getImage()

		};
	}

	private void setBackGrounds() {

		// getResource returns null when a file is not on the classpath, and that URL is passed
		// straight to ImageIcon. ImageIcon loads the image fully before returning, so construction
		// blocks while the files are read.
		backGroundLevel_1 = new ImageIcon(ImagesLoader.class.getResource(PATH + "bg_level_1.jpg")).getImage();
		backGroundLevel_2 = new ImageIcon(ImagesLoader.class.getResource(PATH + "bg_level_2.jpg")).getImage();
		backGroundLevel_3 = new ImageIcon(ImagesLoader.class.getResource(PATH + "bg_level_3.jpg")).getImage();
	}

	private void initLevel1ForeGround() {

		// Sixteen entries, the same count as the level-1 positions in ForegroundSpecs. Repeated
		// file names still create separate Image objects so each slot keeps its own index.
		// Changing the count or order here shifts the images' indexes relative to those position
		// arrays.
		level1_foreGround = new Image[] {
				new ImageIcon(ImagesLoader.class.getResource(PATH + "bossMountain_left_poke.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_ladder_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_left_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_right_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_right_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_finished.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "bossElevator.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "EXIT.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "nullImage.png")).getImage()

		};
	}

	private void initLevel2ForeGround() {

		// Twenty-three entries, the same count as the level-2 position arrays in ForegroundSpecs;
		// the two trailing nullImage.png entries still count toward that length.
		level2_foreGround = new Image[] {// 23
				new ImageIcon(ImagesLoader.class.getResource(PATH + "bossMountain_left_poke_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "bossMountain_left_poke_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_ladder_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_ladder_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_2.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "startElevator.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "bossElevator.png")).getImage(),

				new ImageIcon(ImagesLoader.class.getResource(PATH + "EXIT.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "nullImage.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "nullImage.png")).getImage()

		};
	}

	private void initLevel3ForeGround() {

		// Thirty-three entries, matching the level-3 position arrays in ForegroundSpecs; the
		// blank-line grouping is only visual, and array order alone sets each image's index.
		level3_foreGround = new Image[] {// 33
				new ImageIcon(ImagesLoader.class.getResource(PATH + "bossMountain_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "bossMountain_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_ladder_level_3.png")).getImage(),
				
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_poke_both_level_3.png")).getImage(),
				
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_big_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_small_level_3.png")).getImage(),
				
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "forest_tile_very_small_level_3.png")).getImage(),
				
				new ImageIcon(ImagesLoader.class.getResource(PATH + "startElevator.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "bossElevator.png")).getImage(),

				new ImageIcon(ImagesLoader.class.getResource(PATH + "EXIT.png")).getImage(),
				new ImageIcon(ImagesLoader.class.getResource(PATH + "nullImage.png")).getImage()

		};
	}

	/**
	 * Returns the stored array itself rather than a copy, and null when the instance was made with
	 * the item-only constructor.
	 */
	public Image[] getLevel1Images() {
		return level1_foreGround;
	}

	public Image[] getLevel2Images() {
		return level2_foreGround;
	}

	public Image[] getLevel3Images() {
		return level3_foreGround;
	}

	/**
	 * Background getters return null on an item-only instance, since setBackGrounds runs only from
	 * the no-argument constructor.
	 */
	public Image getLevel1BG() {
		return backGroundLevel_1;
	}

	public Image getLevel2BG() {
		return backGroundLevel_2;
	}

	public Image getLevel3BG() {
		return backGroundLevel_3;
	}

	/**
	 * Returns null unless the instance was built with LOAD_ITEMS_IMAGES_ONLY.
	 */
	public Image[] getItemsImages() {
		return items;
	}
}
