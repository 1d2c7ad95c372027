/*
 * Command-line demo that builds a Spring context with PositionFactory and TV3Dao, then loads every
 * sample from the Turboveg 3 database file given as the first argument. For each sample it prints
 * the identity, date, survey, position and precision, then its taxa and attribute name-value
 * pairs.
 */
package de.lordarel.turboveg;

import de.lordarel.turboveg.dao.TV3Dao;
import de.unigreifswald.botanik.floradb.types.Sample;

import java.io.File;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.vergien.position.PositionFactory;

public class Example {

	public static void main(String[] args) {
		TV3Dao tv3Dao = new AnnotationConfigApplicationContext(PositionFactory.class, TV3Dao.class).getBean(TV3Dao.class);
		// A missing first argument makes args[0] throw ArrayIndexOutOfBoundsException.
		for (Sample sample : tv3Dao.loadSamples(new File(args[0]))) {
			System.out.println(sample.getUuid() + " " + sample.getDate().getDate() + " " + sample.getSurvey().getName() + " "
					+ sample.getPosition().getWkt() + " EPSG:" + sample.getPosition().getEpsg() + " precision " + sample.getPrecision());
			sample.getOccurrences().forEach(o -> System.out.println("  " + o.getTaxon().getName()));
			sample.getTurbovegAttributes().forEach(a -> System.out.println("  " + a.getName() + " = " + a.getValue()));
		}
	}

}
