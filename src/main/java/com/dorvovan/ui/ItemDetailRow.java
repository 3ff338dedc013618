/*
 * One label and value pair, shown as one row of the item details list.
 */
package com.dorvovan.ui;

final class ItemDetailRow {
  public String label;
  public String value;
}
