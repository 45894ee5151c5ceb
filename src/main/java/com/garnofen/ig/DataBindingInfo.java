package com.garnofen.ig;

/**
 * Empty type with no members. Nothing in this document references it.
 */
public class DataBindingInfo
{
}
