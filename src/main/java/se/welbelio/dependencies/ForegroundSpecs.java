/*
 * Holds fixed integer X and Y coordinate tables for three levels, filled once by the constructor
 * and handed out through getters. Each level has one X array and one Y array of equal length: 16
 * entries for level 1, 23 for level 2 and 33 for level 3. These are the same counts as the
 * matching foreground image arrays built by ImagesLoader.
 */
package se.welbelio.dependencies;

public class ForegroundSpecs {

	private int[] level1XPositions, level1YPositions,
			level2XPositions, level2YPositions,
			level3XPositions, level3YPositions;

	/**
	 * All six arrays are built here, so every getter returns a non-null array once construction
	 * ends.
	 */
	public ForegroundSpecs() {
		setLevel1Measures();
		setLevel2Measures();
		setLevel3Measures();
	}

	// Level 1 measures
	private void setLevel1Measures() {
		
		level1XPositions = new int[]{
				5200, 800, 1500, 1300, -320, 3750, 650, 3000, 200, 4450, 400, 2400,
				2750, 5050, 6450, 950
		};

		level1YPositions = new int[]{
				-382, 150, 260, 300, 220, 320, 450, 350, 550, 300, 100, 300,
				350, 300, 300, 180
		};
	}

	// Level 2 measures
	private void setLevel2Measures() {

		level2YPositions = new int[]{
				-250, -382, 150, 250, 274, 355, 430, 390, 550, 550, 530, 300,
				300, 520, 400, 420, 330, 360, 200, 360, 360, 150, 250
		};

		level2XPositions = new int[]{
				350, 8650, 2095, 2890, 5200, 3390, 6450, 4560, 6000, 2110, 2730,
				1630, 1800, 1960, 4100, 4370, 5030, 7100, 245, 8500, 9890, 2255, 3050
		};
	}

	// Level 3 measures
	private void setLevel3Measures() {

		level3XPositions = new int[]{
				350, 11564, 4645, 3695, 5315, 6494, 7854, 8354, 8754, 3100, 5035,
				4595, 7674, 8224, 10384, 1630, 1830, 2660, 2870, 5595, 5775, 6034,
				6314, 7294, 7494, 9154, 10884, 11084, 11285, 245, 11434, 12799, 4825
		};
		
		level3YPositions = new int[]{
				-250, -382, 255, 379, 279, 279, 350, 279, 450, 424,
				530, 530, 530, 530, 500, 150, 500, 450, 380, 500,
				450, 400, 500, 300, 300, 200, 400, 480, 390, 200, 
				390, 390, 255
		};
	}

	/**
	 * The getters return the stored arrays themselves, so a caller that writes into one changes
	 * what every later caller of the same instance sees.
	 */
	public final int[] GET_LEVEL_1_X_POSITIONS() {
		return level1XPositions;
	}

	public final int[] GET_LEVEL_1_Y_POSITIONS() {
		return level1YPositions;
	}

	public final int[] GET_LEVEL_2_X_POSITIONS() {
		return level2XPositions;
	}

	public final int[] GET_LEVEL_2_Y_POSITIONS() {
		return level2YPositions;
	}

	public final int[] GET_LEVEL_3_X_POSITIONS() {
		return level3XPositions;
	}

	public final int[] GET_LEVEL_3_Y_POSITIONS() {
		return level3YPositions;
	}
}
