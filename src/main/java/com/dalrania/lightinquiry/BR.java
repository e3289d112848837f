/*
 * Integer ids for data-binding variables; ActivityDatabingMainBinding.setVariable accepts id 1.
 */
package com.dalrania.lightinquiry;

public class BR {
  public static final int _all = 0;
  
  public static final int main = 1;
}
