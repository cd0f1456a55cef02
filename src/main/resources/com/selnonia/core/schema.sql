-- Tables and the id function that the DAOs name, for H2 in Oracle mode
-- (jdbc:h2:...;MODE=Oracle). No data rows.

CREATE TABLE table_gbst_lst (
    objid NUMBER(19) PRIMARY KEY,
    title VARCHAR2(80)
);

CREATE TABLE table_gbst_elm (
    objid NUMBER(19) PRIMARY KEY,
    title VARCHAR2(80),
    gbst_elm2gbst_lst NUMBER(19) REFERENCES table_gbst_lst (objid)
);

CREATE TABLE TABLE_ERR_CODES (
    ERR_ID VARCHAR2(30) PRIMARY KEY,
    ERR_MESSAGE VARCHAR2(255)
);

CREATE TABLE table_x_cbo_error (
    objid NUMBER(19) PRIMARY KEY,
    x_esn_imei VARCHAR2(30),
    x_source_system VARCHAR2(30),
    x_cbo_method VARCHAR2(100),
    x_error_string VARCHAR2(300),
    x_error_date DATE,
    x_promo_code VARCHAR2(30),
    x_red_card VARCHAR2(30),
    x_zip_code VARCHAR2(10)
);

-- sa.seq(name): the next id, as text, from one sequence.
CREATE SCHEMA sa;
CREATE SEQUENCE sa.seq_id;
CREATE ALIAS sa.seq AS 'String seq(java.sql.Connection conn, String name) throws java.sql.SQLException {
    java.sql.ResultSet rs = conn.createStatement().executeQuery("select sa.seq_id.nextval from dual");
    rs.next();
    return rs.getString(1);
}';
