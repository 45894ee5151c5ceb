package com.garnofen.ig;

/**
 * Empty type with no members. Nothing in the app references it.
 */
public class DataBindingInfo
{
}
