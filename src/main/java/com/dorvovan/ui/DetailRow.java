/*
 * One label and value pair, shown as a row by DetailRowAdapter.
 */
package com.dorvovan.ui;

final class DetailRow {
    public String label;
    public String data;
}
