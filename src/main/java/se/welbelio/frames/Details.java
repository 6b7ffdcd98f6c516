/*
 * Shows one player's name, score and picture in a small window. The setters only store values, and
 * initFrame reads them once to build the labels. So setName, setScore and setImage must run before
 * initFrame, and later calls do not change what is shown. setIcon needs initFrame first, because
 * it writes to the label that initFrame creates.
 */
package se.welbelio.frames;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class Details extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	/**
	 * Defaults shown if initFrame runs before the setters.
	 */
	private String playerName = "Player Name", image = "", score = "0";
	private JLabel imageLabel;

	public Details(String title) {
		setTitle(title);
	}
	/*
	 * Builds the frame contents from the current name, score and image values
	 */
	public void initFrame() {
		setSize(214, 250);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(107, 142, 35));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		JPanel northPane = new JPanel();
		northPane.setBackground(new Color(255, 255, 255));
		contentPane.add(northPane, BorderLayout.NORTH);

		JLabel lblName = new JLabel(playerName);
		lblName.setFont(new Font("Tahoma", Font.BOLD, 15));
		northPane.add(lblName);

		JPanel southPane = new JPanel();
		southPane.setBackground(new Color(255, 255, 255));
		contentPane.add(southPane, BorderLayout.SOUTH);

		JPanel centerPane = new JPanel();
		contentPane.add(centerPane, BorderLayout.CENTER);
		centerPane.setLayout(new BorderLayout(0, 0));

		JLabel lblScore = new JLabel(score);
		lblScore.setBackground(new Color(255, 255, 255));
		lblScore.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblScore.setHorizontalAlignment(SwingConstants.CENTER);
		centerPane.add(lblScore, BorderLayout.SOUTH);

		// The image string becomes the label's text, for example "No Picture" when no picture is
		// stored.
		imageLabel = new JLabel(image);
		imageLabel.setBackground(new Color(255, 255, 255));
		imageLabel.setFont(new Font("Tahoma", Font.PLAIN, 15));
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		centerPane.add(imageLabel, BorderLayout.CENTER);
	}
	
	/**
	 * Overrides Component.setName to store the player name for initFrame instead of naming the
	 * component.
	 */
	@Override
	public void setName(String name){
		playerName = name;
	}
	
	public void setScore(String score){
		this.score = score;
	}
	
	public void setImage(String image){
		this.image = image;
	}
	
	public void setIcon(ImageIcon icon){
		imageLabel.setIcon(icon);
	}

}
