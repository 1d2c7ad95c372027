/*
 * Runs Dao on an in-memory SQLite database and checks that a malformed statement is written to
 * standard error instead of thrown, and that a select on a missing table returns null.
 */
package de.lordarel.turboveg;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DaoTest {

	@Test
	public void badStatementIsLoggedAndSelectGivesNull() {
		Dao dao = new Dao();
		dao.setSqliteDBFile(":memory:");
		dao.init();
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		// The misspelt keyword makes this statement invalid SQL.
		dao.execute("create tabel broken (id)");
		System.setErr(err);
		assertNull(dao.select("select * from missing"));
		assertTrue(log.toString().contains("Error calling statement create tabel broken"));
	}

}
