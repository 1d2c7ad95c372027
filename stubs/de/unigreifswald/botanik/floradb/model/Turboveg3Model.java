// Stand-in for FloraDB's Turboveg3Model.
package de.unigreifswald.botanik.floradb.model;

import de.unigreifswald.botanik.floradb.types.Sample;

import java.io.File;
import java.util.List;

public interface Turboveg3Model {

	List<Sample> loadSamples(File db);

}
