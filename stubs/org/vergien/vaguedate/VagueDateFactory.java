// Stand-in for the vague-date library's VagueDateFactory.
package org.vergien.vaguedate;

import java.time.LocalDate;

public class VagueDateFactory {

	public static VagueDate fromDate(LocalDate date) {
		return new VagueDate(date);
	}

}
