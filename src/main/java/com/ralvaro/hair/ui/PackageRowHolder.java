/*
 * Holds the cell holders for the three packages shown in one list row.
 */
package com.ralvaro.hair.ui;

class PackageRowHolder {
    PackageViewHolder item1;
    PackageViewHolder item2;
    PackageViewHolder item3;
}
