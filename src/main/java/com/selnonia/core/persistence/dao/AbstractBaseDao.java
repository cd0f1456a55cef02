package com.selnonia.core.persistence.dao;

import com.selnonia.core.persistence.dao.exception.QueryLimitExceededException;
import com.selnonia.core.persistence.dao.exception.StoredProcedureRuntimeException;
import com.selnonia.core.util.LogUtil;
import com.selnonia.core.util.SqlBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

import org.apache.commons.dbcp.PoolableConnection;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.core.SqlReturnType;
import org.springframework.jdbc.core.support.AbstractSqlTypeValue;
import org.springframework.jdbc.object.MappingSqlQuery;
import org.springframework.jdbc.object.StoredProcedure;
import org.springframework.transaction.PlatformTransactionManager;

import weblogic.jdbc.wrapper.PoolConnection;

/**
 * Base for DAOs built on one JdbcTemplate. The no-argument constructor leaves the template null
 * and no setter exists for it, so every query helper here needs the template passed to a
 * constructor.
 */
public abstract class AbstractBaseDao {

    // ~ Instance fields ================================================================

    private JdbcTemplate jdbcTemplate;

    protected final Log logger = LogFactory.getLog(getClass());

    private PlatformTransactionManager transactionManager;

    private RowMapper rowMapper;
    // - Constants -------------
    protected static final String Success = "0";
    // - Containers
    public static final String NUM_ARRAY = "SA.NUM_ARRAY";
    public static final String VARCHAR_ARRAY = "SA.VARCHAR_ARRAY";
    /**
     * The nine columns match, in order, the values and the types array built in
     * logIncorrectResultSize.
     */
    private static final String LOG_INCORRECT_RESULT_SIZE_SQL = "insert into table_x_cbo_error (objid, x_esn_imei, x_source_system, x_cbo_method, x_error_string, x_error_date, x_promo_code, x_red_card, x_zip_code) values (?,?,?,?,?,?,?,?,?)";

    // ~ Constructors
    // ===================================================================

    protected AbstractBaseDao() {
        // Do nothing
    }

    protected AbstractBaseDao(JdbcTemplate jdbcTemplate) {
        // The transaction manager stays null until setTransactionManager is called.
        this(jdbcTemplate, null);
    }

    protected AbstractBaseDao(JdbcTemplate jdbcTemplate, PlatformTransactionManager transactionManager) {
        this.jdbcTemplate = jdbcTemplate;
        this.transactionManager = transactionManager;
    }

    // ~
    // Methods =======================================================================
    public RowMapper getRowMapper() {
        return rowMapper;
    }

    public void setRowMapper(RowMapper rowMapper) {
        this.rowMapper = rowMapper;
    }

    /**
     * @return Returns the jdbcTemplate.
     */
    public JdbcTemplate getJdbcTemplate() {
        return this.jdbcTemplate;
    }

    /**
     * @return the transactionManager
     */
    public PlatformTransactionManager getTransactionManager() {
        return this.transactionManager;
    }

