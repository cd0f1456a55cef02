/*
 * Runs the DAOs against an in-memory H2 database in Oracle mode, created once with the library
 * schema plus small fixture tables. The key-value, generic-table and error-code DAOs read rows by
 * configured table, column or title. SimpleBaseDao's helpers are covered: id generation,
 * single-row queries that log on several rows, IN-list expansion, compiled mapping queries,
 * limited searches built with SqlBuilder, and batch updates. All tests share one database, so they
 * must not depend on each other's changes.
 */
package com.selnonia.core.persistence.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.dao.InvalidDataAccessApiUsageException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.jdbc.object.MappingSqlQuery;

import com.selnonia.core.bean.KeyValueBean;
import com.selnonia.core.persistence.dao.exception.QueryLimitExceededException;
import com.selnonia.core.util.LikeMatchMode;
import com.selnonia.core.util.SqlBuilder;

/**
 * The DAOs on H2 in Oracle mode, loaded with the schema that ships with the library.
 */
public class DaoTest {

    private static DataSource dataSource;
    private static JdbcTemplate template;

    private static final RowMapper NAME = new RowMapper() {
        public Object mapRow(ResultSet rs, int row) throws SQLException {
            return rs.getString("name");
        }
    };

    @BeforeClass
    public static void loadSchema() {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between the separate
        // connections this data source opens; without it, the schema would be lost after each
        // connection closed.
        dataSource = new DriverManagerDataSource("jdbc:h2:mem:dao;MODE=Oracle;DB_CLOSE_DELAY=-1");
        // The library schema creates table_gbst_lst, table_gbst_elm, TABLE_ERR_CODES and
        // table_x_cbo_error, which the inserts and tests below use.
        new ResourceDatabasePopulator(new ClassPathResource("com/selnonia/core/schema.sql")).execute(dataSource);
        template = new JdbcTemplate(dataSource);
        template.execute("create table x_state (code varchar2(2), name varchar2(30))");
        template.execute("insert into x_state values ('FL', 'Florida'), ('TX', 'Texas')");
        template.execute("create table x_person (id number, name varchar2(30), age number)");
        // Five people with ids 1 to 5 and ages 30 to 70; the search and update checks are traced
        // from these names and ages.
        template.execute("insert into x_person values (1, 'ann', 30), (2, 'anna', 40), (3, 'bob', 50), (4, 'dan', 60), (5, 'joanne', 70)");
        template.execute("insert into table_gbst_lst values (10, 'Colors'), (20, 'Sizes')");
        template.execute("insert into table_gbst_elm values (11, 'Red', 10), (12, 'Blue', 10), (13, 'Large', 20)");
        // "1" and "01" are stored as separate codes, to show that lookup compares text exactly.
        template.execute("insert into TABLE_ERR_CODES values ('1', 'Invalid ESN'), ('01', 'Other')");
    }

    /**
     * Renders each bean as "key=value" and sorts the list, since the queries give no order.
     */
    private static List keys(List beans) {
        List keys = new ArrayList();
        for (Object bean : beans) {
            keys.add(((KeyValueBean) bean).getKey() + "=" + ((KeyValueBean) bean).getValue());
        }
        Collections.sort(keys);
        return keys;
    }

    @Test
    public void keyValueDaosReadTheirRows() {
        KeyValueDaoImpl dao = new KeyValueDaoImpl(template);
        dao.setTableName("x_state");
        dao.setColumnKeyName("code");
        dao.setColumnValueName("name");
        // The table and columns come from setters; an absent key gives null rather than an
        // exception.
        assertEquals(Arrays.asList("FL=Florida", "TX=Texas"), keys(dao.getAllKeyValuesBeans()));
        assertEquals("Texas", dao.getKeyValueBeanByKey("TX").getValue());
        assertNull(dao.getKeyValueBeanByKey("NY"));

        KeyValueQueryDaoImpl query = new KeyValueQueryDaoImpl(template);
        // The key and value columns name the query's aliases, so the value can be a computed
        // expression.
        query.setSql("select objid k, upper(title) v from table_gbst_lst where objid = 10");
        query.setKeyColumn("k");
        query.setValueColumn("v");
        assertEquals(Arrays.asList("10=COLORS"), keys(query.getAllKeyValuesBeans()));

        GenericTableDaoImpl generic = new GenericTableDaoImpl(template);
        generic.setTitle("Colors");
        // Elements are picked by their list's title, and the key and value are both the element's
        // title: Colors gives Blue and Red, Sizes gives Large.
        assertEquals(Arrays.asList("Blue=Blue", "Red=Red"), keys(generic.getValues()));
        generic.setTitle("Sizes");
        assertEquals(Arrays.asList("Large=Large"), keys(generic.getAllKeyValuesBeans()));

        List dummy = new KeyValueBeanDaoDummyImpl().getAllKeyValuesBeans();
        // The dummy gives seven fixed beans, and the last is "6=value6".
        assertEquals(7, dummy.size());
        assertEquals("6=value6", keys(dummy.subList(6, 7)).get(0));
    }

