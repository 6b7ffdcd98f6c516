/*
 * Builds the end-of-game window. It shows the run's totals, read once from Statistics, takes a
 * player name and offers four buttons. Submitting checks the name and asks whether to attach a
 * picture. It then calls JSONHandler.getJSONScores, makes one JSONHandler.putScores call on each
 * path, appends JSONHandler.jObject to JSONHandler.jarray and writes the file. The other buttons
 * either dispose this window and start a new GameFrame, open MainMenu, or stop all sounds and
 * exit. The constructor makes the window visible itself, so callers only need to create it.
 */
package se.welbelio.frames;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.codec.binary.Base64;

import se.welbelio.dependencies.Statistics;
import se.welbelio.eventhandeling.JSONHandler;
import se.welbelio.sound.SoundManager;

public class WriteToScore extends JFrame {
	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	/**
	 * Holds the player name read by the submit handler; it is assigned before setVisible, so it
	 * exists before any click can happen.
	 */
	private JTextField textField;
	private JButton submitButton;
	private JButton quitButton;
	private JButton playAgainButton;
	
	public WriteToScore() {
		setTitle("Game Finished");
		playAgainButton = new JButton("Play Again");
		quitButton = new JButton("Quit");
		submitButton = new JButton("Submit Score");
		setSize(450, 249);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(34, 139, 34));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane); // Gives the contentPane to this class.
		
		JPanel southPane = new JPanel();
		southPane.setBackground(new Color(192,192,192));
		contentPane.add(southPane, BorderLayout.SOUTH);
		
		playAgainButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Disposes this window before building a new GameFrame, then switches the music to
				// the "lv1" track.
				dispose();
				new GameFrame();
				SoundManager.switchTrack("lv1", true);
			}
		});
		
		quitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SoundManager.stopAllSounds();
				System.exit(0);
			}
		});
		
		
		submitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Only an empty name is rejected; a name made of spaces passes, because the length
				// is checked without trimming.
				if(textField.getText().length() < 1){
					JOptionPane.showMessageDialog(WriteToScore.this, "You must add a username!", "Error", JOptionPane.ERROR_MESSAGE);
				} else {
					try {
						// Runs before any record is built; if anything in this try throws, the
						// outer catch only prints the trace and the button stays enabled.
						JSONHandler.getJSONScores(false);
						
						String noContent = "";

						// Any answer other than Yes, including closing the dialog, falls to
						// default and stores the score with an empty picture string and the flag
						// false.
						switch (JOptionPane.showConfirmDialog(WriteToScore.this, 
									"Would you like to add a picture aswell?", "Add Picture", 
								JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
						case JOptionPane.YES_OPTION:
							JFileChooser jfc = new JFileChooser();
							FileNameExtensionFilter filter = new FileNameExtensionFilter("Images",	"jpg", "JPG", "jpeg", "JPEG", "gif", "GIF", "png", "PNG", "bmp", "BMP");
							// Removes the "All files" choice so that only the image filter is
							// offered.
							jfc.setAcceptAllFileFilterUsed(false);
							jfc.setFileFilter(filter);
							
							int returnValue = jfc.showOpenDialog(null);

							// Cancelling or closing the chooser takes the else branch and stores
							// the score without a picture, the same as answering No.
							if (returnValue == JFileChooser.APPROVE_OPTION) {
								File selectedFile = jfc.getSelectedFile();
								
								try{
									// ImageIO.read returns null for a file it cannot decode; that
									// null then fails at getWidth and lands in the catch below.
									BufferedImage img = ImageIO.read(selectedFile);
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									// Every accepted format is re-encoded as JPEG before Base64,
									// so the stored picture is always JPEG bytes whatever file was
									// picked. It is drawn onto an RGB image first, since the JPEG
									// writer takes no alpha channel.
									BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
									rgb.createGraphics().drawImage(img, 0, 0, null);
									ImageIO.write(rgb, "jpeg", baos);
									byte[] encode = baos.toByteArray();
									String content = Base64.encodeBase64String(encode);
									// The picture path passes the Base64 text and true, while the
									// no-picture paths pass the empty string and false.
									JSONHandler.putScores(textField.getText(), Statistics.TOTAL_SCORE, content, true);
								} catch (Exception e) {
									JOptionPane.showMessageDialog(WriteToScore.this, "Could not add picture!", "Error", JOptionPane.ERROR_MESSAGE);
									e.printStackTrace();
									// Nothing is stored, so the score can be submitted again.
									return;
								}
							} else { // If no image was selected.
								JSONHandler.putScores(textField.getText(), Statistics.TOTAL_SCORE, noContent, false);
							}
							
							break;
						default:
							JSONHandler.putScores(textField.getText(), Statistics.TOTAL_SCORE, noContent, false);
							break;
						}
				
						// Every branch that reaches this line has called putScores first, and the
						// appended JSONHandler.jObject and the file write depend on that order.
						JSONHandler.jarray.add(JSONHandler.jObject);
						JSONHandler.writeToFile();
						JOptionPane.showMessageDialog(WriteToScore.this, "Score Uploaded!", "Success", JOptionPane.INFORMATION_MESSAGE);
						// Disabled after a successful write so that the same score is not appended
						// twice from this window.
						submitButton.setEnabled(false);
						
					} catch (Exception e) {				
						e.printStackTrace();
					}
				}
			}
		});

		// Declared final so the anonymous listener can refer to it and disable it.
		final JButton btnMainMenu = new JButton("Main Menu");
		btnMainMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				SoundManager.stopAllSounds();
				new MainMenu().setLocationRelativeTo(WriteToScore.this);
				btnMainMenu.setEnabled(false);	
			}
		});
		southPane.add(btnMainMenu);
		southPane.add(quitButton);
		southPane.add(submitButton);
		southPane.add(playAgainButton);
		
		JPanel northPane = new JPanel();
		northPane.setBackground(new Color(34, 139, 34));
		contentPane.add(northPane, BorderLayout.NORTH);
		
		JLabel lblCongratulations = new JLabel("Congratulations!");
		lblCongratulations.setForeground(new Color(240, 248, 255));
		lblCongratulations.setFont(new Font("Tahoma", Font.BOLD, 20));
		northPane.add(lblCongratulations);
		
		JPanel centerPane = new JPanel();
		centerPane.setBackground(new Color(34, 139, 34));
		centerPane.setBorder(new EmptyBorder(10, 10, 10, 10));
		contentPane.add(centerPane, BorderLayout.CENTER);
		centerPane.setLayout(new BoxLayout(centerPane, BoxLayout.Y_AXIS));
		
		// The three totals are read from Statistics once, here, and later changes do not show in
		// this window.
		JLabel lblTotalEnemiesKilled = new JLabel("Total Enemies killed/liberated: " + Statistics.TOTAL_ENEMIES_KILLED);
		lblTotalEnemiesKilled.setForeground(new Color(240, 248, 255));
		lblTotalEnemiesKilled.setFont(new Font("Tahoma", Font.PLAIN, 15));
		lblTotalEnemiesKilled.setAlignmentY(Component.TOP_ALIGNMENT);
		lblTotalEnemiesKilled.setToolTipText("");
		centerPane.add(lblTotalEnemiesKilled);
		
		
		JLabel lblTotalLivesLost = new JLabel("Total Lives Lost: " + Statistics.TOTAL_LIVES_LOST);
		lblTotalLivesLost.setForeground(new Color(240, 248, 255));
		lblTotalLivesLost.setFont(new Font("Tahoma", Font.PLAIN, 15));
		centerPane.add(lblTotalLivesLost);
		
		
		JLabel lblTotalScore = new JLabel("TOTAL SCORE: " + Statistics.TOTAL_SCORE);
		lblTotalScore.setForeground(new Color(240, 248, 255));
		lblTotalScore.setFont(new Font("Tahoma", Font.PLAIN, 15));
		centerPane.add(lblTotalScore);
		
		JLabel lblEnterName = new JLabel("......................");
		lblEnterName.setForeground(new Color(255, 255, 255));
		lblEnterName.setFont(new Font("Tahoma", Font.PLAIN, 15));
		centerPane.add(lblEnterName);
		
		
		textField = new JTextField();
		textField.setFont(new Font("Tahoma", Font.PLAIN, 15));
		textField.setBackground(new Color(240, 230, 140));
		textField.setForeground(new Color(0,0,0));
		centerPane.add(textField);
		textField.setColumns(10);

		setVisible(true);
	}
}
