// Stand-in for the position library's Position.
package org.vergien.position;

public class Position {

	private String wkt;
	private int epsg;

	public Position(String wkt, int epsg) {
		this.wkt = wkt;
		this.epsg = epsg;
	}

	public String getWkt() {
		return wkt;
	}

	public int getEpsg() {
		return epsg;
	}

}
