-- Example rows for example-context.xml, on top of the library's schema.
INSERT INTO table_gbst_lst (objid, title) VALUES (1, 'Colors');
INSERT INTO table_gbst_elm (objid, title, gbst_elm2gbst_lst) VALUES (10, 'Red', 1);
INSERT INTO table_gbst_elm (objid, title, gbst_elm2gbst_lst) VALUES (11, 'Blue', 1);
INSERT INTO TABLE_ERR_CODES (ERR_ID, ERR_MESSAGE) VALUES ('101', 'ESN is not active');
