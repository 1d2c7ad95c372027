// Stand-in for FloraDB's SurveyHeader.
package de.unigreifswald.botanik.floradb.types;

public class SurveyHeader {

	public enum Availability {
		FREE
	}

}
