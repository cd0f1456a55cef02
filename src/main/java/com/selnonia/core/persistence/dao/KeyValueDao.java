package com.selnonia.core.persistence.dao;

import java.util.List;

/**
 * DAO to retrieve elements from data base and map result to KeyValueBean 
 */
public interface KeyValueDao  {
     /**
      * Raw List; the implementations shown fill it with KeyValueBean objects.
      */
     List getAllKeyValuesBeans();
}