    /**
     * @param transactionManager
     *            the transactionManager to set
     */
    public void setTransactionManager(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    /**
     * @see org.springframework.jdbc.core.JdbcTemplate#getDataSource()
     */

    public DataSource getDataSource() {
        return jdbcTemplate.getDataSource();
    }

    protected String getNextId(String tableName) {
        // A null, empty or all-blank name is rejected before any SQL is sent.
        if (tableName == null || tableName.trim().length() <= 0) {
            throw new IllegalStateException("Table Name can't be Null or Empty to get next id.");
        } else {
            // The name is placed in the SQL text rather than bound, so a quote in it breaks the
            // statement.
            String selectGetId = "select sa.seq('" + tableName + "') id from dual";
            return jdbcTemplate.queryForObject(selectGetId, String.class);
        }

    }

    /**
     * Zero rows gives null after the lookup is logged. More than one row is logged and then
     * rethrown.
     */
    protected Object queryForObject(final String sql, final Object params[], final RowMapper rowMapper) {
        Object returnData = null;
        try {
            returnData = jdbcTemplate.queryForObject(sql, params, rowMapper);
        } catch (IncorrectResultSizeDataAccessException ex) {
            if (logger.isDebugEnabled()) {
                logger.debug("Query for object in AbstractBaseDao failed  " + ex.getMessage(), ex);
            }
            logIncorrectResultSize(sql, params);
            if (ex.getActualSize() > 1) {
                throw ex;
            }
        }
        return returnData;
    }

    /**
     * Replaces the first "?" in sql with one placeholder per list value, e.g. "in (?)" with [1, 2,
     * 3] becomes "in (?,?,?)". Only the list values are bound, so sql must hold no other "?".
     * Without any "?" the substring call throws. A null or empty list leaves "in ()".
     */
    protected List queryUsingIn(String sql, final List params, final RowMapper rowMapper) {
        List returnData = null;
        try {
            StringBuffer sb = new StringBuffer();
            List args = new ArrayList();
            if (params != null) {
                Iterator i = params.iterator();
                while (i.hasNext()) {
                    // one bind placeholder per value of the IN list
                    sb.append("?");
                    // Every value is bound as a string; a null element becomes "null".
                    args.add(String.valueOf(i.next()));
                    if (i.hasNext()) {
                        sb.append(",");
                    }
                }
            }
            sql = sql.substring(0, sql.indexOf("?")) + sb + sql.substring(sql.indexOf("?") + 1, sql.length());

            returnData = jdbcTemplate.query(sql, args.toArray(), rowMapper);
        } catch (IncorrectResultSizeDataAccessException ex) {
            if (logger.isDebugEnabled()) {
                logger.debug("Query for object in AbstractBaseDao failed  " + ex.getMessage(), ex);
            }
        }
        return returnData;
    }

    /**
     * A positive limit fetches one row more than allowed so overflow can be detected, e.g. limit
     * 50 reads up to 51 rows. A limit of zero or less returns every row.
     */
    protected List queryForSizedList(final int limit, final SqlBuilder builder, final RowMapper rowMapper) {
        List returnData = new ArrayList();
        String localSQL = builder.getSql();

        try
        {
            if (limit > 0) {
                localSQL = "select * from ( " + builder.getSql() + " ) where rownum <= " + (limit + 1);
            }
            returnData = checkResultsBoundary(getJdbcTemplate().query(localSQL, builder.getParamObjects(), builder.getParamTypes(),
                    rowMapper), limit);
        } catch (IncorrectResultSizeDataAccessException ex) {
            if (logger.isDebugEnabled()) {
                logger.debug("Query for object in AbstractBaseDao failed  " + ex.getMessage(), ex);
            }
        }
        return returnData;
    }

    /**
     * Zero rows gives null; more than one row is logged and rethrown. Any other exception is
     * logged at debug level and rethrown.
     */
    protected Object queryForObject(MappingSqlQuery query, Object params[]) {
        Object returnData = null;
        try {
            returnData = query.findObject(params);
        } catch (IncorrectResultSizeDataAccessException ex) {
            if (logger.isDebugEnabled()) {
                logger.debug("Query for object in AbstractBaseDao failed  " + ex.getMessage(), ex);
            }
            logIncorrectResultSize(query.getSql(), params);
            if (ex.getActualSize() > 1) {
                throw ex;
            }
        } catch (Exception exc) // catchall
        {
            if (logger.isDebugEnabled()) {
                logger.debug("Query for object in AbstractBaseDao failed  " + exc.getMessage(), exc);
            }
            throw exc;
        }
        return returnData;
    }

    /**
     * A counted size of one or less gives null after it is logged; any other failure is rethrown.
     */
    protected List queryForObjectList(MappingSqlQuery query, Object params[]) {
        List returnData = null;
        try {
            returnData = query.execute(params);
        } catch (IncorrectResultSizeDataAccessException ex) {
            if (logger.isDebugEnabled()) {
                logger.debug("Query for object in AbstractBaseDao failed  " + ex.getMessage(), ex);
            }
            logIncorrectResultSize(query.getSql(), params);
            if (ex.getActualSize() > 1) {
                throw ex;
            }
        } catch (Exception exc) // catchall
        {
            if (logger.isDebugEnabled()) {
                logger.debug("Query for object in AbstractBaseDao failed  " + exc.getMessage(), exc);
            }
            throw exc;
        }
        return returnData;
    }

    /**
     * Uses the rowMapper field, which is null until setRowMapper is called.
     */
    protected Object queryForObject(final String sql, final Object params[]) {
        return queryForObject(sql, params, rowMapper);
    }

    /**
     * <pre>
     * 	<b>Description: </b>
     * 	Returns an empty String if the field is null.
     * </pre>
     * 
     * @return
     */
    protected String checkFieldForNull(final String field) {
        if (field == null) {
            return "";
        }
        return field;
    }

    protected String trimInputData(final String inputData) {
        if (inputData == null) {
            return "";
        }
        return inputData.trim();
    }

    protected String upperCaseData(final String inputData) {
        return trimInputData(inputData).toUpperCase();
    }

    /**
     * The list must be modifiable, since the overflow row is removed from it in place.
     */
    private List checkResultsBoundary(List data, int maxRecordsAllowed) {
        if (maxRecordsAllowed > 0 && data.size() > maxRecordsAllowed) {
            // drop the extra row fetched only to detect more data
            data.remove(maxRecordsAllowed);
            // The exception carries the trimmed list, so callers still get the first
            // maxRecordsAllowed rows.
            throw new QueryLimitExceededException("500", "More Data is Available.  First " + maxRecordsAllowed + " Returned", data);
        }
        return data;
    }

    /**
     * <pre>
     * <b>DESCRIPTION: </b>
     * 	Helper method to create array object
     * 
     *  <b>PRECONDITIONS</b>
     *  NA
     *  
     *  <b>POSTCONDITIONS</b>
     *  NA
     *  
     *  <b>EXCEPTION THROWN</b>
     *  SQLException
     * </pre>
     * 
     * @param temp
     * @return
     */
    protected AbstractSqlTypeValue createAbstractSqlTypeValue(final int temp[]) {
        // The Oracle array classes need the vendor connection, so the pooled wrapper is unwrapped
        // first. A connection that is neither a DBCP PoolableConnection nor a WebLogic
        // PoolConnection fails with ClassCastException. typeName is the SQL collection type
        // declared for the parameter.
        return new AbstractSqlTypeValue() {
            public Object createTypeValue(Connection con, int type, String typeName) throws SQLException {
                OracleConnection oracleConnection = null;
                if (con instanceof PoolableConnection) { // DBCP connection pool
                    oracleConnection = (OracleConnection) ((PoolableConnection) con).getDelegate();
                } else {// assume WebLogic connection pool
                    oracleConnection = (OracleConnection) ((PoolConnection) con).getVendorConnection();
                }
                ArrayDescriptor desc = new ArrayDescriptor(typeName, oracleConnection);
                return new ARRAY(desc, oracleConnection, temp);
            }
        };
    }

    /**
     * <pre>
     * <b>DESCRIPTION: </b>
     * 	Helper method to create string array object
     * 
     *  <b>PRECONDITIONS</b>
     *  NA
     *  
     *  <b>POSTCONDITIONS</b>
     *  NA
     *  
     *  <b>EXCEPTION THROWN</b>
     *  SQLException
     * </pre>
     * 
     * @param temp
     * @return
     */
    protected AbstractSqlTypeValue createAbstractSqlTypeValue(final String temp[]) {
        // Same unwrapping as the int[] version, for a string collection type.
        return new AbstractSqlTypeValue() {
            public Object createTypeValue(Connection con, int type, String typeName) throws SQLException {
                OracleConnection oracleConnection = null;
                if (con instanceof PoolableConnection) { // DBCP connection pool
                    oracleConnection = (OracleConnection) ((PoolableConnection) con).getDelegate();
                } else {// assume WebLogic connection pool
                    oracleConnection = (OracleConnection) ((PoolConnection) con).getVendorConnection();
                }
                ArrayDescriptor desc = new ArrayDescriptor(typeName, oracleConnection);
                return new ARRAY(desc, oracleConnection, temp);
            }
        };
    }

    /**
     * <pre>
     * <p>
     * <b>DESCRIPTION: </b>
     * 	Creates a SQL Return Object of String Arrays
     * </p>
     * <div>
     * <b>PRECONDITIONS</b>
     *      1.  NA
     * </div>
     * <div>
     * <b>POSTCONDITIONS</b>
     *      1.  NA
     * </div>
     * <div>
     * <b>EXCEPTIONS</b>
     *      
     *      SQLException
     *      
     * </div>
     * </pre>
     * 
     * @return Object
     */
    protected SqlReturnType createStringArraySqlReturnType() {
        return new SqlReturnType() {
            public Object getTypeValue(CallableStatement cs, int paramIndex, int sqlType, String typeName) throws SQLException {
                // The cast fails with ClassCastException unless the OUT collection's elements come
                // back as strings.
                return (String[]) ((Array) cs.getObject(paramIndex)).getArray();
            }
        };
    }

    protected String[] processArrayResults(String function, Map outParams) {
        // With CallStoredProcedure the output map already holds the "inParams" entry, and it
        // counts toward this size.
        if (outParams.size() >= 2) {
            String majError = (String) outParams.get("p_major_error");
            // A non-empty major error wins and is returned alone as a one-element array. Otherwise
            // the p_error_no array is returned, possibly null.
            if (majError != null && majError.length() > 0) {
                return new String[] { majError };
            } else {
                return (String[]) outParams.get("p_error_no");
            }
        } else {
            if (logger.isDebugEnabled())
                logger.debug(function + " procedure should return 2 output parameter.");

            throw new StoredProcedureRuntimeException(StoredProcedureRuntimeException.STORED_PROCEDURE_ERROR, "The " + function + " procedure should return 2 output parameter.",
                    outParams);
        }
    }

    /**
     * <pre>
     *  <b>DESCRIPTION:</b>
     *  	Processes procedure results from a <b>CallStoredProcedure</b>.  Will retrieve the error_no
     *  and error_string values from <b>outParams</b> and determine if the call was successful.  If 
     *  an error code is returned it will create a new StoredProcedureRuntimeException and populate
     *  it with the error information so it can be passed back up to the calling method.
     * </pre>
     * 
     * @param outParams
     */
    protected void processProcedureResults(String function, Map outParams) {
        // The size check counts every entry, including "inParams" added by CallStoredProcedure.
        if (outParams.size() >= 2) {
            String errCode = (String) outParams.get("error_no");
            String errMsg = (String) outParams.get("error_str");
            if (logger.isDebugEnabled()) {
                logger.debug(function + " errCode ---> " + errCode);
                logger.debug(function + " errMsg ---> " + errMsg);
            }
            // Only "0" means success. A missing error_no throws NullPointerException here.
            if (errCode.equalsIgnoreCase(Success)) {
                if (logger.isDebugEnabled())
                    logger.debug(function + " success");
                return;
            } else {
                if (logger.isDebugEnabled())
                    logger.debug(function + " failed, the errcode is " + errCode + " the errMsg is " + errMsg);

                // Code 200 carries both the output map and the original inputs for the caller.
                throw new StoredProcedureRuntimeException(StoredProcedureRuntimeException.STORED_PROCEDURE_UNSUCCESSFUL_ERROR, errMsg, outParams, (Map) outParams.get("inParams"));
            }
        } else {
            if (logger.isDebugEnabled())
                logger.debug(function + " prcodure should return 2 output parameter.");

            throw new StoredProcedureRuntimeException(StoredProcedureRuntimeException.STORED_PROCEDURE_ERROR, function + " prcodure should return 2 output parameter.", outParams);
        }
    }

    /**
     * <pre>
     *  <b>DESCRIPTION: </b>
     *  	Calls the stored procedure and then processes the
     *  results from the call.
     * </pre>
     * 
     * @param funcion
     * @param procedure
     * @param data
     */
    protected void processStoredProcedure(String funcion, StoredProcedure procedure, Map data) {
        Map outParams = procedure.execute(data);
        processProcedureResults(funcion, outParams);
    }

    /**
     * <pre>
     * Calls the array stored procedure and then processes the results from the call
     * </pre>
     * 
     * @param function - Name of the Array Function
     * @param procedure
     * @param data
     */
    protected String[] processArrayStoredProcedure(String function, StoredProcedure procedure, Map data) {
        Map outParams = procedure.execute(data);
        return processArrayResults(function, outParams);
    }

    /**
     * <pre>
     *  <b>DESCRIPTION: </b>
     *  	Extracts a ASCI Long Value out of the given ResultSet and converts it to a String.
     * </pre>
     * 
     * @param rs
     * @param columnName
     * @return
     * @throws SQLException
     */
    protected String getLongRowAsString(ResultSet rs, final String columnName) throws SQLException {
        // Each byte becomes one char, so only single-byte text converts as stored. A null column
        // gives "". A failure to read the stream is handed on as an SQLException.
        try {
            InputStream notes = rs.getAsciiStream(columnName);
            StringBuffer buffer = new StringBuffer();
            if (notes != null) {
                int chunk;
                while ((chunk = notes.read()) != -1)
                    buffer.append((char) chunk);
            }
            return buffer.toString();
        } catch (IOException ioe) {
            throw new SQLException(ioe);
        }
    }

    // ~ Inner Classes

    /**
     * <b>DESCRIPTION</b> <br>
     * StoredProcedure that declares the given parameters and adds the input map
     * to the returned output map under "inParams"
     */
    protected class CallStoredProcedure extends StoredProcedure {

        /**
         * Parameters are declared in list order, which must match the procedure's parameter order.
         * With funcion true the first one is the return value. Every element must be a
         * SqlParameter, and compile() seals the declarations.
         */
        public CallStoredProcedure(DataSource dataSource, final String proc, List params, boolean funcion) {
            super(dataSource, proc);
            setFunction(funcion);
            Iterator i = params.iterator();
            while (i.hasNext()) {
                declareParameter((SqlParameter) i.next());
            }
            compile();
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.springframework.jdbc.object.StoredProcedure#execute(java.util.Map)
         */
        @SuppressWarnings("unchecked")
        public Map execute(Map inParams) throws DataAccessException {
            if (logger.isDebugEnabled())
                logger.debug(getCallString() + " inparams = " + inParams);

            Map outParams = super.execute(inParams);
            // Added after the call so processProcedureResults can attach the inputs to its
            // exception. An OUT parameter named "inParams" is overwritten.
            outParams.put("inParams", inParams);
            return outParams;
        }
    }

    /**
     * Builds "column alias" pairs in the map's iteration order, e.g. {x_a=a, x_b=b} gives " x_a a
     * , x_b b" with a leading space. An empty map throws StringIndexOutOfBoundsException.
     */
    protected static String getInfoSelectClause(Map dbMap) {
        String selectClause = "";
        for (Iterator it = dbMap.keySet().iterator(); it.hasNext();) {
            String dbField = (String) it.next();
            String beanProperty = (String) dbMap.get(dbField);
            selectClause = selectClause + " , " + dbField + " " + beanProperty;
        }
        // remove leading comma
        selectClause = selectClause.trim().substring(1);
        return selectClause;
    }

    /**
     * <pre>
     * 	<b>Description: </b>
     * 	Log the error string into DB
     * </pre>
     * 
     * @param sql
     * @param params
     */

    private void logIncorrectResultSize(String sql, Object params[]) {

        // Every failure, including a null parameter in the error string, is caught so a failed log
        // write does not replace the query's own exception.
        try {
            String id = getNextId("x_cbo_error");
            int[] types = { java.sql.Types.NUMERIC, java.sql.Types.VARCHAR, java.sql.Types.VARCHAR, java.sql.Types.VARCHAR,
                    java.sql.Types.VARCHAR, java.sql.Types.DATE, java.sql.Types.VARCHAR, java.sql.Types.VARCHAR,
                    java.sql.Types.VARCHAR };
            // Only the error string and date are filled; the other text columns are written as
            // empty strings.
            Object[] params1 = new Object[] { id, "", "", "", prepareErrorString(sql, params), new Date(), "", "", "" };

            LogUtil.sqlExecutionLog(logger, "Logging Incorrect Result Size", LOG_INCORRECT_RESULT_SIZE_SQL, params1);

            int insertCount = jdbcTemplate.update(LOG_INCORRECT_RESULT_SIZE_SQL, params1, types);
            if (insertCount == 0) {
                if (logger.isDebugEnabled())
                    logger.debug("Error logging incorrect result size");
            } else {
                if (logger.isDebugEnabled())
                    logger.debug("Incorrect result size logged");
            }
        } catch (Exception e) {
            if (logger.isDebugEnabled()) {
                logger.debug("Error logging incorrect result size " + e.getMessage(), e);
            }
        }
    }

    /**
     * Example: params {"A", 5} and sql "select 1 from dual" give "Params: A,5 SQL:select 1 from
     * dual". A null params array or element throws NullPointerException.
     */
    private String prepareErrorString(String sql, Object[] inParams) {
        // limit the error string to 300 chars
        StringBuffer errorString = new StringBuffer();
        errorString.append("Params: ");
        for (int i = 0; i < inParams.length; i++) {
            if (i > 0) {
                errorString.append(",");
            }
            errorString.append(inParams[i].toString());
        }
        errorString.append(" SQL:" + sql);

        return errorString.toString().substring(0, errorString.length() > 300 ? 300 : errorString.length());
    }

}
