/*
 * Runs AbstractBaseDao's stored-procedure helpers against a live PostgreSQL server.
 * createProcedures builds one JdbcTemplate and a dao over it, then creates four PL/pgSQL
 * functions. Each test calls those functions through CallStoredProcedure objects made by
 * procedure(). The tests expect an error number of '0' to pass and any other to raise
 * StoredProcedureRuntimeException. They also expect an array out-parameter, or a non-empty major
 * error, to come back as a String array, and a refcursor to yield mapped rows or a raw ResultSet.
 * The static template and dao are shared, so the @BeforeClass setup must run before any test.
 */
package com.selnonia.core.persistence.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SqlOutParameter;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.transaction.support.TransactionTemplate;

import com.selnonia.core.persistence.dao.exception.StoredProcedureRuntimeException;

/**
 * Stored procedures on PostgreSQL. The server is found through PG_URL, PG_USER and PG_PASSWORD
 * (system properties or environment variables), by default the one .ci/run starts on localhost.
 */
public class StoredProcedureTest {

    /**
     * Set once in createProcedures and shared by every test and by procedure().
     */
    private static JdbcTemplate template;
    private static AbstractBaseDao dao;

    /**
     * A system property wins over an environment variable of the same name. The fallback is used
     * only when both are absent, because getProperty returns the getenv value (possibly null) when
     * the property is unset.
     */
    private static String setting(String name, String fallback) {
        String value = System.getProperty(name, System.getenv(name));
        return value == null ? fallback : value;
    }

    /**
     * Every function uses "create or replace", so this setup can run again against a database that
     * already holds them.
     */
    @BeforeClass
    public static void createProcedures() {
        template = new JdbcTemplate(new DriverManagerDataSource(setting("PG_URL", "jdbc:postgresql://localhost:5432/selnonia"),
                setting("PG_USER", "selnonia"), setting("PG_PASSWORD", "selnonia")));
        // An anonymous subclass with no overrides. It gives an instance to call the helpers on and
        // serves as the outer instance that the inner CallStoredProcedure class needs.
        dao = new AbstractBaseDao(template) {
        };
        template.execute("create or replace function sp_check(p_esn varchar, out error_no varchar, out error_str varchar) as $$ "
                + "begin if p_esn = 'good' then error_no := '0'; else error_no := '12'; error_str := 'Invalid ESN ' || p_esn; "
                + "end if; end $$ language plpgsql");
        // The major error is empty unless the input is 'bad', while the error-number array always
        // holds the same two entries. This lets one function feed both branches of
        // processArrayStoredProcedure.
        template.execute("create or replace function sp_errors(p_esn varchar, out p_major_error varchar, out p_error_no text[]) as $$ "
                + "begin p_major_error := case when p_esn = 'bad' then 'Major failure' else '' end; "
                + "p_error_no := array['101', '102']; end $$ language plpgsql");
        // Opens a cursor over three fixed rows, keeping those with id >= p_min in id order. With
        // p_min 2, ids 2 and 3 come back.
        template.execute("create or replace function sp_rows(p_min int, out p_rows refcursor) as $$ "
                + "begin open p_rows for select id, name from (values (1, 'ann'), (2, 'bob'), (3, 'cy')) t(id, name) "
                + "where id >= p_min order by id; end $$ language plpgsql");
        // Returns void and declares no error_no out-parameter, which the first test uses to reach
        // the STORED_PROCEDURE_ERROR path.
        template.execute("create or replace function sp_touch(p_esn varchar) returns void as $$ "
                + "begin perform p_esn; end $$ language plpgsql");
    }

    /**
     * Uses the inner-class form dao.new, so every procedure is tied to the shared dao and built on
     * the shared data source. The trailing false is passed through unchanged.
     */
    private static AbstractBaseDao.CallStoredProcedure procedure(String name, SqlParameter... params) {
        return dao.new CallStoredProcedure(template.getDataSource(), name, Arrays.asList(params), false);
    }

    private static Map esn(String esn) {
        return Collections.singletonMap("p_esn", esn);
    }

