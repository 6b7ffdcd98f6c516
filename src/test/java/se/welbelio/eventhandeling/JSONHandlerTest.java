/*
 * Checks the score file round trip in JSONHandler. Entries are built with putScores, appended to
 * the static jarray and written out, then read back into JSONListModel as "name : score" lines.
 * The helpers follow the call order the score screens use, and each test points jsonFile at a
 * temporary folder so that only temporary files are read or written.
 */
package se.welbelio.eventhandeling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.apache.commons.codec.binary.Base64;
import org.json.simple.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import se.welbelio.StaticState;

public class JSONHandlerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void pointAtATemporaryFile() throws Exception {
		StaticState.reset();
		JSONHandler.jsonFile = new File(folder.getRoot(), "score.JSON");
		// Seeding the file with an empty JSON array gives the first read something to parse.
		Files.write(JSONHandler.jsonFile.toPath(), "[]".getBytes());
	}

	/**
	 * The steps the Submit Score button takes.
	 */
	private void submit(String name, int score, String picture, boolean isImage) {
		// The file is read before the new entry is built and appended, so the write carries the
		// earlier entries along with the new one.
		JSONHandler.getJSONScores(false);
		JSONHandler.putScores(name, score, picture, isImage);
		JSONHandler.jarray.add(JSONHandler.jObject);
		JSONHandler.writeToFile();
	}

	/**
	 * The steps Remove Player takes once the player says yes.
	 */
	private void remove(int index) {
		JSONHandler.jarray.remove(index);
		JSONHandler.JSONListModel.removeAllElements();
		JSONHandler.writeToFile();
		JSONHandler.getJSONScores(true);
	}

	private static Object listed() {
		return Collections.list(JSONHandler.JSONListModel.elements());
	}

	@Test
	public void submittedScoresAreWrittenAndListedAsNameAndScore() throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "jpeg", jpeg);
		submit("Ann", 7, Base64.encodeBase64String(jpeg.toByteArray()), true);
		submit("Bob", -2, "", false);

		// Resetting and redirecting again drops everything held in memory, so the listing below
		// comes only from what was written to disk.
		StaticState.reset();
		JSONHandler.jsonFile = new File(folder.getRoot(), "score.JSON");
		JSONHandler.getJSONScores(true);

		assertEquals(Arrays.asList("Ann : 7", "Bob : -2"), listed());
		// Each score board opened reads the file again.
		JSONHandler.getJSONScores(true);
		assertEquals(Arrays.asList("Ann : 7", "Bob : -2"), listed());
		// The picture is stored as Base64 text and decodes back to the 20-pixel-wide image; a
		// submission with no image stores the text No Picture instead.
		String picture = ((JSONObject) JSONHandler.jarray.get(0)).get("Picture").toString();
		assertEquals(20, new ImageIcon(Base64.decodeBase64(picture)).getIconWidth());
		assertEquals("No Picture", ((JSONObject) JSONHandler.jarray.get(1)).get("Picture"));
	}

	@Test
	public void aMissingFileIsCreatedEmpty() {
		JSONHandler.jsonFile = new File(folder.getRoot(), "missing.JSON");
		JSONHandler.getJSONScores(true);

		assertTrue(JSONHandler.jsonFile.exists());
		// A missing file is created with zero length, not with "[]", and still reads as an empty
		// list.
		assertEquals(0, JSONHandler.jsonFile.length());
		assertEquals(Collections.emptyList(), listed());
	}

	@Test
	public void removingAnEntryRewritesTheFileWithTheRest() {
		submit("Ann", 7, "", false);
		submit("Bob", 3, "", false);
		submit("Cid", 1, "", false);
		JSONHandler.getJSONScores(true);

		remove(1);

		assertEquals(Arrays.asList("Ann : 7", "Cid : 1"), listed());
		assertEquals(2, JSONHandler.jarray.size());
	}

	@Test
	public void anEmptyFileOrRemovingTheLastEntryLeavesTheListEmpty() {
		JSONHandler.getJSONScores(true);
		assertEquals(Collections.emptyList(), listed());

		submit("Ann", 7, "", false);
		JSONHandler.getJSONScores(true);
		remove(0);

		assertEquals(Collections.emptyList(), listed());
	}
}
