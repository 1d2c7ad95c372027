/*
 * Wraps one SQLite JDBC connection: set the database file path, call init to open the connection,
 * then run statements with execute or queries with select. Failures are logged rather than thrown,
 * so callers see no exception. select returns null on error, and init leaves the connection field
 * unassigned if opening fails.
 */
package de.lordarel.turboveg;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Dao {

	private Connection connection;
	private String sqliteDBFile;

	private static final Logger LOGGER = LoggerFactory.getLogger(Dao.class);

	/**
	 * Must be called after setSqliteDBFile, because the path is read only when the connection URL
	 * is built here.
	 */
	public void init() {
		try {
			// load the sqlite-JDBC driver using the current class loader
			Class.forName("org.sqlite.JDBC");

			// create a database connection
			connection = DriverManager.getConnection("jdbc:sqlite:" + sqliteDBFile);
		} catch (ClassNotFoundException e) {
			LOGGER.error("Error initializing SQLite Driver", e);
		} catch (SQLException e) {
			LOGGER.error("Error establishing DB Connection", e);
		}
	}

	public void execute(String sql) {
		// try-with-resources closes the statement even when execution fails.
		try (Statement statement = connection.createStatement();) {
			statement.execute(sql);
		} catch (SQLException e) {
			LOGGER.error("Error calling statement {}", sql, e);
		}
	}

	/**
	 * The caller owns the returned ResultSet and must close it. Because of closeOnCompletion,
	 * closing it also closes the statement.
	 */
	public ResultSet select(String sql) {
		try {
			Statement statement = connection.createStatement();
			ResultSet rs = statement.executeQuery(sql);
			// the statement stays open until the caller closes the result set
			statement.closeOnCompletion();
			return rs;
		} catch (SQLException e) {
			LOGGER.error("Error selecting DB Data for query {}", sql, e);
			return null;
		}
	}

	public void setSqliteDBFile(String sqliteDBFile) {
		this.sqliteDBFile = sqliteDBFile;
	}

}
