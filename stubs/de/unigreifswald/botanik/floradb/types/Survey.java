// Stand-in for FloraDB's Survey: keeps the name only.
package de.unigreifswald.botanik.floradb.types;

public class Survey {

	private String name;

	public Survey(int id, String name, SurveyHeader.Availability availability) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
