// Stand-in for FloraDB's Sample.
package de.unigreifswald.botanik.floradb.types;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.vergien.position.Position;
import org.vergien.vaguedate.VagueDate;

public class Sample {

	private int id;
	private Position position;
	private Survey survey;
	private Integer precision;
	private UUID uuid;
	private int websiteId;
	private VagueDate date;
	private List<Occurrence> occurrences = new ArrayList<>();
	private List<TurbovegAttribute> turbovegAttributes = new ArrayList<>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Position getPosition() {
		return position;
	}

	public void setPosition(Position position) {
		this.position = position;
	}

	public Survey getSurvey() {
		return survey;
	}

	public void setSurvey(Survey survey) {
		this.survey = survey;
	}

	public Integer getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public UUID getUuid() {
		return uuid;
	}

	public void setUuid(UUID uuid) {
		this.uuid = uuid;
	}

	public void setWebsiteId(int websiteId) {
		this.websiteId = websiteId;
	}

	public VagueDate getDate() {
		return date;
	}

	public void setDate(VagueDate date) {
		this.date = date;
	}

	public List<Occurrence> getOccurrences() {
		return occurrences;
	}

	public List<TurbovegAttribute> getTurbovegAttributes() {
		return turbovegAttributes;
	}

}
