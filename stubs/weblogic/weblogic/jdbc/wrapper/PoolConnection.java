/*
 * Stand-in for WebLogic's pooled JDBC connection, which no registry serves. It is here only so
 * that AbstractBaseDao.createAbstractSqlTypeValue compiles; it is not packaged into the library's
 * jar, and at run time the application server supplies the real class.
 */
package weblogic.jdbc.wrapper;

import java.sql.Connection;
import java.sql.SQLException;

public interface PoolConnection extends Connection {

    /** The driver's own connection under the pool's wrapper. */
    Connection getVendorConnection() throws SQLException;
}
