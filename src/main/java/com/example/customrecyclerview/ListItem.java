/*
 * Base type for rows in the list, such as item data and separators.
 */
package com.example.customrecyclerview;

public abstract class ListItem {}
