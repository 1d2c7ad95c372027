/*
 * Reads plots from a Turboveg 3 SQLite database into Sample objects. loadSamples opens the given
 * file and runs one joined query that yields one row per species observation. map then folds
 * consecutive rows with the same plot id into one Sample, with one Occurrence per row. Each sample
 * then gets its header attributes from a per-plot query, and its id is reset to 0. positionFactory
 * must be injected or set before loading, since map calls it for every new sample.
 */
package de.lordarel.turboveg.dao;

import de.unigreifswald.botanik.floradb.model.Turboveg3Model;
import de.unigreifswald.botanik.floradb.types.Occurrence;
import de.unigreifswald.botanik.floradb.types.Sample;
import de.unigreifswald.botanik.floradb.types.Survey;
import de.unigreifswald.botanik.floradb.types.SurveyHeader;
import de.unigreifswald.botanik.floradb.types.Taxon;
import de.unigreifswald.botanik.floradb.types.TurbovegAttribute;
import de.lordarel.turboveg.Dao;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.vergien.position.PositionFactory;
import org.vergien.vaguedate.VagueDateFactory;

public class TV3Dao extends Dao implements Turboveg3Model {

	@Autowired
	private PositionFactory positionFactory;

	private static Logger LOGGER = Logger.getLogger(TV3Dao.class);

	/**
	 * Points the base class at the given file and opens a connection to it.
	 */
	protected void init(String db) {
		this.setSqliteDBFile(db);
		init();
	}

	public TV3Dao(String db) {
		this.setSqliteDBFile(db);
		init();
	}

	/**
	 * Leaves the connection unopened; loadSamples opens it from its file argument.
	 */
	public TV3Dao() {
	}

	@Override
	public List<Sample> loadSamples(File db) {
		init(db.toString());
		List<Sample> samples = new ArrayList<>();
		ResultSet resultSet = select(
				"select p.id, pr.Name as 'surveyName', epsg, wkt, guid, changedBy, changedWhen, l.xmin, l.ymin, scientificName,c.code, date(poh.valueFloat) as 'Date', p.LocationUncertainty as 'Uncertainty', po.AccessRegime as 'AccessRegime' from Plots p, Datasets ds, Profiles pr, Locations l, PlotObservations po,  SpeciesObservations so, Taxa t, CoverCodes c, VegetationLayers v,PlotObservationHeaderData poh, Fields f where p.DatasetID = ds.ID and ds.ProfileID = pr.ID and p.LocationID = l.ID and po.PlotID = p.ID and so.PlotObservationID = po.ID and t.ID = so.TaxonID and c.ID = so.CovercodeID and so.VegetationLayerID = v.ID and poh.plotObservationId = po.id and poh.fieldId = f.id and f.FieldName = 'DATE'  order by po.ID");
		samples.addAll(map(resultSet));

		for (Sample sample : samples) {
			// This still uses the plot id read by map, so the attribute lookup has to happen
			// before setId(0) on the next line.
			sample.getTurbovegAttributes().addAll(findTurbovegAttributes(sample.getId()));
			sample.setId(0);
		}
		return samples;
	}

	/**
	 * Reads every header field of all observations of the plot. The value column is chosen by
	 * datatypeid: 0 and 4 give a string, 1 an integer, and 2 and 3 a float. Only attributes with a
	 * non-null value are kept.
	 */
	private Collection<? extends TurbovegAttribute> findTurbovegAttributes(int id) {
		List<TurbovegAttribute> attributes = new ArrayList<>();
		ResultSet resultSet = select(
				"select * from PlotObservations p, PlotObservationHeaderData po , Fields f where po.plotobservationId = p.id  and po.fieldid = f.id and p.plotid = "
						+ id);
		try {
			while (resultSet.next()) {
				TurbovegAttribute att = new TurbovegAttribute();
				att.setId(resultSet.getInt("fieldid"));
				att.setDescription(resultSet.getString("description"));
				att.setName(resultSet.getString("fieldname"));
				att.setType(resultSet.getString("fieldtype"));
				att.setTypeId(resultSet.getInt("datatypeid"));
				switch (att.getTypeId()) {
				case 0:
					// fallthrough
				case 4:
					// STRING
					att.setValue(resultSet.getString("ValueString"));
					break;
				case 1:
					// INTEGER
					Object integer = resultSet.getObject("ValueInteger");
					// getObject is used so that an SQL NULL is skipped instead of becoming 0, as
					// getInt would return.
					if (integer != null) {
						att.setValue(integer);
					}
					break;
				case 2:
					// fallthrough
				case 3:
					// FLOAT
					if (resultSet.getObject("ValueFloat") != null) {
						att.setValue(resultSet.getFloat("ValueFloat"));
					}
					break;

				default:
					break;
				}
				if (att.getValue() != null) {
					attributes.add(att);
				}
			}
		} catch (Exception e) {
			LOGGER.error("Error mapping turbovegAttributes", e);
		}
		return attributes;
	}

	/**
	 * Rows of one plot must be adjacent. For example, ids 5, 5, 7 give two samples, the first with
	 * two occurrences.
	 */
	private List<Sample> map(ResultSet resultSet) {
		Sample sample;
		List<Sample> samples = new ArrayList<>();
		try {
			int lastSampleId = 0;
			while (resultSet.next()) {
				// The first row always starts a sample. While the id is 0, every row starts a new
				// one.
				if (resultSet.getInt("ID") != lastSampleId || lastSampleId == 0) {
					sample = new Sample();
					sample.setId(resultSet.getInt("ID"));
					sample.setPosition(positionFactory.create(resultSet.getString("WKT"), resultSet.getInt("EPSG")));
					sample.setSurvey(
							new Survey(0, resultSet.getString("surveyName"), SurveyHeader.Availability.FREE));
					sample.setPrecision(resultSet.getInt("Uncertainty"));
					if (sample.getPrecision() == null) {
						LOGGER.info("No precision for sample in TV3, set to 0");
						sample.setPrecision(0);
					}
					// A malformed GUID throws an unchecked exception that the SQLException catch
					// does not handle.
					sample.setUuid(UUID.fromString(resultSet.getString("GUID")));
					sample.setWebsiteId(2);
					// The query formats Date with SQLite date(), which matches the yyyy-MM-dd
					// pattern parsed here.
					String dateString = resultSet.getString("Date");
					sample.setDate(VagueDateFactory.fromDate(
							LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd"))));
					samples.add(sample);
				} else {
					// Same plot as the previous row, so this row's occurrence is added to the last
					// sample.
					sample = samples.get(samples.size() - 1);
				}
				lastSampleId = resultSet.getInt("ID");
				Occurrence occurrence = new Occurrence();
				occurrence.setTaxon(
						new Taxon(resultSet.getString("ScientificName"), null, null, null, null, 0, 0, null));
				occurrence.setRecordStatus(Occurrence.RecordStatus.COMPLETE);
				sample.getOccurrences().add(occurrence);
				occurrence.setSample(sample);
			}
		} catch (SQLException e) {
			// On an SQL error, the samples mapped so far are returned.
			e.printStackTrace();
		}
		return samples;
	}

	/**
	 * Allows setting the factory when not wired by Spring.
	 */
	public void setPositionFactory(PositionFactory positionFactory) {
		this.positionFactory = positionFactory;
	}

}
