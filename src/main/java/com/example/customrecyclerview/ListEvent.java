/*
 * Base type for the list change events: edit, insert header and remove.
 */
package com.example.customrecyclerview;

public abstract class ListEvent {}
