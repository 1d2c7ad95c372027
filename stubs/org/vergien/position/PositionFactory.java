// Stand-in for the position library's PositionFactory.
package org.vergien.position;

public class PositionFactory {

	public Position create(String wkt, int epsg) {
		return new Position(wkt, epsg);
	}

}
