// Stand-in for the vague-date library's VagueDate, of one day.
package org.vergien.vaguedate;

import java.time.LocalDate;

public class VagueDate {

	private LocalDate date;

	public VagueDate(LocalDate date) {
		this.date = date;
	}

	public LocalDate getDate() {
		return date;
	}

}
