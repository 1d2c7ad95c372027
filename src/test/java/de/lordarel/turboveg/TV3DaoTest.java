/*
 * Fills a temporary SQLite file from the script stubs/turboveg3.sql through Dao, then loads it
 * through a TV3Dao taken from a Spring context. It checks that the two plots become two samples in
 * that order, along with their taxa, identity, date, survey, position, precision and typed
 * attributes.
 */
package de.lordarel.turboveg;

import static java.util.stream.Collectors.toMap;
import static org.junit.Assert.assertEquals;

import de.lordarel.turboveg.dao.TV3Dao;
import de.unigreifswald.botanik.floradb.types.Sample;
import de.unigreifswald.botanik.floradb.types.TurbovegAttribute;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.vergien.position.PositionFactory;

public class TV3DaoTest {

	@Test
	public void loadsOneSamplePerPlot() throws Exception {
		// A real file is needed because loadSamples opens the database by File, and a separate
		// connection would not see an in-memory database.
		File db = File.createTempFile("tv3", ".db");
		db.deleteOnExit();
		Dao dao = new Dao();
		dao.setSqliteDBFile(db.toString());
		dao.init();
		// String.split drops trailing empty strings, so a final semicolon yields no empty
		// statement.
		for (String statement : Files.readString(Path.of("stubs/turboveg3.sql")).split(";\\s*")) {
			dao.execute(statement);
		}
		List<Sample> samples = new AnnotationConfigApplicationContext(PositionFactory.class, TV3Dao.class)
				.getBean(TV3Dao.class).loadSamples(db);

		assertEquals(2, samples.size());
		Sample first = samples.get(0);
		Sample second = samples.get(1);
		assertEquals(List.of("Ammophila arenaria", "Carex arenaria"), taxa(first));
		assertEquals(List.of("Corynephorus canescens"), taxa(second));
		assertEquals("3f1c2a9e-6b7d-4c1e-9a2b-0d5e8f7a6b41", first.getUuid().toString());
		assertEquals("2024-07-09", second.getDate().getDate().toString());
		assertEquals("Baltic dunes", second.getSurvey().getName());
		assertEquals("POINT(13.4 54.1)", second.getPosition().getWkt());
		assertEquals(4326, second.getPosition().getEpsg());
		assertEquals(Integer.valueOf(10), first.getPrecision());
		assertEquals(0, first.getId() + second.getId());
		// Map.equals compares the values by type too, so ALTITUDE must load as Integer 12 and
		// COVER as Float 85.5.
		assertEquals(Map.of("REMARKS", "grey dune", "ALTITUDE", 12, "COVER", 85.5f), attributes(first));
		assertEquals(Map.of("ALTITUDE", 7), attributes(second));
	}

	private List<String> taxa(Sample sample) {
		return sample.getOccurrences().stream().map(o -> o.getTaxon().getName()).toList();
	}

	private Map<String, Object> attributes(Sample sample) {
		// toMap throws IllegalStateException if two attributes share a name.
		return sample.getTurbovegAttributes().stream().collect(toMap(TurbovegAttribute::getName, TurbovegAttribute::getValue));
	}

}