    @Test
    public void errorNumberZeroSucceedsAndOthersThrow() {
        AbstractBaseDao.CallStoredProcedure check = procedure("sp_check", new SqlParameter("p_esn", Types.VARCHAR),
                new SqlOutParameter("error_no", Types.VARCHAR), new SqlOutParameter("error_str", Types.VARCHAR));
        // Returns normally because sp_check sets error_no to '0' for 'good'.
        dao.processStoredProcedure("sp_check", check, esn("good"));
        try {
            dao.processStoredProcedure("sp_check", check, esn("x1"));
            fail();
        } catch (StoredProcedureRuntimeException e) {
            // Error number '12' maps to the "unsuccessful" code, the function's error_str becomes
            // the message, and the in-parameter map is kept in the exception context under
            // "inParams".
            assertEquals(StoredProcedureRuntimeException.STORED_PROCEDURE_UNSUCCESSFUL_ERROR, e.getErrorCode());
            assertEquals("Invalid ESN x1", e.getMessage());
            assertEquals(esn("x1"), e.getExceptionContext().get("inParams"));
        }

        AbstractBaseDao.CallStoredProcedure touch = procedure("sp_touch", new SqlParameter("p_esn", Types.VARCHAR));
        // Drops result sets that no out-parameter declares, so the result map for sp_touch has no
        // error_no entry. The test expects the general STORED_PROCEDURE_ERROR code here, not the
        // "unsuccessful" one.
        touch.getJdbcTemplate().setSkipUndeclaredResults(true);
        try {
            dao.processStoredProcedure("sp_touch", touch, esn("good"));
            fail();
        } catch (StoredProcedureRuntimeException e) {
            assertEquals(StoredProcedureRuntimeException.STORED_PROCEDURE_ERROR, e.getErrorCode());
        }
    }

    @Test
    public void arrayProcedureGivesErrorNumbersOrTheMajorError() {
        // The (String) null cast selects the constructor taking a type name and an SqlReturnType.
        // The dao's String-array return type then turns the SQL ARRAY into String[].
        AbstractBaseDao.CallStoredProcedure errors = procedure("sp_errors", new SqlParameter("p_esn", Types.VARCHAR),
                new SqlOutParameter("p_major_error", Types.VARCHAR),
                new SqlOutParameter("p_error_no", Types.ARRAY, (String) null, dao.createStringArraySqlReturnType()));
        // With an empty major error, the error numbers are returned; with 'bad', only the major
        // error comes back, as a one-element array.
        assertArrayEquals(new String[] { "101", "102" }, dao.processArrayStoredProcedure("sp_errors", errors, esn("good")));
        assertArrayEquals(new String[] { "Major failure" }, dao.processArrayStoredProcedure("sp_errors", errors, esn("bad")));
    }

    /**
     * Declares the refcursor as Types.OTHER and reads it with ReturnOptionalRefCursor, with or
     * without a row mapper. The call runs inside a transaction, because a PostgreSQL refcursor is
     * only open within the transaction that opened it.
     */
    private static List rows(RowMapper mapper, final boolean readResultSet) {
        final AbstractBaseDao.CallStoredProcedure cursor = procedure("sp_rows", new SqlParameter("p_min", Types.INTEGER),
                new SqlOutParameter("p_rows", Types.OTHER, null,
                        mapper == null ? new ReturnOptionalRefCursor() : new ReturnOptionalRefCursor(mapper)));
        return new TransactionTemplate(new DataSourceTransactionManager(template.getDataSource())).execute(status -> {
            // p_min 2 selects the rows with ids 2 and 3.
            List result = (List) cursor.execute(Collections.singletonMap("p_min", 2)).get("p_rows");
            // The ResultSet is read inside the callback, before commit closes the cursor. The
            // method returns the list size and the first row's name instead of the ResultSet
            // itself.
            if (readResultSet) {
                try {
                    ResultSet rs = (ResultSet) result.get(0);
                    rs.next();
                    return Arrays.asList(result.size(), rs.getString("name"));
                } catch (SQLException e) {
                    // The callback cannot throw a checked SQLException, so it is wrapped.
                    throw new IllegalStateException(e);
                }
            }
            return result;
        });
    }

    @Test
    public void refCursorRowsAreMappedOrHandedOnAsAResultSet() {
        // Prefixes each name with its zero-based row number, so the row with id 2 maps as "0:"
        // plus its name.
        RowMapper mapper = new RowMapper() {
            public Object mapRow(ResultSet rs, int row) throws SQLException {
                return row + ":" + rs.getString("name");
            }
        };
        // Two rows survive the p_min filter and get row numbers 0 and 1.
        assertEquals(Arrays.asList("0:bob", "1:cy"), rows(mapper, false));
        // Without a mapper, the list holds one ResultSet, whose first row is id 2.
        assertEquals(Arrays.asList(1, "bob"), rows(null, true));
        try {
            // A mapper that reads a column the cursor lacks must surface as Spring's
            // DataAccessException, not a raw SQLException.
            rows(new RowMapper() {
                public Object mapRow(ResultSet rs, int row) throws SQLException {
                    return rs.getString("missing");
                }
            }, false);
            fail();
        } catch (DataAccessException expected) {
        }
    }
}
