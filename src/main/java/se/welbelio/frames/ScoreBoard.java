/*
 * Lists saved high scores from JSONHandler's shared list model and lets the player open or delete
 * the selected entry. The constructor builds the window, then asks JSONHandler to reload the file
 * and refill the model that the list shows. viewPlayer and removePlayer both map the list's
 * selected index straight to the same index in JSONHandler.jarray. This relies on the model being
 * filled in array order. Removing an entry rewrites the file and reloads the list.
 */
package se.welbelio.frames;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import org.apache.commons.codec.binary.Base64;
import org.json.simple.JSONObject;

import se.welbelio.eventhandeling.JSONHandler;

/*
 * ScoreBoard - Shows the scores that the player has achieved
 */
public class ScoreBoard extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private JList scores;
	private JPanel panel;
	private JButton viewPlayerButton, removePlayerButton;
	
	public ScoreBoard() {
		setTitle("High Score");
		setBounds(100, 400, 300, 500);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(51, 102, 51));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);
		
		JLabel lblHighScore = new JLabel("High Score");
		lblHighScore.setForeground(new Color(255, 51, 0));
		lblHighScore.setHorizontalAlignment(SwingConstants.CENTER);
		lblHighScore.setFont(new Font("Tahoma", Font.BOLD, 27));
		contentPane.add(lblHighScore, BorderLayout.NORTH);
		
		// Shares the static model, so every reload through JSONHandler updates this list without
		// further calls.
		scores = new JList(JSONHandler.JSONListModel);
		scores.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				// A click on an entry enables both buttons; a double click also opens the details
				// window.
				if(scores.isSelectionEmpty()){
					return;
				}
				viewPlayerButton.setEnabled(true);
				removePlayerButton.setEnabled(true);
				if(event.getClickCount() == 2){
					viewPlayer();
				}
			}
		});
		scores.setBorder(new EmptyBorder(10, 10, 10, 10));
		scores.setFont(new Font("Tahoma", Font.PLAIN, 18));
		scores.setForeground(Color.GREEN);
		scores.setBackground(new Color(0, 0, 0));
		contentPane.add(scores, BorderLayout.CENTER);
		
		panel = new JPanel();
		panel.setBackground(new Color(0, 100, 0));
		contentPane.add(panel, BorderLayout.SOUTH);
		
		viewPlayerButton = new JButton("View Player");
		// Both buttons start disabled and are enabled only by a click that leaves an entry
		// selected, so their handlers run with an entry selected.
		viewPlayerButton.setEnabled(false);
		viewPlayerButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				viewPlayer();
			}
		});
		panel.add(viewPlayerButton);
		
		removePlayerButton = new JButton("Remove Player");
		removePlayerButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				removePlayer();
			}
		});
		removePlayerButton.setEnabled(false);
		panel.add(removePlayerButton);
		setVisible(true);
		// Called after the window is shown, so the message dialog for a missing score file appears
		// over a score window that is already visible.
		JSONHandler.getJSONScores(true);
	}
	
	/*
	 * getScores for the specific player in the JSONHandler and display them accordingly
	 */
	private void viewPlayer(){
		Details d = null;
		String selected = scores.getSelectedValue().toString();
		// Entries read "Name : Score", and cutting one character before the colon drops the space.
		// For example, "Ann : 120" has the colon at index 4, which gives "Ann".
		String name = selected.substring(0, selected.indexOf(":")-1);
		
		for(int i = 0; i < JSONHandler.jarray.size(); i++){
			JSONObject jObject = (JSONObject) JSONHandler.jarray.get(i);
			// The list holds the entries in file order, so the selected index is the entry's index.
			if(i == scores.getSelectedIndex()){
				d = new Details("Details");
				d.setLocationRelativeTo(this);
				// The setters run before initFrame, which builds the labels from their values.
				d.setName(name);
				d.setVisible(true);
				d.setScore(jObject.get("Score").toString());
				if(jObject.get("Picture").toString().equals("No Picture")){
					d.setImage("No Picture");
				}
				d.initFrame();
				if(!jObject.get("Picture").toString().equals("No Picture")){
					// The picture is stored as a Base64 encoded image
					try{
						// Decodes the stored text to image bytes and scales the image to 150 by
						// 150 pixels for the details label. A failure shows an error dialog but
						// leaves the window open.
						byte[] imageData = Base64.decodeBase64(jObject.get("Picture").toString());
						ImageIcon icon = new ImageIcon(imageData);
						Image image = icon.getImage().getScaledInstance(150, 150, Image.SCALE_SMOOTH);
						d.setIcon(new ImageIcon(image));
						d.setImage("");
					} catch (Exception ex){
						JOptionPane.showMessageDialog(this, "Could not load image", "Error", JOptionPane.ERROR_MESSAGE);
						ex.printStackTrace();
					}
					
				}
				break;
			} else {
				continue;
			}
		}
	}
	
	/*
	 * Remove the player from the highscore
	 */
	private void removePlayer(){
		String selected = scores.getSelectedValue().toString();
		String name = selected.substring(0, selected.indexOf(":")-1);
		
		JSONObject jObject = null;
		for(int i = 0; i < JSONHandler.jarray.size(); i++){
			jObject = (JSONObject) JSONHandler.jarray.get(i);
			if(i == scores.getSelectedIndex()){
				// Asks for confirmation. Any answer but Yes, including closing the dialog, returns
				// without changes.
				int userAnswer = JOptionPane.showConfirmDialog(this, "Are you sure you want to remove "+name+" from highscore?", "Remove", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				switch(userAnswer){
					case JOptionPane.YES_OPTION:
						// Removes the entry from the in-memory array first, then saves the array
						// and reloads from disk, so the list and the file end up with the same
						// entries.
						JSONHandler.jarray.remove(i);
						JSONHandler.JSONListModel.removeAllElements();
						JSONHandler.writeToFile();
						JSONHandler.getJSONScores(true);
						JOptionPane.showMessageDialog(this, name+" was removed from highscore", "Removed", JOptionPane.INFORMATION_MESSAGE);
						// The reloaded list has no selection, so there is nothing left to view or
						// remove.
						viewPlayerButton.setEnabled(false);
						removePlayerButton.setEnabled(false);
					return;
					default:
					return;
				}
			}
		}
	}
	
}
