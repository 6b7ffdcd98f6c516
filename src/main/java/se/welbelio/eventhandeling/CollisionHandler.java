package se.welbelio.eventhandeling;

import java.awt.geom.Rectangle2D;

/***
 * CollisionHandler goes through different collision detections and returns a boolean depending
 * on what the intersection is. fromLeft, fromRight, fromTop and fromBottom. Only calculations.
 */
public class CollisionHandler {

	public CollisionHandler() {
	}
	/*
	 * Calculates if side1 is coming in from side2
	 */
	public boolean fromLeft(Rectangle2D.Float side1, Rectangle2D.Float side2){
		// True only when the rectangles overlap and side1's left edge lies left of side2's;
		// touching edges do not count, since intersects needs a positive overlap area.
		if(side1.intersects(side2) && side1.x < side2.x){
			return true;
		}
		return false;
	}
	
	/*
	 * Calculates if side1 is coming in from side2
	 */
	public boolean fromRight(Rectangle2D.Float side1, Rectangle2D.Float side2){
		// Compares right edges (x plus width), so side1 must reach past side2's right edge while
		// overlapping it.
		if(side1.intersects(side2) && (side1.x+side1.width) > (side2.x+side2.width)){
			return true;
		}
		return false;
	}
	
	/*
	 * Calculates if side1 is coming in from side2
	 */
	public boolean fromTop(Rectangle2D.Float side1, Rectangle2D.Float side2){
		// Smaller y is higher on screen in AWT coordinates, so this means side1 starts above
		// side2.
		if(side1.intersects(side2) && side1.y < side2.y){
			return true;
		}
		return false;
	}
	
	/*
	 * Calculates if side1 is coming in from side2
	 */
	public boolean fromBottom(Rectangle2D.Float side1, Rectangle2D.Float side2){
		// Compares bottom edges (y plus height), so side1 must reach below side2's bottom edge while
		// overlapping it.
		if(side1.intersects(side2) && (side1.y+side1.height) > (side2.y+side2.height)){
			return true;
		}
		return false;
	}
	
}
