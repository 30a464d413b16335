package com.example.customrecyclerview;

/**
 * Base type for the states passed to setState.
 */
public abstract class ViewState {}