    @Test
    public void storedProcedureErrorsResolveByCode() {
        // The resolver looks codes up through the DAO; an unknown code gives null.
        StoredProcedureErrorCodeResolver resolver = new StoredProcedureErrorCodeResolver(new StoredProcedureErrorDaoImpl(template));
        assertEquals("Invalid ESN", resolver.getErrorMessage("1"));
        assertEquals("Other", resolver.getErrorMessage("01"));
        assertNull(resolver.getErrorMessage("2"));
        // The resolver can also be built straight from a code-to-message map.
        assertEquals("From map", new StoredProcedureErrorCodeResolver(Collections.singletonMap("9", "From map")).getErrorMessage("9"));
    }

    private static SimpleBaseDao subclass() {
        // An empty anonymous subclass is enough to create a SimpleBaseDao.
        return new SimpleBaseDao(template) {
        };
    }

    @Test
    public void nextIdsIncreaseAndNeedATableName() {
        SimpleBaseDao dao = subclass();
        // getNextId returns a numeric string that grows on each call; a blank table name throws
        // IllegalStateException.
        long first = Long.parseLong(dao.getNextId("x_person"));
        assertTrue(Long.parseLong(dao.getNextId("x_person")) > first);
        try {
            dao.getNextId(" ");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void queryForObjectGivesNullForNoRowAndLogsSeveralRows() {
        SimpleBaseDao dao = subclass();
        String sql = "select name from x_person where name like ?";
        // One row gives its value, and no row gives null.
        assertEquals("bob", dao.queryForObject(sql, new Object[] { "bo%" }, NAME));
        assertNull(dao.queryForObject(sql, new Object[] { "zz%" }, NAME));
        // Clears the error table so that the check below sees only the row this query logs.
        template.update("delete from table_x_cbo_error");
        try {
            dao.queryForObject(sql, new Object[] { "an%" }, NAME);
            fail();
        } catch (IncorrectResultSizeDataAccessException e) {
            // Two rows, ann and anna, match "an%", so the call throws with an actual size of 2.
            assertEquals(2, e.getActualSize());
        }
        List logged = template.queryForList("select x_error_string from table_x_cbo_error", String.class);
        // The logged text is "Params: ", then the parameters, then " SQL:" and the SQL.
        assertEquals(Arrays.asList("Params: an% SQL:" + sql), logged);

        dao.setRowMapper(NAME);
        dao.setTableName("x_person");
        dao.setColumns(Arrays.asList("id", "name"));
        // Selects the configured columns from the configured table with the given where clause;
        // age 60 and id > 1 match dan. The batch test leaves id 4 unchanged, so this holds in any
        // test order.
        assertEquals("dan", dao.queryForObjectWhere("age = ? and id > ?", new Object[] { 60, 1 }));
    }

    @Test
    public void queryHelpersOnInListsAndMappingQueries() throws Exception {
        final SimpleBaseDao dao = subclass();
        // The single "?" expands to one placeholder per list element, and the SQL's order by sets
        // the result order.
        List names = dao.queryUsingIn("select name from x_person where name in (?) order by name", Arrays.asList("dan", "ann", "bob"), NAME);
        assertEquals(Arrays.asList("ann", "bob", "dan"), names);

        MappingSqlQuery query = new MappingSqlQuery(dataSource, "select name from x_person where name like ?") {
            protected Object mapRow(ResultSet rs, int row) throws SQLException {
                return rs.getString(1);
            }
        };
        query.declareParameter(new SqlParameter(Types.VARCHAR));
        query.compile();
        // The same rules apply with a compiled MappingSqlQuery: one row gives the value, no row
        // gives null, and several rows throw.
        assertEquals("bob", dao.queryForObject(query, new Object[] { "b%" }));
        assertNull(dao.queryForObject(query, new Object[] { "z%" }));
        try {
            dao.queryForObject(query, new Object[] { "an%" });
            fail();
        } catch (IncorrectResultSizeDataAccessException expected) {
        }
        assertEquals(2, dao.queryForObjectList(query, new Object[] { "an%" }).size());
        try {
            // Passing more parameters than were declared makes Spring's parameter check throw.
            dao.queryForObjectList(query, new Object[] { "a", "too many" });
            fail();
        } catch (InvalidDataAccessApiUsageException expected) {
        }
        try {
            dao.queryForObject(query, new Object[] { "a", "too many" });
            fail();
        } catch (InvalidDataAccessApiUsageException expected) {
        }

        String fifth = "select name from x_person where id = 5";
        assertEquals("joanne", template.query(fifth, longRow(dao, "name")).get(0));
        try {
            // A missing column is reported as a DataAccessException.
            template.query(fifth, longRow(dao, "missing"));
            fail();
        } catch (DataAccessException expected) {
        }

        Map columns = new LinkedHashMap();
        columns.put("x_a", "a");
        columns.put("x_b", "b");
        // Each "column alias" pair gets a leading space, and pairs are joined with " , " in map
        // order; LinkedHashMap keeps that order.
        assertEquals(" x_a a , x_b b", AbstractBaseDao.getInfoSelectClause(columns));
        // checkFieldForNull turns null into "" and does not trim; trimInputData trims, and
        // upperCaseData trims and upper-cases.
        assertEquals("", dao.checkFieldForNull(null));
        assertEquals(" a ", dao.checkFieldForNull(" a "));
        assertEquals("a", dao.trimInputData(" a "));
        assertEquals("AB", dao.upperCaseData(" ab "));
    }

    private static RowMapper longRow(final AbstractBaseDao dao, final String column) {
        return new RowMapper() {
            public Object mapRow(ResultSet rs, int row) throws SQLException {
                return dao.getLongRowAsString(rs, column);
            }
        };
    }

    private static List sizedSearch(int limit, SqlBuilder builder) {
        List names = subclass().queryForSizedList(limit, builder, NAME);
        // Sorted because the base select has no order by.
        Collections.sort(names);
        return names;
    }

    @Test
    public void sizedSearchesMatchLikeModesAndStopAtTheLimit() {
        SqlBuilder builder = new SqlBuilder("select name from x_person");
        builder.addCondition("name", LikeMatchMode.STARTS, "an", Types.VARCHAR);
        // STARTS "an" matches ann and anna, below the limit of 5.
        assertEquals(Arrays.asList("ann", "anna"), sizedSearch(5, builder));

        builder = new SqlBuilder("select name from x_person");
        builder.addCondition("name", LikeMatchMode.INCLUDES, "an", Types.VARCHAR);
        builder.addCondition("name", LikeMatchMode.NOT_STARTS, "a", Types.VARCHAR);
        // INCLUDES "an" gives ann, anna, dan and joanne, and NOT_STARTS "a" then leaves dan and
        // joanne. Limit 0 returns both rows, so 0 sets no cap.
        assertEquals(Arrays.asList("dan", "joanne"), sizedSearch(0, builder));

        builder = new SqlBuilder("select name from x_person");
        builder.addCondition("name", LikeMatchMode.ENDS, "n", Types.VARCHAR);
        builder.addCondition("name", LikeMatchMode.NOT_ENDS, "nn", Types.VARCHAR);
        builder.addCondition("name", LikeMatchMode.NOT_INCLUDES, "o", Types.VARCHAR);
        // Names ending in "n" are ann and dan; NOT_ENDS "nn" drops ann, and dan has no "o".
        // Exactly one row with a limit of 1 does not throw.
        assertEquals(Arrays.asList("dan"), sizedSearch(1, builder));

        builder = new SqlBuilder("select name from x_person");
        builder.addCondition("name", LikeMatchMode.INCLUDES, "an", Types.VARCHAR);
        try {
            // Four names contain "an", which is over the limit of 3, so the exception carries 3
            // rows and error code "500".
            sizedSearch(3, builder);
            fail();
        } catch (QueryLimitExceededException e) {
            assertEquals(3, e.getData().size());
            assertEquals("500", e.getErrorCode());
        }
    }

    @Test
    public void batchUpdateBindsEachStringAsAnId() {
        // Each string is bound as that statement's id parameter, so ids 1 to 3 each update one
        // row.
        int[] counts = template.batchUpdate("update x_person set age = age + 1 where id = ?",
                new StringListBatchPreparedStatementSetter(Arrays.asList("1", "2", "3")));
        assertArrayEquals(new int[] { 1, 1, 1 }, counts);
        // Ages 30, 40 and 50 each go up by one, while id 4 is not in the batch and stays at 60.
        assertEquals(Arrays.asList(31, 41, 51, 60), template.queryForList("select age from x_person where id < 5 order by id", Integer.class));
    }
}
