/*
 * Keeps the high score list as a JSON array in score.JSON under the user's home folder, shared
 * through static fields. getJSONScores loads the file into jarray and, when asked, rebuilds the
 * Swing list model with "Name : Score" lines. writeToFile saves jarray back over the file, and
 * putScores fills the shared jObject with one entry's name, score and picture.
 */
package se.welbelio.eventhandeling;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class JSONHandler {
	
	public static File jsonFile = new File(System.getProperty("user.home") + "/score.JSON");
	public static JSONArray jarray = new JSONArray();
	public static JSONObject jObject = new JSONObject();
	public static JSONParser parser = new JSONParser();
	public static DefaultListModel JSONListModel = new DefaultListModel();

	/*
	 * Copies the given values into the current JSONObject.
	 * Takes a boolean arguement that tells if the image should be used or not for the different JSONObject entries.
	 */
	public static void putScores(String name, Integer score, String imagePath, boolean isImage){
		jObject.put("Name", name);
		jObject.put("Score", score);
		if(isImage){
			jObject.put("Picture", imagePath);
		} else {
			jObject.put("Picture", "No Picture");
		}
	}

	/*
	 * The boolean shows whether the list models JSON's gets updated
	 */
	public static void getJSONScores(boolean isJSON){
		try {
			if(jsonFile.exists()){
				try (BufferedReader reader = new BufferedReader(new FileReader(jsonFile))) {
					// Replaces the in-memory array with the file's contents, dropping any entries
					// that were not saved.
					jarray = (JSONArray) parser.parse(reader);
				}
				if(isJSON){
					JSONListModel.removeAllElements();
					if(jarray.size()>=1){
					   for(int i=0;i < jarray.size();i++){
						   // Reuses the shared jObject field, which afterwards refers to the last
						   // entry read.
						   jObject = (JSONObject) jarray.get(i);
						   JSONListModel.addElement(jObject.get("Name") + " : " + jObject.get("Score"));
					   }
					}
				}
			} else {
				// A missing file is created empty, and jarray keeps its current contents.
				jsonFile.createNewFile();
				JOptionPane.showMessageDialog(null, "No Scores Yet!", "No Scores", JOptionPane.INFORMATION_MESSAGE);
			}
		} catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/*
	 * Writes to the file
	 */
	public static void writeToFile(){
		try {
			// FileWriter truncates the file, so the whole array is rewritten each time.
			BufferedWriter out = new BufferedWriter(new FileWriter(jsonFile));
			jarray.writeJSONString(out);
			out.close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "Could not save highscore!", "Error", JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace();
		}
	}
}
